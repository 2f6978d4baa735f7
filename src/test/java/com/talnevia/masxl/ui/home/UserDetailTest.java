/*
 * Robolectric tests that drive the profile screen and the moments list against the server's store,
 * then check both the views and the stored counters (fans, follows, coins, charm) that each action
 * changes. The helpers sign a user in by writing the id and a store-issued token into Shareds, and
 * start an activity for a target user id, waiting until its header text is filled. They step the
 * main looper around every tap so posted work runs before the next assertion. Dialogs are read
 * through ShadowDialog's latest dialog, so each lookup sees only the dialog opened most recently.
 */
package com.talnevia.masxl.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnevia.masxl.AppTest;
import com.talnevia.masxl.R;
import com.talnevia.masxl.bean.home.RotationBean;
import com.talnevia.masxl.dialog.ChatGuideAccostDialog;
import com.talnevia.masxl.dialog.WeChatNoteDialog;
import com.talnevia.masxl.dialog.WechatCostDialog;
import com.talnevia.masxl.ui.home.adapter.UserDetailBannerAdapter;
import com.talnevia.masxl.ui.dynamic.activity.DynamicDetailsActivity;
import com.talnevia.masxl.ui.dynamic.activity.UserDynamicActivity;
import com.talnevia.masxl.ui.gift.fragment.GiftDialog;
import com.talnevia.masxl.ui.main.VideoPlayActivity;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.view.LineWaveVoiceView;
import com.talnevia.masxl.view.SmallGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserDetailTest extends AppTest {

    /**
     * Writes both the user id and a token that the store issues for that id into the Shareds
     * singleton, so requests the screens make count as that user; the user's profile is not copied
     * into Shareds here.
     */
    private void signIn(int userId) {
        Shareds.getInstance().setUserId(userId);
        Shareds.getInstance().setToken(server.store().signIn(userId));
    }

    /**
     * The target goes in as the "userId" extra. The wait is on the ID text for the profile screen
     * and on the title for any other screen, since a non-empty header shows the first load has
     * reached the views; asserting earlier would read blank texts.
     */
    private static <T extends Activity> T open(Class<T> type, int userId) {
        T activity = start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("userId", userId));
        waitUntil(() -> text(activity.findViewById(type == UserDetailNewActivity.class ? R.id.tv_id : R.id.tv_title)).length() > 0);
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Advancing the main looper a second first puts each click at least a second of looper time
     * after the one before. Idling after the click runs whatever the click posted, such as the UI
     * update of a finished request.
     */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keeps polling while the latest dialog is of another type or not yet showing, so an older
     * dialog never satisfies the wait and the caller gets the newest instance.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out, so
     * the list is scrolled there and the looper idled first; otherwise reading itemView would
     * throw for an off-screen row.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The pager of the image viewer that Utils.lookImage shows. */
    private static ViewPager2 viewer() {
        // Takes the latest dialog's content view and casts its first child to the pager.
        return (ViewPager2) ((ViewGroup) dialog(Dialog.class).findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reads the total straight from the store, not from the screen, so the check is on what the
     * server charged.
     */
    private int coins(int userId) {
        return server.store().user(userId).coins.total_coin;
    }

    @Test
    public void otherProfileShowsAndFollowsAndUnfollows() {
        signIn(1001);
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1003);
        assertEquals("林晓雨", text(activity.mTvUsername));
        assertEquals("杭州", text(activity.mTvCity));
        assertEquals("ID: 881003", text(activity.tvID));
        assertEquals("魅力值 1280", text(activity.tvMl));
        assertEquals("视频通话 60金币/分钟", text(activity.tvCostNote));
        assertEquals(View.VISIBLE, activity.clBottom.getVisibility());
        assertEquals(View.GONE, activity.flEdit.getVisibility());
        assertEquals(View.GONE, activity.llAddSign.getVisibility());
        assertEquals(2, activity.rvGift.getAdapter().getItemCount());
        assertEquals(3, activity.rvTags.getAdapter().getItemCount());
        assertEquals(1, activity.rvQuestion.getAdapter().getItemCount());
        assertEquals("+ 关注", text(activity.mTvAttention));

        // Worked numbers: following 1003 raises its fans from 4 to 5 and 1001's follows from 3 to
        // 4; the second tap puts both back to 4 and 3.
        tap(activity.mTvAttention);
        waitUntil(() -> text(activity.mTvAttention).equals("已关注"));
        assertEquals(5, server.store().user(1003).fans_num);
        assertEquals(4, server.store().user(1001).follow_num);
        tap(activity.mTvAttention);
        waitUntil(() -> text(activity.mTvAttention).equals("+ 关注"));
        assertEquals(4, server.store().user(1003).fans_num);
        assertEquals(3, server.store().user(1001).follow_num);

        // The message button here shows the greeting guide dialog; the toast check only proves
        // that the refusal toast was not the one shown.
        tap(activity.findViewById(R.id.fl_msg));
        dialog(ChatGuideAccostDialog.class);
        assertNotEquals("先心动一下对方吧", ShadowToast.getTextOfLatestToast());

        // The first moment row opens the moments list of the same user, with 1003 passed as its
        // "userId" extra.
        tap(activity.mRvMoment.findViewHolderForAdapterPosition(0).itemView);
        Intent moments = nextStarted();
        assertEquals(UserDynamicActivity.class.getName(), moments.getComponent().getClassName());
        assertEquals(1003, moments.getIntExtra("userId", 0));
    }

    @Test
    public void ownProfileShowsTheEditorsAndNoBar() {
        signIn(1001);
        // On one's own profile the follow and chat bar is hidden and the edit and sign controls
        // show; the gift title shows while the gift wall itself stays hidden.
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1001);
        assertEquals(View.GONE, activity.clBottom.getVisibility());
        assertEquals(View.GONE, activity.mTvAttention.getVisibility());
        assertEquals(View.VISIBLE, activity.flEdit.getVisibility());
        assertEquals(View.VISIBLE, activity.llAddSign.getVisibility());
        assertEquals(View.VISIBLE, activity.tvTitleGift.getVisibility());
        assertEquals(View.GONE, activity.rvGift.getVisibility());
        // the moment under review counts for its author
        assertEquals(View.VISIBLE, activity.mRvMoment.getVisibility());
    }

    @Test
    public void wechatIsPaidForOnceWithCoins() {
        signIn(1001);
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1003);
        // Worked numbers: user 1001 starts with 500 coins, the balance the gift test reads, so 412
        // after confirming means a single charge of 88 coins.
        tap(activity.tvChatWx);
        tap(dialog(WechatCostDialog.class).findViewById(R.id.tv_ok));
        waitForToast("TA的微信：xiaoyu_1003（已复制）");
        assertEquals(412, coins(1001));

        // Clearing ShadowDialog's record lets the null check below prove that the second tap
        // opened no dialog at all; the contact toast still appears and the balance stays at 412,
        // so the contact is paid for once.
        ShadowDialog.reset();
        tap(activity.tvChatWx);
        waitForToast("TA的微信：xiaoyu_1003（已复制）");
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(412, coins(1001));
    }

    @Test
    public void wechatWithTooFewCoinsShowsTheNote() {
        // User 1002 holds 20 coins, too few for the contact; the note dialog appears in place of
        // the cost dialog and the balance is left at 20.
        signIn(1002);
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1003);
        tap(activity.tvChatWx);
        assertEquals("金币不足，请先充值", text(dialog(WeChatNoteDialog.class).findViewById(R.id.tv_title)));
        assertEquals(20, coins(1002));
    }

    @Test
    public void giftSpendsCoinsAndJoinsTheWall() {
        signIn(1001);
        // User 1004 starts with no gift title shown. Sending with nothing selected only toasts;
        // the first gift then costs 10 coins, 500 to 490, the receiver's charm reads 870 and its
        // gift wall gains its one entry.
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1004);
        assertEquals(View.GONE, activity.tvTitleGift.getVisibility());
        tap(activity.mTvGift);
        GiftDialog gifts = dialog(GiftDialog.class);
        waitUntil(() -> text(gifts.findViewById(R.id.tv_coin)).equals("余额：500金币"));
        tap(gifts.findViewById(R.id.tv_send));
        assertEquals("请选择礼物", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(row(gifts.findViewById(R.id.rv_gift), 0));
        tap(gifts.findViewById(R.id.tv_send));
        waitForToast("赠送成功");
        assertEquals(490, coins(1001));
        waitUntil(() -> text(activity.tvMl).equals("魅力值 870"));
        assertEquals(1, activity.rvGift.getAdapter().getItemCount());
        // Reopening the sender's own profile shows the wealth value after the gift.
        assertEquals("财富值 130", text(open(UserDetailNewActivity.class, 1001).tvRich));
    }

    @Test
    public void giftWithTooFewCoinsIsRefused() {
        signIn(1002);
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1003);
        tap(activity.mTvGift);
        GiftDialog gifts = dialog(GiftDialog.class);
        // The gift list loads on its own, so the test waits for all four gifts before picking the
        // last, at index 3, which 1002's 20 coins cannot pay for; the refusal keeps the dialog
        // open and the balance at 20.
        waitUntil(() -> ((RecyclerView) gifts.findViewById(R.id.rv_gift)).getAdapter().getItemCount() == 4);
        tap(row(gifts.findViewById(R.id.rv_gift), 3));
        tap(gifts.findViewById(R.id.tv_send));
        waitForToast("金币不足，请先充值");
        assertEquals(20, coins(1002));
        assertTrue(gifts.isShowing());
    }

    @Test
    public void moreMenuSetsARemarkAndBlocks() {
        signIn(1001);
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1003);
        // In the more menu item 0 opens the remark dialog and item 1 blocks; the saved remark
        // replaces the name on the page.
        tap(activity.iv_more);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // After clicking item 0 the latest alert dialog is the remark dialog, whose view is the
        // EditText, not the menu.
        AlertDialog remark = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(remark).getView()).setText("小雨");
        tap(remark.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> text(activity.mTvUsername).equals("小雨"));

        tap(activity.iv_more);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitForToast("已拉黑");

        // A fresh screen shows that the remark and the block were stored: the name is still the
        // remark, and item 1 now reads as the unblock action, which undoes the block.
        UserDetailNewActivity again = open(UserDetailNewActivity.class, 1003);
        assertEquals("小雨", text(again.mTvUsername));
        tap(again.iv_more);
        assertEquals("移出黑名单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitForToast("已移出黑名单");
    }

    @Test
    public void bannerOpensPhotosAndTheVideoAndTheVoicePlays() {
        signIn(1001);
        UserDetailNewActivity activity = open(UserDetailNewActivity.class, 1003);
        // The banner's first child is its ViewPager2, whose own first child is the RecyclerView
        // holding the pages; pages are reached through it with row.
        ViewPager2 pager = (ViewPager2) activity.mBanner.getChildAt(0);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Page 0 of this user's banner is the video, shown paused; tapping it opens the full
        // player with the video's link, where it is paused too.
        SmallGSYVideoPlayer player = row(pages, 0).findViewById(R.id.player);
        assertEquals("暂停", text(player.getStartButton()));
        tap(player);
        Intent video = nextStarted();
        assertEquals(server.url() + "/media/video/1003.mp4", video.getStringExtra("link"));
        VideoPlayActivity play = start(VideoPlayActivity.class, video);
        assertEquals("暂停", text(((SmallGSYVideoPlayer) play.findViewById(R.id.player)).getStartButton()));

        // Worked example: with the video at banner position 0 and photos at 1 and 2, position 2
        // opens the viewer at index 1 of 3.
        pager.setCurrentItem(2, false);
        tap(row(pages, 2).findViewById(R.id.iv_img));
        ViewPager2 viewer = viewer();
        assertEquals(3, viewer.getAdapter().getItemCount());
        assertEquals(1, viewer.getCurrentItem());
        // a video after the photos shifts none of them
        ((UserDetailBannerAdapter) pager.getAdapter()).updateItems(new Gson().fromJson("[{link:'/1.png',type:0},"
                + "{link:'/2.png',type:0},{link:'/v.mp4',type:1}]", new TypeToken<List<RotationBean>>() {}.getType()));
        // Now the photos sit at positions 0 and 1 with the video at 2, and position 1 also opens
        // index 1; both cases fit subtracting the videos that come before the tapped page.
        pager.setCurrentItem(1, false);
        tap(row(pages, 1).findViewById(R.id.iv_img));
        assertEquals(1, viewer().getCurrentItem());

        // ShadowMediaPlayer needs media info for a data source before it can be set, so the voice
        // URL is registered with a 12000 ms duration and no preparation delay; the first tap
        // starts the wave and the second stops it.
        String voice = server.url() + "/media/voice/1003.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(voice)), new ShadowMediaPlayer.MediaInfo(12000, 0));
        LineWaveVoiceView wave = activity.findViewById(R.id.lvv);
        tap(activity.llVoice);
        waitUntil(wave::isPlaying);
        tap(activity.llVoice);
        assertEquals(false, wave.isPlaying());
    }

    @Test
    public void momentsListLikesFollowsAndOpens() {
        signIn(1001);
        // The fresh list must hold all four of 1003's moments before rows are read; row 1 is a
        // video with 30 likes, and a like raises it to 31.
        UserDynamicActivity activity = open(UserDynamicActivity.class, 1003);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        View video = row(list, 1);
        TextView praise = video.findViewById(R.id.tv_praise);
        assertEquals("30", text(praise));
        tap(praise);
        waitUntil(() -> text(praise).equals("31"));
        // the server keeps the like: a fresh list shows it, and unliking there takes it back
        UserDynamicActivity again = open(UserDynamicActivity.class, 1003);
        RecyclerView list2 = again.findViewById(R.id.rv_list);
        waitUntil(() -> list2.getAdapter().getItemCount() == 4);
        // The kept like also shows as selected, and tapping it here brings the count back to 30.
        TextView praise2 = row(list2, 1).findViewById(R.id.tv_praise);
        assertEquals("31", text(praise2));
        assertTrue(praise2.isSelected());
        tap(praise2);
        waitUntil(() -> text(praise2).equals("30"));

        // The follow button in a row follows the moment's author, so 1003's fans go from 4 to 5 in
        // the store.
        tap(video.findViewById(R.id.tv_attention));
        waitUntil(() -> text(video.findViewById(R.id.tv_attention)).equals("已关注"));
        assertEquals(5, server.store().user(1003).fans_num);

        // Row 3 is moment 1: its comment button opens the detail with "momentId" 1, its body opens
        // the author's profile, and its second photo opens the viewer at index 1; the gift button
        // on row 2 opens the gift dialog.
        tap(row(list, 3).findViewById(R.id.tv_comment));
        assertEquals(1, nextStarted().getIntExtra("momentId", 0));
        tap(row(list, 3).findViewById(R.id.cl_main));
        assertEquals(UserDetailNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(row((RecyclerView) row(list, 3).findViewById(R.id.rv_photo), 1));
        assertEquals(1, (viewer()).getCurrentItem());
        tap(row(list, 2).findViewById(R.id.iv_gift));
        dialog(GiftDialog.class);
    }

    @Test
    public void momentUnderReviewShowsOnlyToItsAuthor() {
        // Seen by 1003, user 1001's moments show the empty view; seen by 1001, the list has two
        // rows and row 1 carries the review status label, under the own-moments title.
        signIn(1003);
        UserDynamicActivity other = open(UserDynamicActivity.class, 1001);
        waitUntil(() -> other.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);

        signIn(1001);
        UserDynamicActivity own = open(UserDynamicActivity.class, 1001);
        RecyclerView list = own.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_status).getVisibility());
        assertEquals("我的动态", text(own.findViewById(R.id.tv_title)));
    }
}
