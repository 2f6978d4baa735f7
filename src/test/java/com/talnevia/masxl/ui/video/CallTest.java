/*
 * Drives the call flow under Robolectric. Each test signs a user in against the test server's
 * store, opens a chat with user 1003 or that user's profile, and taps a call button. It then
 * starts the call screen from the intent that was fired and checks the screen's text, the call
 * record the server kept, the chat hint left after hanging up, and the pay dialog when coins run
 * short. CallManager is a shared singleton, so it is logged out after every test.
 */
package com.talnevia.masxl.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.bean.message.CustomTellHintMessage;
import com.talnevia.masxl.bean.message.CustomVideoHintMessage;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.dialog.PayDialog;
import com.talnevia.masxl.server.Store;
import com.talnevia.masxl.ui.gift.fragment.GiftDialog;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.message.adapter.ChatAdapter;
import com.talnevia.masxl.utils.Shareds;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class CallTest extends AppTest {

    /**
     * Runs after every test so that call state left in the shared CallManager does not reach the
     * next test's getFormSystem checks.
     */
    @After
    public void endCall() {
        CallManager.getInstance().logout();
    }

    /**
     * Stores the one token as both the API token and the IM token, with the user id, so the app's
     * requests and chat run as this user.
     */
    private void signIn(int userId) {
        String token = server.store().signIn(userId);
        Shareds.getInstance().setToken(token);
        Shareds.getInstance().setUserId(userId);
        Shareds.getInstance().setIm_Token(token);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps a call button on 1003's profile. */
    private static void callFromProfile(int button) {
        Activity profile = start(UserDetailNewActivity.class, intent(UserDetailNewActivity.class).putExtra("userId", 1003));
        // Waits for the id field to fill, which marks a loaded profile, before tapping.
        waitUntil(() -> text(profile, R.id.tv_id).length() > 0);
        click(profile, button);
    }

    private static VideoCallActivity callScreen() {

        // Robolectric records activities started with startActivity but does not launch them. So
        // the fired intent is taken, checked to aim at the call screen, and started by hand with
        // its extras.
        Intent next = nextStarted();
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        return start(VideoCallActivity.class, next);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCallFromTheChatShowsTheCalleeWhileItRingsAndItsHintAtOnce() {
        signIn(1001);
        ChatActivity chat = start(ChatActivity.class, intent(ChatActivity.class).putExtra("im_account", "u1003"));
        waitUntil(() -> text(chat, R.id.tv_title).length() > 0);
        click(chat, R.id.btn_call_video);
        VideoCallActivity screen = callScreen();

        assertEquals("林晓雨", text(screen, R.id.tv_name));
        assertEquals("23岁", text(screen, R.id.tv_age));
        assertEquals("杭州", text(screen, R.id.tv_city));
        assertEquals("Lv.3", text(screen, R.id.tv_level));
        assertEquals("60金币/分钟", text(screen, R.id.tv_calling_cost));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_not_connect).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_connecting).getVisibility());
        // The manager reports 1 while this outgoing call rings; the pay tests below expect 0 after
        // the call ends and anything but 1 when no call was placed.
        assertEquals(1, CallManager.getInstance().getFormSystem());
        Store.CallRecord call = server.store().calls.get(0);
        assertTrue(call.video);
        assertEquals(60, call.price);

        click(screen, R.id.fl_call_cancel);
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Hanging up must add exactly one message to the empty chat, a video hint for a video
        // call.
        waitUntil(() -> ((ChatAdapter) list.getAdapter()).getDataSize() == 1);
        assertTrue(((ChatAdapter) list.getAdapter()).getDatas().get(0) instanceof CustomVideoHintMessage);
    }

    @Test
    public void hangingUpBeforeItConnectsLeavesAHintInTheChatAndChargesNothing() {
        signIn(1001);
        // The phone button gives 30 coins a minute for this callee, against 60 for video in the
        // chat test.
        callFromProfile(R.id.tv_phone);
        VideoCallActivity screen = callScreen();
        assertEquals("30金币/分钟", text(screen, R.id.tv_calling_cost));

        click(screen, R.id.fl_call_cancel);
        assertTrue(screen.isFinishing());
        Store.CallRecord call = server.store().calls.get(0);
        // The server marks the end asynchronously, so the test waits for it; an unanswered call
        // costs 0 and the balance stays at 500.
        waitUntil(() -> call.ended);
        assertEquals(0, call.cost);
        assertEquals(500, server.store().user(1001).coins.total_coin);

        ChatActivity chat = start(ChatActivity.class, intent(ChatActivity.class).putExtra("im_account", "u1003"));
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitUntil(() -> ((ChatAdapter) list.getAdapter()).getDataSize() == 1);
        assertTrue(((ChatAdapter) list.getAdapter()).getDatas().get(0) instanceof CustomTellHintMessage);
    }

    @Test
    public void theControlsOfTheCallScreenToggle() {
        signIn(1001);
        callFromProfile(R.id.fl_video);
        VideoCallActivity screen = callScreen();
        ViewGroup big = screen.findViewById(R.id.fl_big);
        ViewGroup small = screen.findViewById(R.id.layout_small);
        assertTrue(big.getChildAt(0) instanceof SurfaceView);

        // One tap on each of these four controls must leave it selected; private mode also sets
        // the notice checked below.
        for (int id : new int[]{R.id.iv_sound, R.id.iv_change, R.id.iv_face, R.id.iv_pravite_mode}) {
            click(screen, id);
            assertTrue(screen.findViewById(id).isSelected());
        }
        assertEquals("私密模式已开启，对方看不到你的画面", text(screen, R.id.tv_is_open_private));
        // The first tap moves the single SurfaceView from the big frame into the small window and
        // shows it; the second tap puts it back and hides the window.
        click(screen, R.id.iv_small);
        assertEquals(View.VISIBLE, small.getVisibility());
        assertTrue(small.getChildAt(0) instanceof SurfaceView);
        assertEquals(0, big.getChildCount());
        click(screen, R.id.iv_small);
        assertEquals(View.GONE, small.getVisibility());
        assertEquals(1, big.getChildCount());

        click(screen, R.id.iv_gift);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
    }

    @Test
    public void theLowBalanceBarOpensThePayDialogWhichEndsTheCall() {
        signIn(1001);
        // With 100 coins at 60 a minute, 100 / 60 rounds down to 1, so the bar says the balance
        // covers one minute.
        server.store().user(1001).coins.total_coin = 100;
        callFromProfile(R.id.fl_video);
        VideoCallActivity screen = callScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_main_pay).getVisibility());
        assertEquals("余额仅够通话1分钟", text(screen, R.id.tv_money_down_time));

        click(screen, R.id.tv_fast_pay);
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        // Lets a second of main-looper time pass before tapping WeChat; the last idle runs what
        // that tap posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pay.findViewById(R.id.fl_wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(0, CallManager.getInstance().getFormSystem());
    }

    @Test
    public void tooFewCoinsForAMinuteOpenThePayDialogAndPlaceNoCall() {
        // User 1002's stored balance is below one minute of the callee's rate, so the tap opens
        // the pay dialog, starts nothing and leaves the server with no call.
        signIn(1002);
        callFromProfile(R.id.fl_video);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(server.store().calls.isEmpty());
        assertFalse(CallManager.getInstance().getFormSystem() == 1);
    }
}
