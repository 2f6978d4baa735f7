/*
 * Robolectric tests of the SMS sign-in flow: a phone number is entered, the code screen is started
 * from the intent the phone screen fired, and the code the server's store recorded for that number
 * is typed in. Outcomes are read from the next started intent, the Shareds session and the store.
 * StepTimer replaces the code screen's timer so the resend countdown moves one tick per call
 * instead of on a real thread.
 */
package com.talnevia.masxl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.server.User;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.view.VerCodeInputView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PhoneLoginTest extends AppTest {

    /**
     * Checks that the phone screen both fires the code screen's intent and finishes itself, then
     * starts the code screen from that very intent so its extras, such as the phone number, carry
     * over.
     */
    private LoginInputCodeActivity sendCode(String phone) {
        LoginPhoneActivity activity = start(LoginPhoneActivity.class);
        type(activity, R.id.ed_phone, phone);
        click(activity, R.id.tv_send_code);
        Intent intent = nextStarted();
        assertEquals(LoginInputCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return start(LoginInputCodeActivity.class, intent);
    }

    /**
     * Only the text of the code view's inner EditText is set; the tests expect the next screen
     * with no submit tap, so the screen reacts to the text itself.
     */
    private static void enterCode(LoginInputCodeActivity activity, String code) {
        ((VerCodeInputView) activity.findViewById(R.id.viv_code)).getEditText().setText(code);
    }

    @Test
    public void returningUserSignsInWithTheSmsCode() {
        LoginInputCodeActivity activity = sendCode("13800000001");
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        // A disabled resend label means the countdown has started.
        waitUntil(() -> !activity.findViewById(R.id.tv_time).isEnabled());

        enterCode(activity, server.store().lastCode("13800000001"));

        // 1001 is the user already tied to this number, so it goes straight to the main screen
        // with its stored nick name and a token the store maps back to it.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1001, Shareds.getInstance().getUserId());
        assertEquals(1001, server.store().userByToken(Shareds.getInstance().getToken()).user_id);
        assertEquals("陈浩然", Shareds.getInstance().getMyInfo().getNick_name());
    }

    /** A timer that runs its tasks a second at a time when told to, as java.util.Timer does on its own thread. */
    private static class StepTimer extends Timer {
        /**
         * Every task handed to schedule is kept in order and never run by a thread; delay and
         * period are ignored, so each call to second stands for one period of every task.
         */
        final List<TimerTask> tasks = new ArrayList<>();
        boolean cancelled;

        @Override
        public void schedule(TimerTask task, long delay, long period) {
            tasks.add(task);
        }

        @Override
        public void cancel() {
            // The flag stops second from running any task, and super.cancel still ends the thread
            // the Timer constructor started.
            cancelled = true;
            super.cancel();
        }

        void second() {
            // Loops over a copy so a task that schedules another during its run does not change
            // the list being iterated.
            for (TimerTask task : new ArrayList<>(tasks)) {
                if (!cancelled) {
                    task.run();
                }
            }
            // Lets the label updates the tasks post to the main thread land before the test reads
            // them.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void codeIsAskedAgainTheMomentTheCountDownEndsAndCountsDownAnew() throws Exception {
        LoginInputCodeActivity activity = sendCode("13800000001");
        Field field = LoginInputCodeActivity.class.getDeclaredField("mTimer");
        field.setAccessible(true);
        ((Timer) field.get(activity)).cancel();
        // The screen's real timer was cancelled above and is swapped for a StepTimer by
        // reflection; recordTime is then called again so the countdown is scheduled on the step
        // timer.
        StepTimer timer = new StepTimer();
        field.set(activity, timer);
        activity.recordTime();
        // Sixty ticks run the whole countdown down, after which the label reads as the re-request
        // text.
        for (int i = 0; i < 60; i++) {
            timer.second();
        }
        TextView time = activity.findViewById(R.id.tv_time);
        assertEquals("重新获取", time.getText().toString());

        click(activity, R.id.tv_time);
        // The tap schedules a second task while the first stays in the list, so two tasks mean the
        // new countdown has begun. Worked number: two more ticks leave 60 − 2 = 58 seconds, and
        // the label stays disabled.
        waitUntil(() -> timer.tasks.size() == 2);
        timer.second();
        timer.second();
        assertEquals("重新获取（58s）", time.getText().toString());
        assertFalse(time.isEnabled());
    }

    @Test
    public void newUserCompletesNickAndGenderBeforeMain() {
        // A number with no user yet leads to the profile completion screen. Submitting without a
        // gender only toasts; after picking the woman option the store holds the nick, gender 0
        // and fix_profile 0, and Shareds holds the same nick.
        LoginInputCodeActivity activity = sendCode("13900000009");
        enterCode(activity, server.store().lastCode("13900000009"));
        Intent intent = nextStarted();
        assertEquals(LoginCompleteInfoActivity.class.getName(), intent.getComponent().getClassName());

        LoginCompleteInfoActivity info = start(LoginCompleteInfoActivity.class, intent);
        type(info, R.id.ed_nick, "小新");
        click(info, R.id.tv_submit);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(info, R.id.tv_woman);
        click(info, R.id.tv_submit);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        User user = server.store().userByPhone("13900000009");
        assertEquals("小新", user.nick_name);
        assertEquals(0, user.gender);
        assertEquals(0, user.fix_profile);
        assertEquals("小新", Shareds.getInstance().getMyInfo().getNick_name());
    }

    @Test
    public void wrongCodeIsRefusedAndShown() {
        LoginInputCodeActivity activity = sendCode("13800000001");
        String code = server.store().lastCode("13800000001");
        // Takes whichever of two fixed codes differs from the real one, so the entered code is
        // always wrong; the user id stays 0 and the screen stays open.
        enterCode(activity, code.equals("0000") ? "1111" : "0000");

        waitForToast("验证码错误");
        assertEquals(0, Shareds.getInstance().getUserId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneNumberIsCheckedBeforeAndByTheServer() {
        LoginPhoneActivity activity = start(LoginPhoneActivity.class);
        // The empty and the short number are refused on the screen with immediate toasts; the
        // 11-digit number starting with 2 passes them and is refused by the server, which records
        // no code for it.
        click(activity, R.id.tv_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.ed_phone, "1380000");
        click(activity, R.id.tv_send_code);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.ed_phone, "23800000001");
        click(activity, R.id.tv_send_code);
        waitForToast("请输入正确的手机号");
        assertNull(server.store().lastCode("23800000001"));
        assertFalse(activity.isFinishing());
    }
}
