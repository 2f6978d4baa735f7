/*
 * Robolectric tests for the coin recharge screen and the in-call pay dialog, run against the test
 * server's store with user 1001 signed in before each test. Each test opens the screen or dialog
 * and waits until the balance of 500 and the Alipay button appear. It then clicks a payment button
 * and checks the toast, whether the host finishes, and the stored coin total. Alipay's reply is
 * injected by posting a message straight to the host's private handler through reflection, so a
 * paid outcome first needs the order marked paid in the store. The balance moves from 500 to 560
 * only on that path, which matches the 60-coin package.
 */
package com.talnevia.masxl.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.main.MessageEvent;
import com.talnevia.masxl.dialog.PayDialog;
import com.talnevia.masxl.ui.me.activity.PayMoneyActivity;
import com.talnevia.masxl.ui.me.activity.ZhiFuBaoPayResultActivity;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.video.VideoCallActivity;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.Shareds;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PayTest extends AppTest {

    @Before
    public void signIn() {
        // The id and token are set before any screen starts, so its first requests carry them; the
        // token is issued by the store's sign-in for the same id.
        Shareds.getInstance().setUserId(1001);
        Shareds.getInstance().setToken(server.store().signIn(1001));
    }

    private PayMoneyActivity openPay() {
        PayMoneyActivity activity = start(PayMoneyActivity.class);
        // The test waits for a visible Alipay button as well as the balance, because the tests
        // click that button right after this returns.
        waitUntil(() -> "500".equals(text(activity.findViewById(R.id.tv_money_value)))
                && activity.findViewById(R.id.fl_alipay).getVisibility() == View.VISIBLE);
        waitForRequests();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** What the Alipay app would answer for the last order (the stand-in only ever cancels). */
    private void alipayAnswers(Object host, String field, String status) throws ReflectiveOperationException {
        // getDeclaredField looks only at the host's own class, so the handler must be declared
        // there and not inherited; setAccessible lets a private field be read.
        Field handler = host.getClass().getDeclaredField(field);
        handler.setAccessible(true);
        // The result JSON carries the store's last order number, so the reply refers to the order
        // the preceding click created; call this only after a click has made an order.
        String result = "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"" + server.store().lastOrderNo() + "\"}}";
        ((Handler) handler.get(host)).obtainMessage(1, Map.of("resultStatus", status, "result", result)).sendToTarget();
    }

    @Test
    public void rechargeScreenShowsPackagesAndAlipayEndsUnpaid() {
        PayMoneyActivity activity = openPay();
        assertEquals("1元=10金币，金币可用于私信、通话和送礼", text(activity.findViewById(R.id.tv_notify_text)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_wechat).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Six package rows are expected, and the first one (60 coins for ¥6) starts selected.
        waitUntil(() -> list.getChildCount() == 6);
        assertEquals("60", text(list.getChildAt(0).findViewById(R.id.tv_coin)));
        assertEquals("¥ 6", text(list.getChildAt(0).findViewById(R.id.tv_money)));
        assertTrue(list.getChildAt(0).findViewById(R.id.ll_money).isSelected());
        assertEquals("热门", text(list.getChildAt(1).findViewById(R.id.tv_extra)));

        // idleMainLooper runs the queued click handling, after which only row 1 has ll_money
        // selected.
        list.getChildAt(1).findViewById(R.id.fl_main).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(list.getChildAt(1).findViewById(R.id.ll_money).isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.ll_money).isSelected());

        // The Alipay click creates an order in the store even though the payment is cancelled, so
        // lastOrderNo is set while the balance stays 500 and the screen stays open.
        click(activity, R.id.fl_alipay);
        waitForToast("您已取消支付");
        assertNotNull(server.store().lastOrderNo());
        assertEquals(500, server.store().user(1001).coins.total_coin);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatIsNotInstalledAndTheCashierEndsUnpaid() {
        PayMoneyActivity activity = openPay();
        click(activity, R.id.fl_wechat);
        waitForToast("拉起微信失败，请检查是否安装微信应用");

        // Setting the wechat entry of payFrom to 1 changes what the store answers for a WeChat
        // order, so the second click ends in a different toast; the balance still stays 500.
        server.store().payFrom.put("wechat", 1);
        click(activity, R.id.fl_wechat);
        waitForToast("收银台暂不可用，订单未支付");
        assertEquals(500, server.store().user(1001).coins.total_coin);
    }

    @Test
    public void alipayResultsAreToldApartAndOnlyAPaidOrderShowsTheMoney() throws Exception {
        PayMoneyActivity activity = openPay();
        click(activity, R.id.fl_alipay);
        waitForToast("您已取消支付");

        // Status 6002 shows a toast and leaves the screen open; 8000 shows another toast and
        // finishes it, with no payment either time.
        alipayAnswers(activity, "mHandler", "6002");
        waitForToast("网络连接出错");
        assertFalse(activity.isFinishing());

        alipayAnswers(activity, "mHandler", "8000");
        waitForToast("订单未支付");
        assertTrue(activity.isFinishing());

        PayMoneyActivity again = openPay();
        click(again, R.id.fl_alipay);
        waitForToast("您已取消支付");
        // The order is marked paid before the 9000 reply, so the balance goes from 500 to 560,
        // adding the 60 coins of the default first package, and the result screen later shows ¥6.
        server.store().markPaid(server.store().lastOrderNo());
        alipayAnswers(again, "mHandler", "9000");
        Intent intent = nextStarted();
        assertEquals(ZhiFuBaoPayResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(560, server.store().user(1001).coins.total_coin);
        // The result screen is started from the captured intent so the amount text it builds can
        // be checked.
        ZhiFuBaoPayResultActivity result = start(ZhiFuBaoPayResultActivity.class, intent);
        assertEquals("充值成功，支付金额 ¥6", text(result.findViewById(R.id.tv_content)));
    }

    @Test
    public void helperPayNoteAndBack() {
        PayMoneyActivity activity = openPay();
        click(activity, R.id.tv_helper);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ApiUrls.HELPER_IM_ACCOUNT, chat.getStringExtra("im_account"));
        click(activity, R.id.tv_pay_note);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.app.example/recharge_protocol.html", web.getStringExtra("url"));
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    private static void tap(PayDialog dialog, int id) {
        // Idling one second first lets the dialog's pending work finish before the click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static PayDialog showDialog() {
        // A VideoCallActivity serves as the dialog's host; the 3 is passed to the constructor as
        // is.
        PayDialog dialog = new PayDialog(start(VideoCallActivity.class), 3);
        dialog.show();
        waitUntil(() -> "500".equals(text(dialog.findViewById(R.id.tv_pay_value)))
                && dialog.findViewById(R.id.fl_alipay).getVisibility() == View.VISIBLE);
        return dialog;
    }

    @Test
    public void payDialogShowsPackagesOrdersUnpaidAndCloses() {
        PayDialog dialog = showDialog();
        assertEquals(6, ((RecyclerView) dialog.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        tap(dialog, R.id.fl_wechat);
        waitUntil(() -> server.store().lastOrderNo() != null);
        assertTrue(dialog.isShowing());
        // The observer count is read before closing so the test can check that closing with iv_del
        // lowers it by exactly one.
        int observers = MessageEvent.getInstance().countObservers();
        tap(dialog, R.id.iv_del);
        assertFalse(dialog.isShowing());
        assertEquals(observers - 1, MessageEvent.getInstance().countObservers());
        assertEquals(500, server.store().user(1001).coins.total_coin);
    }

    @Test
    public void payDialogClosesOnlyOnAPaidOrder() throws Exception {
        PayDialog dialog = showDialog();
        tap(dialog, R.id.fl_alipay);
        waitForToast("您已取消支付");
        assertTrue(dialog.isShowing());
        server.store().markPaid(server.store().lastOrderNo());
        // On the dialog the handler field is payHandler, not mHandler as on the activity.
        alipayAnswers(dialog, "payHandler", "9000");
        waitForToast("充值成功");
        assertFalse(dialog.isShowing());
        assertEquals(560, server.store().user(1001).coins.total_coin);
    }
}
