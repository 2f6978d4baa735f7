/*
 * Robolectric tests for the one-to-one chat screen and its settings screen, driven through the
 * Rong IM client and checked against the test server's store and the local conversation database.
 * Helpers sign a user in, open ChatActivity for an IM account, and reach message rows through the
 * adapter. Adapter position 0 is a profile card, and data item n sits at position n + 1. The tests
 * send and receive messages, then check bubble texts, send state, long-press menu entries and coin
 * totals; each paid message takes 10 coins in the cases shown. Reopening a chat for the same
 * account shows the stored history.
 */
package com.talnevia.masxl.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.bean.message.CustomGiftReceiveBean;
import com.talnevia.masxl.bean.message.CustomImageMessage;
import com.talnevia.masxl.bean.message.CustomSystemMessage;
import com.talnevia.masxl.bean.message.HighVoiceMessage;
import com.talnevia.masxl.utils.AudioUtil;
import com.talnevia.masxl.dialog.TxReMarkDialog;
import com.talnevia.masxl.dialog.WeChatNoteDialog;
import com.talnevia.masxl.dialog.WechatCostDialog;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.ui.message.activity.ChatSettingActivity;
import com.talnevia.masxl.ui.message.activity.UserReportActivity;
import com.talnevia.masxl.db.DbManager;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.message.adapter.ChatAdapter;
import com.talnevia.masxl.utils.Shareds;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

public class ChatTest extends AppTest {

    private void signIn(int userId) {
        // One token is stored as both the API token and the IM token, so the chat's HTTP requests
        // and its IM connection act as the same user.
        String token = server.store().signIn(userId);
        Shareds.getInstance().setToken(token);
        Shareds.getInstance().setUserId(userId);
        Shareds.getInstance().setIm_Token(token);
    }

    /** What START_CHAT hands over as "auto_bean": messages sent for the user when the chat opens. */
    static class AutoMessage implements Serializable {
        /**
         * The text to send; the class is Serializable so an ArrayList of these can go into an
         * Intent extra.
         */
        final String content;

        AutoMessage(String content) {
            this.content = content;
        }
    }

    private ChatActivity open(String imAccount) {
        // The intent is built against the application context, and only the im_account extra is
        // set.
        return open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("im_account", imAccount));
    }

    private ChatActivity open(Intent intent) {
        ChatActivity activity = start(ChatActivity.class, intent);
        // The test waits for the title to be filled before returning, so callers can read the
        // title and the card that load with it.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_title)).length() > 0);
        return activity;
    }

    private static ChatAdapter adapter(ChatActivity activity) {
        return (ChatAdapter) ((RecyclerView) activity.findViewById(R.id.rv_chat)).getAdapter();
    }

    /** The holder at an adapter position (0 is the card), with every row laid out. */
    private static RecyclerView.ViewHolder holder(ChatActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_chat);
        // Measuring 1080 wide and 30000 tall lays out every row these tests create, so
        // findViewHolderForAdapterPosition gives a holder even for rows that would otherwise be
        // off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static ChatAdapter.ChatViewHolder row(ChatActivity activity, int dataPos) {
        // Adds 1 to skip the card at position 0, so data item 0 is adapter position 1.
        return (ChatAdapter.ChatViewHolder) holder(activity, dataPos + 1);
    }

    private static String bubbleText(ChatAdapter.ChatViewHolder row) {
        // Sent messages show in the right panel and received ones in the left; the text is the
        // first child of whichever bubble box is in use.
        ViewGroup box = row.rightPanel.getVisibility() == View.VISIBLE ? row.rightMessage : row.leftMessage;
        return ((TextView) box.getChildAt(0)).getText().toString();
    }

    private static void sendText(ChatActivity activity, String text) {
        type(activity, R.id.input, text);
        click(activity, R.id.btn_send);
    }

    /** Waits until the row's message is no longer sending; true when it went out. */
    private static boolean sent(ChatActivity activity, int dataPos) {
        // Blocks until the sending indicator is gone, then counts the message as sent only if the
        // error marker is gone too; a failed send leaves the error marker visible.
        waitUntil(() -> row(activity, dataPos).sending.getVisibility() == View.GONE);
        return row(activity, dataPos).error.getVisibility() == View.GONE;
    }

    private static List<String> texts(List<TextView> views) {
        List<String> texts = new ArrayList<>();
        views.forEach(v -> texts.add(v.getText().toString()));
        return texts;
    }

    private static void choose(ChatActivity activity, int dataPos, String item) {
        // Every entry whose text matches is clicked, and then the main looper is idled so the
        // click's work runs before the caller checks.
        for (TextView view : menu(activity, dataPos)) {
            if (view.getText().toString().equals(item)) {
                view.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses a row and answers the texts of its menu. */
    private static List<TextView> menu(ChatActivity activity, int dataPos) {
        ChatAdapter.ChatViewHolder row = row(activity, dataPos);
        (row.rightPanel.getVisibility() == View.VISIBLE ? row.rightMessage : row.leftMessage).performLongClick();
        // The long press shows a PopupWindow; the latest one Robolectric recorded is read, and
        // each child of its content view is taken as one menu entry.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        List<TextView> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            texts.add((TextView) items.getChildAt(i));
        }
        return texts;
    }

    @Test
    public void chatShowsTheCardIncomingMessagesAndTheHistoryAndStoresTheConversation() {
        signIn(1001);
        // auto_bean carries a Serializable ArrayList with one message that the chat sends for the
        // user on open; it becomes data item 0.
        ArrayList<AutoMessage> auto = new ArrayList<>(List.of(new AutoMessage("我来啦")));
        ChatActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("im_account", "u1003").putExtra("auto_bean", auto));
        assertEquals("林晓雨", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("林晓雨", DbManager.getInstance().getConversationDataDao().queryOne("u1003").getNick_name());
        // The card fills in after the screen opens, so the test waits for the WeChat section
        // before reading tags, love tags and photos.
        waitUntil(() -> holder(activity, 0).itemView.findViewById(R.id.ll_card_wx).getVisibility() == View.VISIBLE);
        View card = holder(activity, 0).itemView;
        assertEquals("设计师 双子座 爱旅行 猫奴 咖啡 摄影 ", ((TextView) card.findViewById(R.id.tv_tags)).getText().toString());
        assertEquals(3, ((RecyclerView) card.findViewById(R.id.rv_love_tags)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) card.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        // The auto message must finish sending before the incoming messages arrive, so the order
        // of items is fixed.
        assertTrue(sent(activity, 0));
        RongIMClient.getInstance().receive("u1003", TextMessage.obtain("你好呀"));
        RongIMClient.getInstance().receive("u1003", new CustomGiftReceiveBean("{\"gift_name\":\"玫瑰\",\"gift_num\":2,\"income\":\"20\"}".getBytes(StandardCharsets.UTF_8)));
        RongIMClient.getInstance().receive("u1005", TextMessage.obtain("别的会话"));
        // The message for u1005 belongs to another conversation and is not shown, so the count
        // settles at 3: the auto message, the text and the gift.
        waitUntil(() -> adapter(activity).getDataSize() == 3);
        assertEquals("我来啦", bubbleText(row(activity, 0)));
        assertEquals(View.VISIBLE, row(activity, 1).leftPanel.getVisibility());
        assertEquals("你好呀", bubbleText(row(activity, 1)));
        assertEquals("收到 玫瑰 x2，收益 20", row(activity, 2).tv_custom_text.getText().toString());

        // A second activity for the same account rebuilds the same three items from the stored
        // history.
        ChatActivity again = open("u1003");
        waitUntil(() -> adapter(again).getDataSize() == 3);
        assertEquals("你好呀", bubbleText(row(again, 1)));
    }

    @Test
    public void textEmojiVoiceAndImageAreSentAndPaidPerMessage() {
        signIn(1001);
        ChatActivity activity = open("u1003");
        sendText(activity, "在吗");
        assertTrue(sent(activity, 0));
        assertEquals("在吗", bubbleText(row(activity, 0)));
        // The text cost 10 coins, taking the balance from 500 to 490.
        assertEquals(490, server.store().user(1001).coins.total_coin);

        click(activity, R.id.btnEmoticon);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emoticonPanel).getVisibility());
        GridView grid = (GridView) ((ViewPager) activity.findViewById(R.id.vp_emoji)).getChildAt(0);
        // Tapping the first emoji only inserts it into the input; nothing is sent, so no data item
        // is added.
        grid.performItemClick(null, 0, 0);
        assertTrue(((TextView) activity.findViewById(R.id.input)).length() > 0);

        // RECORD_AUDIO is granted first so that pressing the record button starts a recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(activity, R.id.iv_voice);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_voice_panel).getVisibility());
        View record = activity.findViewById(R.id.cbv);
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.microphone).getParent()).getVisibility());
        // Advancing the clock 3.5 seconds while the button is held shows a length of 3 seconds.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("3\"", ((TextView) activity.findViewById(R.id.tv_time_bottom)).getText().toString());
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.microphone).getParent()).getVisibility());
        assertTrue(sent(activity, 1));
        assertTrue(adapter(activity).getDatas().get(1) instanceof HighVoiceMessage);
        assertTrue(bubbleText(row(activity, 1)).startsWith("3\""));
        String voice = ((HQVoiceMessage) adapter(activity).getDatas().get(1).getMessage().getContent()).getLocalPath().getPath();
        // Registering 3000 ms of media info for the recorded file lets ShadowMediaPlayer play it;
        // the listener then receives a duration of 3.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        int[] played = new int[1];
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void onDuration(int duration) {
                played[0] = duration;
            }

            @Override
            public void onStop() {
            }

            @Override
            public void haveWindowPermission(boolean have) {
            }
        });
        row(activity, 1).rightMessage.getChildAt(0).performClick();
        waitUntil(() -> played[0] == 3);

        click(activity, R.id.btn_add);
        click(activity, R.id.btn_image);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the image URI as if the picker had returned it, and the chat
        // sends it as data item 2.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        assertTrue(sent(activity, 2));
        assertTrue(adapter(activity).getDatas().get(2) instanceof CustomImageMessage);
        // The voice message and the image took 20 more coins, from 490 to 470; the emoji never
        // went out.
        assertEquals(470, server.store().user(1001).coins.total_coin);

        click(activity, R.id.btn_gifts);
        RecyclerView gifts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_gift);
        waitUntil(() -> gifts.getChildCount() > 0);
        // Choosing the first gift and tapping send adds a fourth item that shows the gift name and
        // a count of 1.
        gifts.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        waitUntil(() -> adapter(activity).getDataSize() == 4);
        assertEquals("送出 玫瑰 x1", bubbleText(row(activity, 3)));
    }

    @Test
    public void aManWithTooFewCoinsFailsToSendToAWomanAndResendsAfterRecharging() {
        // User 1002 has only 5 coins, below the 10 a message to this user costs, so the send fails
        // and nothing is deducted.
        server.store().user(1002).coins.total_coin = 5;
        signIn(1002);
        ChatActivity activity = open("u1004");
        sendText(activity, "你好");
        assertFalse(sent(activity, 0));
        waitForToast("金币不足，私信每条 10 金币");
        assertEquals(5, server.store().user(1002).coins.total_coin);
        List<String> items = texts(menu(activity, 0));
        // A failed message offers resend but no recall.
        assertTrue(items.contains("重发"));
        assertFalse(items.contains("撤回"));

        // With 20 coins in the store, the resend goes through and leaves 10.
        server.store().user(1002).coins.total_coin = 20;
        choose(activity, 0, "重发");
        assertTrue(sent(activity, 0));
        assertEquals(10, server.store().user(1002).coins.total_coin);
    }

    @Test
    public void menuCopiesRecallsWithinAMinuteAndDeletes() {
        signIn(1001);
        ChatActivity activity = open("u1003");
        sendText(activity, "第一条");
        sendText(activity, "第二条");
        assertTrue(sent(activity, 0) && sent(activity, 1));
        // A sent message still in its first minute offers copy, delete and recall, in that order.
        assertEquals(List.of("复制", "删除", "撤回"), texts(menu(activity, 0)));
        choose(activity, 0, "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一条", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Backdating the sent time by 61 seconds puts the message past the one-minute window, so
        // recall drops out of its menu.
        adapter(activity).getDatas().get(1).getMessage().setSentTime(System.currentTimeMillis() - 61_000);
        assertEquals(List.of("复制", "删除"), texts(menu(activity, 1)));

        // Recall replaces data item 0 with a system message rather than removing it, so after item
        // 1 is deleted one item remains, and reopening the chat shows it again.
        choose(activity, 0, "撤回");
        waitUntil(() -> adapter(activity).getDatas().get(0) instanceof CustomSystemMessage);
        assertEquals("你撤回了一条消息", row(activity, 0).systemMessage.getText().toString());
        choose(activity, 1, "删除");
        waitUntil(() -> adapter(activity).getDataSize() == 1);

        ChatActivity again = open("u1003");
        waitUntil(() -> adapter(again).getDataSize() == 1);
        assertEquals("你撤回了一条消息", row(again, 0).systemMessage.getText().toString());
    }

    @Test
    public void settingsRemarkFollowBlockAndReport() {
        signIn(1001);
        ChatActivity chat = open("u1003");
        click(chat, R.id.tv_setting);
        // The settings screen is started from the intent the chat launched.
        ChatSettingActivity settings = start(ChatSettingActivity.class, nextStarted());
        waitUntil(() -> "林晓雨".equals(((TextView) settings.findViewById(R.id.mTvNick)).getText().toString()));

        click(settings, R.id.mRlReMarks);
        TxReMarkDialog remark = (TxReMarkDialog) ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.et_remark)).setText("小雨");
        remark.findViewById(R.id.tv_ok).performClick();
        waitForToast("设置备注成功了~");
        // The new remark reaches the store, the conversation row in the database and the open
        // chat's title.
        assertEquals("小雨", server.store().remarks.get(1001).get(1003));
        assertEquals("小雨", DbManager.getInstance().getConversationDataDao().queryOne("u1003").getUser_remark());
        assertEquals("小雨", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        click(settings, R.id.mLlFocus);
        waitUntil(() -> settings.findViewById(R.id.mTvFocused).getVisibility() == View.VISIBLE);
        assertTrue(server.store().follows.get(1001).contains(1003));

        click(settings, R.id.mTvBlack);
        // Clicking tv_cancel in the latest dialog leads to the block, after which the button text
        // changes and the store lists 1003 among the users 1001 has blocked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> "移除拉黑".equals(((TextView) settings.findViewById(R.id.mTvBlack)).getText().toString()));
        assertTrue(server.store().blacks.get(1001).contains(1003));

        click(settings, R.id.mTvReport);
        Intent report = nextStarted();
        assertEquals(UserReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1003, report.getIntExtra("userId", 0));
        click(settings, R.id.mRlHead);
        assertEquals(UserDetailNewActivity.class.getName(), nextStarted().getComponent().getClassName());

        // without the profile (the request failed) only back does anything
        ChatSettingActivity unknown = start(ChatSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class).putExtra("account", "u9999"));
        // u9999 has no profile, so the request fails with a toast; after that no action button
        // starts an activity, while back still finishes the screen.
        waitForToast("用户不存在");
        for (int id : new int[]{R.id.mRlReMarks, R.id.mLlFocus, R.id.mRlHead, R.id.mTvBlack, R.id.mTvReport}) {
            click(unknown, id);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(unknown, R.id.iv_back);
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void noMessageGoesAcrossABlock() {
        // User 1003 blocks 1001 in the store before sign-in, so the send fails with a toast and no
        // coins are taken.
        server.store().blacks.computeIfAbsent(1003, id -> new java.util.HashSet<>()).add(1001);
        signIn(1001);
        ChatActivity activity = open("u1003");
        sendText(activity, "在吗");
        assertFalse(sent(activity, 0));
        waitForToast("对方已将你拉黑，无法发送消息");
        assertEquals(500, server.store().user(1001).coins.total_coin);
    }

    @Test
    public void wechatCardAsksThePriceOrSaysCoinsAreShort() {
        signIn(1001);
        ChatActivity rich = open("u1003");
        // Idling one second lets the card load before its WeChat section is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        holder(rich, 0).itemView.findViewById(R.id.ll_card_wx).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WechatCostDialog);

        // With the same peer, user 1001 gets the price dialog and user 1002 a different note
        // dialog, so which dialog appears depends on the signed-in user.
        signIn(1002);
        ChatActivity poor = open("u1003");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        holder(poor, 0).itemView.findViewById(R.id.ll_card_wx).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WeChatNoteDialog);
    }
}
