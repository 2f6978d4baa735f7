/*
 * Robolectric tests of the Me tab and the screens it leads to: settings, account, withdrawal,
 * records, invitation binding and the fans, follows and visitors lists. Each test signs in by
 * putting a store-issued token and a copy of the store's user into the Shareds singleton. Several
 * tests then change that store user directly and call myInfo again, because screens read the local
 * copy while the server reads the store. The static AppConfig.showSignDialog flag and the OkGo
 * client are process-wide, so tests set the flag themselves and the network test puts the client
 * back in a finally block.
 */
package com.talnevia.masxl.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.base.config.AppConfig;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.dialog.BindAccountDialog;
import com.talnevia.masxl.dialog.ConfirmDialog;
import com.talnevia.masxl.dialog.IdentityDialog;
import com.talnevia.masxl.dialog.MobileDialog;
import com.talnevia.masxl.dialog.redPack.DaySignDialog;
import com.talnevia.masxl.dialog.userGuide.GuideUpHeadDialog;
import com.talnevia.masxl.server.User;
import com.talnevia.masxl.ui.acountCard.activity.AccountCardActivity;
import com.talnevia.masxl.ui.face.FaceSettingActivity;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.ui.identity.IdentityCenterActivity;
import com.talnevia.masxl.ui.login.LoginOneKeyActivity;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.ui.me.activity.ChargeSettingActivity;
import com.talnevia.masxl.ui.me.activity.HelpCenterActivity;
import com.talnevia.masxl.ui.me.activity.InvitationManActivity;
import com.talnevia.masxl.ui.me.activity.MoneyDetailActivity;
import com.talnevia.masxl.ui.me.activity.MyAccountActivity;
import com.talnevia.masxl.ui.me.activity.MyAttentionActivity;
import com.talnevia.masxl.ui.me.activity.MyFansActivity;
import com.talnevia.masxl.ui.me.activity.MyVisitorActivity;
import com.talnevia.masxl.ui.me.activity.PayMoneyActivity;
import com.talnevia.masxl.ui.me.activity.SettingActivity;
import com.talnevia.masxl.ui.me.activity.WithDrawCashActivity;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.message.activity.SayHelloSettingActivity;
import com.talnevia.masxl.ui.redPack.EveryRedPackActivity;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.Shareds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MeTest extends AppTest {

    /**
     * Besides the token, this sign-in also fills the local user info that the Me tab and settings
     * read.
     */
    private void signIn(int userId) {
        Shareds.getInstance().setUserId(userId);
        Shareds.getInstance().setToken(server.store().signIn(userId));
        myInfo(userId);
    }

    /**
     * Turns the store's User into JSON and parses it as LoginBean.UserInfoBean, so only fields
     * whose names match in both classes carry over; the result is a separate object, so later
     * changes to the store user need another call.
     */
    private void myInfo(int userId) {
        Gson gson = new Gson();
        Shareds.getInstance().setMyInfo(gson.fromJson(gson.toJson(server.store().user(userId)), LoginBean.UserInfoBean.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Class<?> type) {
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Returns ShadowDialog's latest dialog or null; callers check its type because an earlier
     * dialog may still be the latest.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view of a dialog or a list row, a second after the last tap. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts adapter items, not laid-out children, so rows off screen count too.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void meTabShowsTheUserSignsOnceAndOpensEachScreen() {
        signIn(1001);
        // With the flag set, opening the tab shows the daily sign dialog and clears the flag, so
        // the dialog shows once.
        AppConfig.showSignDialog = true;
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_me);
        // The Me fragment is found by its tab tag, so the lookups below search only that tab's
        // views.
        View me = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_ME).requireView();
        // The coin text appears only after the tab's request returns, so it is the wait condition
        // for every text read below.
        waitUntil(() -> "500金币".equals(text(me, R.id.tv_my_account)));
        assertEquals("陈浩然 ID: 881001 28", text(me, R.id.tv_nickname) + " " + text(me, R.id.tv_id) + " " + text(me, R.id.tv_sex));
        assertEquals("3 3 2", text(me, R.id.tv_attention) + " " + text(me, R.id.tv_fans) + " " + text(me, R.id.tv_visitor));
        assertTrue(me.findViewById(R.id.tv_sex).isSelected());
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_is_real).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.iv_real_name).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rl_cost).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.mRlExtension).getVisibility());

        Dialog sign = dialog();
        assertTrue(sign instanceof DaySignDialog && sign.isShowing());
        assertFalse(AppConfig.showSignDialog);
        tap(sign.findViewById(R.id.tv_ok));
        assertStarted(EveryRedPackActivity.class);

        // Each pair is a view id on the tab and the screen its tap must start; the started intent
        // is read right after each tap, so a tap that starts a different screen fails at its own
        // pair.
        Object[][] taps = {{R.id.cl_to_pay, PayMoneyActivity.class}, {R.id.cl_my_account, MyAccountActivity.class},
                {R.id.iv_head, UserDetailNewActivity.class}, {R.id.tv_attention_name, MyAttentionActivity.class},
                {R.id.tv_fans, MyFansActivity.class}, {R.id.tv_visitor_name, MyVisitorActivity.class},
                {R.id.rl_identity, IdentityCenterActivity.class}, {R.id.rl_face_setting, FaceSettingActivity.class},
                {R.id.rl_task, EveryRedPackActivity.class}, {R.id.rl_help_center, HelpCenterActivity.class},
                {R.id.rl_setting, SettingActivity.class}, {R.id.rl_invitation, WebViewActivity.class}};
        for (Object[] tap : taps) {
            tap(me.findViewById((Integer) tap[0]));
            assertStarted((Class<?>) tap[1]);
        }
        tap(me.findViewById(R.id.rl_helper));
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The helper row opens a chat with the fixed helper account from ApiUrls passed as
        // "im_account".
        assertEquals(ApiUrls.HELPER_IM_ACCOUNT, chat.getStringExtra("im_account"));

        // without stored user info there is no invite link to open
        Shareds.getInstance().setMyInfo(null);
        tap(me.findViewById(R.id.rl_invitation));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void avatarGuideOncePerDayAndChargeAndGreetingNeedIdentity() {
        // Giving user 1005 the default avatar is what brings up the upload guide. After it opens
        // the profile, switching tabs away and back leaves that same dialog as the latest, so no
        // second guide is made.
        User user = server.store().user(1005);
        user.avatar = server.url() + "/img/avatar/default.png";
        signIn(1005);
        AppConfig.showSignDialog = false;
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_me);
        waitUntil(() -> dialog() instanceof GuideUpHeadDialog);
        Dialog guide = dialog();
        tap(guide.findViewById(R.id.tv_ok));
        assertStarted(UserDetailNewActivity.class);
        click(main, R.id.tv_tab_main);
        click(main, R.id.tv_tab_me);
        assertSame(guide, dialog());

        // Before identity, the charge row opens the identity dialog and the greeting setting
        // toasts and opens the identity centre.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_cost).getVisibility());
        click(main, R.id.rl_cost);
        waitUntil(() -> dialog() instanceof IdentityDialog);
        click(main, R.id.rl_hello_setting);
        waitForToast("请先完成实名认证");
        assertStarted(IdentityCenterActivity.class);

        // Marking the store user as a real person with role 2 and refreshing the local copy lets
        // both rows open their setting screens.
        user.real_person = 1;
        user.role = 2;
        myInfo(1005);
        click(main, R.id.rl_cost);
        assertStarted(ChargeSettingActivity.class);
        click(main, R.id.rl_hello_setting);
        assertStarted(SayHelloSettingActivity.class);
    }

    @Test
    public void settingsShowCacheAccountsInvitationVersionAndSwitchRecommend() throws Exception {
        signIn(1004);
        // Worked number: 2048 bytes of junk in the cache directory read as "2.00KB", that is 2048
        // / 1024 shown with two decimals; after clearing it reads "0B".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk").toPath(), new byte[2048]);
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("2.0.7 2.00KB", text(setting, R.id.tv_versions) + " " + text(setting, R.id.tv_cache));
        // User 1004 is bound to invite code 881003; the bound-account list gets its adapter only
        // after its request, so the wait covers both before its single row is counted.
        waitUntil(() -> "881003".equals(text(setting, R.id.tv_invitation_id))
                && ((RecyclerView) setting.findViewById(R.id.rv_bind_account)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) setting.findViewById(R.id.rv_bind_account)).getAdapter().getItemCount());

        click(setting, R.id.tv_cache_title);
        tap(dialog().findViewById(R.id.tv_ok));
        waitForToast("缓存已清理");
        assertEquals("0B", text(setting, R.id.tv_cache));

        // The system recommendation switch sets show_sys_rec to 0 in both the local copy and the
        // store.
        click(setting, R.id.mLlSystem);
        waitUntil(() -> Shareds.getInstance().getMyInfo().getShow_sys_rec() == 0);
        assertEquals(0, server.store().user(1004).show_sys_rec);

        // The version check reports 2.0.8; confirming starts a VIEW intent on the apk's URL on the
        // server.
        click(setting, R.id.tv_versions_title);
        waitUntil(() -> dialog() instanceof ConfirmDialog && dialog().isShowing());
        assertEquals("发现新版本 2.0.8", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        tap(dialog().findViewById(R.id.tv_ok));
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "/download/masxl-2.0.8.apk", download.getDataString());

        click(setting, R.id.tv_xieyi);
        assertEquals(Shareds.getInstance().getProtocol_link(), nextStarted().getStringExtra("url"));
    }

    @Test
    public void invitationCodeBindsOnceAndAnExpiredOneIsHidden() {
        // User 1003 has no bound code. Binding 881003, 1003's own ID, is refused as not existing,
        // while 881001 is accepted, the screen finishes and the store records the code.
        signIn(1003);
        SettingActivity setting = start(SettingActivity.class);
        waitUntil(() -> "去绑定".equals(text(setting, R.id.tv_invitation_id)));
        click(setting, R.id.ll_invitation);
        InvitationManActivity bind = start(InvitationManActivity.class, nextStarted());
        type(bind, R.id.et_code, "881003");
        click(bind, R.id.tv_bind);
        waitForToast("邀请码不存在");
        type(bind, R.id.et_code, "881001");
        click(bind, R.id.tv_bind);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("881001", server.store().user(1003).bound_invite_code);

        // User 1006's bound code shows as expired and the invitation row is hidden.
        signIn(1006);
        SettingActivity expired = start(SettingActivity.class);
        waitUntil(() -> "已失效".equals(text(expired, R.id.tv_invitation_id)));
        assertEquals(View.GONE, expired.findViewById(R.id.ll_invitation).getVisibility());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        // Logout drops the token from the store, sets the local token to "" and the user info to
        // null, and finishes both open screens before starting sign-in.
        signIn(1001);
        String token = Shareds.getInstance().getToken();
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_logout);
        assertStarted(LoginOneKeyActivity.class);
        assertNull(server.store().userByToken(token));
        assertEquals("", Shareds.getInstance().getToken());
        assertNull(Shareds.getInstance().getMyInfo());
        assertTrue(main.isFinishing() && setting.isFinishing());
    }

    @Test
    public void accountShowsCoinsAndAWithdrawalMovesIncomeIntoTheRecords() {
        signIn(1003);
        MyAccountActivity account = start(MyAccountActivity.class);
        // User 1003's figures: 2400 accumulated, 0 invested, 860 income and 860 total, with the
        // total as the wait condition.
        waitUntil(() -> "860".equals(text(account, R.id.tv_money)));
        assertEquals("2400 0 860", text(account, R.id.tv_add_up_money) + " " + text(account, R.id.tv_invest_money)
                + " " + text(account, R.id.tv_income));
        click(account, R.id.tv_chongzhi);
        assertEquals("TopUpMoneyActivity", nextStarted().getStringExtra("from"));
        click(account, R.id.tv_shoukuan);
        assertStarted(AccountCardActivity.class);
        click(account, R.id.tv_tixian);
        assertStarted(WithDrawCashActivity.class);

        // The withdraw screen shows six amount options and the same 860 income; option 3 is more
        // than the income allows.
        WithDrawCashActivity withdraw = start(WithDrawCashActivity.class);
        RecyclerView items = withdraw.findViewById(R.id.rv_list);
        waitUntil(() -> items.getChildCount() == 6);
        assertEquals("860", text(withdraw, R.id.tv_income));
        click(withdraw, R.id.tv_withdraw);
        waitForToast("请选择提现金额");
        tap(items.getChildAt(3).findViewById(R.id.ll_main));
        assertTrue(items.getChildAt(3).findViewById(R.id.ll_main).isSelected());
        click(withdraw, R.id.tv_withdraw);
        waitForToast("可提现金币不足");
        // Picking another option clears the earlier selection. Worked numbers: option 2 succeeds
        // and leaves 360 of both income and total, so it withdraws 860 − 360 = 500 coins, the
        // amount the newest record shows under review.
        tap(items.getChildAt(2).findViewById(R.id.ll_main));
        assertFalse(items.getChildAt(3).findViewById(R.id.ll_main).isSelected());
        click(withdraw, R.id.tv_withdraw);
        waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        assertEquals(360, server.store().user(1003).coins.income_coin);
        assertEquals(360, server.store().user(1003).coins.total_coin);

        click(account, R.id.tv_mingxi);
        MoneyDetailActivity detail = start(MoneyDetailActivity.class, nextStarted());
        // The first page holds 10 records; loading more adds 3 for 13.
        waitUntil(() -> rows(detail) == 10);
        View first = ((RecyclerView) detail.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("提现 审核中 提现50元，500金币", text(first, R.id.tv_title) + " " + text(first, R.id.tv_state) + " " + text(first, R.id.tv_content));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_null).getVisibility());
        ((SmartRefreshLayout) detail.findViewById(R.id.smart)).autoLoadMore();
        // Each check advances the main looper 100 ms so work the refresh layout posts with a delay
        // gets to run.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return rows(detail) == 13;
        });
    }

    @Test
    public void withdrawCheckCodesOpenTheirDialogs() {
        // The withdraw checks read the store user, which changes between taps without refreshing
        // the local copy: role 1 gives the identity dialog, role 2 without a pay account the bind
        // dialog, and no phone the mobile dialog. The receiving-account button then shows a new
        // identity dialog instance.
        User user = server.store().user(1003);
        user.role = 1;
        signIn(1003);
        MyAccountActivity account = start(MyAccountActivity.class);
        click(account, R.id.tv_tixian);
        waitUntil(() -> dialog() instanceof IdentityDialog);
        Dialog identity = dialog();
        user.role = 2;
        user.pay_account = null;
        click(account, R.id.tv_tixian);
        waitUntil(() -> dialog() instanceof BindAccountDialog);
        user.phone = null;
        click(account, R.id.tv_tixian);
        waitUntil(() -> dialog() instanceof MobileDialog);
        click(account, R.id.tv_shoukuan);
        assertTrue(dialog() instanceof IdentityDialog);
        assertNotSame(identity, dialog());

        // Every request through the swapped client fails with an IOException before reaching the
        // network, which must show the network error toast; the finally block restores the shared
        // client even if the wait fails.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        try {
            click(account, R.id.tv_tixian);
            waitForToast("网络连接失败，请稍后重试");
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    @Test
    public void fansFollowsAndVisitorsListFollowBackAndWriteCountsBack() {
        signIn(1001);
        // A local count of 99 fans shows that destroying the list writes the real count back: 3
        // rows give 3.
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        info.setFans_num(99);
        Shareds.getInstance().setMyInfo(info);
        ActivityController<MyFansActivity> fans = Robolectric.buildActivity(MyFansActivity.class).setup();
        RecyclerView list = fans.get().findViewById(R.id.rv_list);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("王子轩", text(list.getChildAt(0), R.id.tv_name));
        // The third fan's follow button is hidden; following the first raises 1002's fans to 1 and
        // hides that row's button too.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_attention).getVisibility());
        tap(list.getChildAt(0).findViewById(R.id.tv_attention));
        waitForToast("关注成功");
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_attention).getVisibility());
        assertEquals(1, server.store().user(1002).fans_num);
        fans.destroy();
        assertEquals(3, Shareds.getInstance().getMyInfo().getFans_num());

        ActivityController<MyAttentionActivity> follows = Robolectric.buildActivity(MyAttentionActivity.class).setup();
        // The follows list holds 4 rows, written back as follow_num 4 when the screen is
        // destroyed.
        waitUntil(() -> rows(follows.get()) == 4);
        follows.destroy();
        assertEquals(4, Shareds.getInstance().getMyInfo().getFollow_num());
        // the cached rows show first, then the server's empty list replaces them
        server.store().follows.get(1001).clear();
        ActivityController<MyAttentionActivity> none = Robolectric.buildActivity(MyAttentionActivity.class).setup();
        waitUntil(() -> none.get().findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(none.get()));
        none.destroy();
        // Once the empty server list has replaced the rows, destroying the screen writes back 0
        // follows.
        assertEquals(0, Shareds.getInstance().getMyInfo().getFollow_num());

        // For 1002 the local visitor count of 7 becomes 0 once the empty list has loaded and the
        // screen is destroyed.
        signIn(1002);
        info = Shareds.getInstance().getMyInfo();
        info.setVisit_num(7);
        Shareds.getInstance().setMyInfo(info);
        ActivityController<MyVisitorActivity> visitors = Robolectric.buildActivity(MyVisitorActivity.class).setup();
        waitUntil(() -> visitors.get().findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
        visitors.destroy();
        assertEquals(0, Shareds.getInstance().getMyInfo().getVisit_num());
    }
}
