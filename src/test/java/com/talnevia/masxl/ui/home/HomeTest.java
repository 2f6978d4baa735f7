/*
 * Exercises the home tab of the main screen against users seeded in the test server's store.
 * signIn copies a token, user id and profile from that store into preferences, then starts
 * MainActivity and finds the home fragment by its tag. The helpers reach ViewPager pages through
 * the pager's fragment tags and read their lists. The tests cover the header, paging and filters,
 * list requests running one at a time, tab reselect and return, the video-call invitation, the
 * location-gated city tab, and the say-hello and chat rules, which depend on coins and
 * verification.
 */
package com.talnevia.masxl.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.dialog.AccostDialog;
import com.talnevia.masxl.dialog.AccostNoteDialog;
import com.talnevia.masxl.dialog.GuideVideoCallDialog;
import com.talnevia.masxl.event.MainTabEvent;
import com.talnevia.masxl.ui.home.fragment.HomeAllFragment;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.tree.TreeRankRuleActivity;
import com.talnevia.masxl.utils.Shareds;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

public class HomeTest extends AppTest {

    /**
     * Set by signIn, so every test signs in before using the screen or the pages.
     */
    private MainActivity main;
    private HomeAllFragment home;

    private void signIn(int userId) {
        Gson gson = new Gson();
        Shareds.getInstance().setUserId(userId);
        Shareds.getInstance().setToken(server.store().signIn(userId));
        // A round trip through Gson turns the store's user object into the app's profile bean,
        // matching fields by their JSON names.
        Shareds.getInstance().setMyInfo(gson.fromJson(gson.toJson(server.store().user(userId)), LoginBean.UserInfoBean.class));
        main = start(MainActivity.class);
        home = (HomeAllFragment) main.getSupportFragmentManager().findFragmentByTag("main");
    }

    private Fragment fragment(int position) {
        // Page fragments are tagged "android:switcher:<pager id>:<position>". This returns null
        // until the page has been created.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private View page(int position) {
        return fragment(position).getView();
    }

    /** Taps a view of a page, a second after the last tap. */
    private void tap(int position, int id) {
        // Advancing the clock a second lets the tap through the app's guard against repeated
        // clicks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page(position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list(int position) {
        return page(position).findViewById(R.id.rv_list);
    }

    private int count(int position) {
        return list(position).getAdapter().getItemCount();
    }

    /** Taps the chat button of a row of the first list, a second after the last tap. */
    private void tapRow(int index) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Unlike tap, this does not idle after the click, so callers await the outcome themselves.
        row(index, R.id.tv_chat).performClick();
    }

    private View row(int index, int id) {
        // The view holder is null when the row is not laid out, so callers scroll to a row before
        // reading or tapping it.
        return list(0).findViewHolderForAdapterPosition(index).itemView.findViewById(id);
    }

    /** Runs the main looper with the clock going on, for animations, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Each pass moves the clock on 50 ms, so animations and delayed posts advance; waitUntil
        // alone only runs the tasks that are already due.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeShowsTheTopSectionsAndTheTreeNoteOpensTheRules() {
        signIn(1001);
        // The tree note becoming visible marks that the header data has loaded.
        await(() -> main.findViewById(R.id.cl_mt_note).getVisibility() == View.VISIBLE);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("林晓雨", ((TextView) main.findViewById(R.id.tv_mt_nick_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_banner).getVisibility());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_top_list)).getAdapter().getItemCount());

        click(main, R.id.cl_mt_note);
        Intent intent = nextStarted();
        assertEquals(TreeRankRuleActivity.class.getName(), intent.getComponent().getClassName());
        TreeRankRuleActivity rules = start(TreeRankRuleActivity.class, intent);
        waitUntil(() -> ((RecyclerView) rules.findViewById(R.id.rv_gift)).getAdapter().getItemCount() == 3);
        assertTrue(((TextView) rules.findViewById(R.id.tv_rule)).getText().toString().startsWith("1. 收到下列礼物"));
    }

    @Test
    public void listPagesToTheEndAndFiltersReplaceIt() {
        signIn(1001);
        // The first page brings 10 rows, the load-more adds 4 for 14 in total, and a third load
        // shows the no-more footer without adding rows.
        await(() -> count(0) == 10);
        SmartRefreshLayout refresh = page(0).findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Waiting for the idle state as well lets the next load-more start from a finished one.
        await(() -> count(0) == 14 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        TextView footer = refresh.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        await(() -> footer.getText().toString().equals("No More Data"));
        assertEquals(14, count(0));

        click(main, R.id.iv_sort);
        // The third sort option narrows the list to 3 rows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> count(0) == 3);
        click(main, R.id.iv_search);
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(search).getView()).setText("白芷");
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> page(0).findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(0).getVisibility());
    }

    @Test
    public void listRequestsRunOneAtATime() {
        signIn(1001);
        await(() -> count(0) == 10);
        AtomicInteger lists = new AtomicInteger();
        AtomicBoolean hold = new AtomicBoolean();
        Semaphore release = new Semaphore(0);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // The interceptor counts list requests and, when hold is set, blocks one request on the
        // semaphore. The client is rebuilt with it, and the original client is put back in finally
        // so later tests get an unchanged one.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/user/list")) {
                lists.incrementAndGet();
                if (hold.getAndSet(false)) {
                    release.acquireUninterruptibly();
                }
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            server.store().user(1003).nick_name = "晓雨";
            // Two result callbacks in a row must lead to a single list request, which then shows
            // the edited nickname.
            fragment(0).onActivityResult(10001, 0, null);
            fragment(0).onActivityResult(10001, 0, null);
            await(() -> "晓雨".equals(((TextView) row(0, R.id.tv_name)).getText().toString()));
            assertEquals(1, lists.get());

            // a load-more while a reload runs: the reload still replaces page 1, and the footer closes
            SmartRefreshLayout refresh = page(0).findViewById(R.id.refreshLayout);
            // The reload's request is held while a load-more is issued and the clock moves on.
            // Releasing it then lets both finish.
            hold.set(true);
            fragment(0).onActivityResult(10001, 0, null);
            refresh.autoLoadMore();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            release.release();
            await(() -> refresh.getState() == RefreshState.None);
            waitForRequests();
            // Page 1 replaced the list, giving 10 rows rather than 14, and a later load-more still
            // pages on normally.
            assertEquals(10, count(0));
            refresh.autoLoadMore();
            await(() -> count(0) == 14);
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    @Test
    public void tabReselectScrollsToTheTopAndReturningReloads() {
        signIn(1001);
        await(() -> count(0) == 10);
        list(0).scrollToPosition(9);
        await(() -> ((LinearLayoutManager) list(0).getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Reselecting the current tab scrolls the list back to its first row.
        click(main, R.id.tv_tab_main);
        await(() -> ((LinearLayoutManager) list(0).getLayoutManager()).findFirstVisibleItemPosition() == 0);

        server.store().user(1003).nick_name = "晓雨";
        // The tab event for "main" stands for returning to the tab and reloads the list, which
        // shows the edited nickname.
        EventBus.getDefault().post(new MainTabEvent("main"));
        await(() -> "晓雨".equals(((TextView) row(0, R.id.tv_name)).getText().toString()));
    }

    @Test
    public void scrolledListInvitesToAVideoCallOncePerHourInEitherLayout() {
        signIn(1006);
        await(() -> count(0) == 10);
        SmartRefreshLayout refresh = page(0).findViewById(R.id.refreshLayout);
        // Loads the second page so that row 13 exists to scroll to.
        refresh.autoLoadMore();
        await(() -> count(0) == 14);

        list(0).smoothScrollToPosition(13);
        // Scrolling near the end brings up the video-call invitation.
        await(() -> dialog() instanceof GuideVideoCallDialog);
        Dialog invitation = dialog();
        assertEquals("沈梦瑶 邀请你视频聊天", ((TextView) invitation.findViewById(R.id.tv_title)).getText().toString());
        invitation.findViewById(R.id.tv_cancel).performClick();

        // In the grid layout, scrolling away and back to the end shows no new dialog, because the
        // latest one is still the dismissed invitation.
        click(main, R.id.iv_classify);
        assertTrue(list(0).getLayoutManager() instanceof GridLayoutManager);
        list(0).smoothScrollToPosition(0);
        await(() -> list(0).getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        list(0).smoothScrollToPosition(13);
        await(() -> list(0).getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertSame(invitation, dialog());

        click(main, R.id.iv_classify);
        // GridLayoutManager extends LinearLayoutManager, so the check rules out the grid
        // explicitly.
        assertTrue(list(0).getLayoutManager() instanceof LinearLayoutManager && !(list(0).getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void cityTabNeedsLocationThenListsTheCityAndNearbyUsesIt() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With location turned off, tapping the prompt opens the system location settings.
        shadowOf(locations).setLocationEnabled(false);
        signIn(1001);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> page(1).findViewById(R.id.mLlLocation).getVisibility() == View.VISIBLE);
        tap(1, R.id.mLlLocation);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());

        shadowOf(locations).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.20);
        here.setLongitude(121.50);
        // Location is on and a fix is simulated, but after a denied permission request the prompt
        // stays visible.
        shadowOf(locations).simulateLocation(here);
        ShadowActivity shadow = shadowOf(main);
        String[] asked = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        tap(1, R.id.mLlLocation);
        main.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.mLlLocation).getVisibility());

        // Once the permissions are granted, tapping again lists 2 users in the city and hides the
        // prompt.
        shadow.grantPermissions(asked);
        tap(1, R.id.mLlLocation);
        await(() -> count(1) == 2);
        assertEquals(View.GONE, page(1).findViewById(R.id.mLlLocation).getVisibility());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The third page loads 10 rows, and its first row's name is checked.
        await(() -> count(2) == 10);
        assertEquals("陆可心", ((TextView) list(2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void sayHelloIsFreeFirstThenNeedsCoinsAndChatNeedsARealPerson() {
        // The user has only 5 coins. The first say-hello is free: the row's label changes, the
        // gift animation ends scaled to zero and hidden, and the store records the chat.
        server.store().user(1001).coins.total_coin = 5;
        signIn(1001);
        await(() -> count(0) == 10);
        tapRow(0);
        await(() -> "聊聊".equals(((TextView) row(0, R.id.tv_chat)).getText().toString()));
        // the gift has flown to the avatar: shrunk to nothing and hidden
        await(() -> page(0).findViewById(R.id.iv_gift).getScaleX() == 0f);
        assertEquals(View.GONE, page(0).findViewById(R.id.iv_gift).getVisibility());
        assertTrue(server.store().user(1001).chatted.contains(1003));


        // Tapping the same row again asks for real-person verification before a private message.
        tapRow(0);
        await(() -> dialog() != null && dialog().findViewById(R.id.tv_title) != null
                && "完成真人认证后才能私信哦".equals(((TextView) dialog().findViewById(R.id.tv_title)).getText().toString()));

        // Another row now costs coins, so the note dialog shows and the row keeps its say-hello
        // label.
        list(0).scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        tapRow(1);
        await(() -> dialog() instanceof AccostNoteDialog);
        assertEquals("心动", ((TextView) row(1, R.id.tv_chat)).getText().toString());
    }

    @Test
    public void confirmedSayHelloSpendsCoinsThenChatOpens() {
        signIn(1006);
        await(() -> count(0) == 10);
        tapRow(0);
        await(() -> dialog() instanceof AccostDialog);
        // The confirm dialog opens before any coins are spent; confirming takes 10, leaving 90.
        assertEquals(100, server.store().user(1006).coins.total_coin);
        dialog().findViewById(R.id.tv_sure).performClick();
        await(() -> "聊聊".equals(((TextView) row(0, R.id.tv_chat)).getText().toString()));
        assertEquals(90, server.store().user(1006).coins.total_coin);

        // After the say-hello, tapping again opens the chat with that user's IM account.
        tapRow(0);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u1003", chat.getStringExtra("im_account"));
    }

    @Test
    public void womanStartsChatsWithHerGreetingsOnceVerified() {
        signIn(1003);
        await(() -> count(0) == 3);
        // This user lists 3 rows showing love tags. Tapping opens the chat at once with one
        // greeting attached, and the row's label changes afterwards.
        assertEquals(View.VISIBLE, row(0, R.id.ll_love_tags).getVisibility());
        tapRow(0);
        Intent chat = nextStarted();
        assertEquals("u1001", chat.getStringExtra("im_account"));
        assertEquals(1, ((List<?>) chat.getSerializableExtra("auto_bean")).size());
        await(() -> "聊聊".equals(((TextView) row(0, R.id.tv_chat)).getText().toString()));

        // Signing in a second time starts another MainActivity. This user gets the real-name
        // verification dialog, and the store records no chat.
        signIn(1005);
        await(() -> count(0) == 3);
        tapRow(0);
        await(() -> dialog() != null && "完成实名认证后才能私信哦".equals(((TextView) dialog().findViewById(R.id.tv_title)).getText().toString()));
        assertFalse(server.store().user(1005).chatted.contains(1001));
    }
}
