/*
 * Shows a user's profile page for the id passed in the intent. init works out from that id whether
 * viewers are looking at their own profile, shows either the edit entries or the action bar, and
 * attaches each list to its adapter. initData then posts the profile request; on success it stores
 * the reply in bean and fills the views through showDetail. Until bean arrives, onClick refuses
 * every action except back. Follow, remark and blacklist changes update bean only after the server
 * reports success, and closing the gift dialog reloads the whole profile.
 */
package com.talnevia.masxl.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.ChatAccostBean;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.home.RotationBean;
import com.talnevia.masxl.bean.home.StartChatBean;
import com.talnevia.masxl.bean.home.UserDetailsBean;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.dialog.ChatGuidetureManDialog;
import com.talnevia.masxl.dialog.ChatGuideRealDialog;
import com.talnevia.masxl.dialog.ChatGuideAccostDialog;
import com.talnevia.masxl.dialog.AccostNoteDialog;
import com.talnevia.masxl.dialog.AccostDialog;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.WechatCostDialog;
import com.talnevia.masxl.ui.dynamic.adapter.MomentPhotoAdapter;
import com.talnevia.masxl.ui.gift.fragment.GiftDialog;
import com.talnevia.masxl.ui.home.adapter.UserDetailBannerAdapter;
import com.talnevia.masxl.ui.home.adapter.UserDetailFlexAdapter;
import com.talnevia.masxl.ui.home.adapter.UserDetailGiftAdapter;
import com.talnevia.masxl.ui.home.adapter.UserDetailMomentAdapter;
import com.talnevia.masxl.ui.home.adapter.UserDetailQuestionAdapter;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.message.activity.UserReportActivity;
import com.talnevia.masxl.utils.AudioUtil;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 用户主页：照片和视频、资料、语音介绍、动态、礼物墙、标签、问答。看自己时显示编辑入口、没有底栏；
 * 看别人时可关注、私信、搭讪、查看微信、送礼、语音/视频通话、备注、拉黑、举报
 */
public class UserDetailNewActivity extends BaseActivity {
    @BindView(R.id.flexblelayout)
    FlexibleLayout mFlexibleLayout;
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_id)
    TextView tvID;
    @BindView(R.id.rl_ml)
    RelativeLayout rlMl;
    @BindView(R.id.tv_ml)
    TextView tvMl;
    @BindView(R.id.tv_rich)
    TextView tvRich;
    @BindView(R.id.rl_rich)
    RelativeLayout rlRich;
    @BindView(R.id.rv_moment)
    RecyclerView mRvMoment;
    @BindView(R.id.tv_identity_text)
    TextView tvIdentityText;
    @BindView(R.id.tv_gift)
    TextView mTvGift;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_title_gift)
    TextView tvTitleGift;
    @BindView(R.id.tv_title_moment)
    TextView tvTitleMoment;
    @BindView(R.id.tv_title_tags)
    TextView tvTitleTags;
    @BindView(R.id.tv_title_question)
    TextView tvTitleQuestion;
    @BindView(R.id.fl_edit)
    FrameLayout flEdit;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_phone)
    TextView tvSoundCall;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.ll_add_dt)
    LinearLayout llAddMoment;
    @BindView(R.id.ll_add_question)
    LinearLayout llAddQuestion;
    @BindView(R.id.ll_add_sign)
    LinearLayout llAddSign;
    @BindView(R.id.ll_add_tags)
    LinearLayout llAddTags;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_cost_note)
    TextView tvCostNote;
    @BindView(R.id.iv_note_edit)
    ImageView ivNoteEdit;
    @BindView(R.id.ll_accost)
    LinearLayout llAccost;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_chat_accost)
    TextView tvChatAccost;
    @BindView(R.id.tv_chat_wx)
    TextView tvChatWx;
    @BindView(R.id.tv_coupon_note)
    TextView tvCouponNote;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.iv_real_photo)
    ImageView ivRealPhoto;
    @BindView(R.id.tv_title_social)
    TextView tvTitleSocial;
    @BindView(R.id.rv_social)
    RecyclerView rvSocial;
    @BindView(R.id.ll_add_social)
    LinearLayout llAddSocial;
    @BindView(R.id.tv_title_love)
    TextView tvTitleLove;
    @BindView(R.id.rv_love_tags)
    RecyclerView rvLoveTags;
    @BindView(R.id.ll_add_love_tags)
    LinearLayout llLoveTags;
    @BindView(R.id.rv_small_photo)
    RecyclerView rvSmallPhoto;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * Wave animation for the voice intro. It is found by id in init rather than bound, and
     * playVoice's listener starts and stops it.
     */
    private LineWaveVoiceView lvv;
    /**
     * This is 0 when the intent carries no userId extra.
     */
    private int userId;
    /**
     * True when the shown id equals the signed-in id from Shareds. It decides whether the edit
     * entries or the action bar show, and whether the titles of empty sections stay visible.
     */
    private boolean isMe;
    /**
     * Null until the first detail request succeeds, and replaced on each reload; onClick checks it
     * before any action that reads it.
     */
    private UserDetailsBean bean;
    /**
     * Adapters are created once and refilled through updateItems on each load.
     */
    private final UserDetailBannerAdapter bannerAdapter = new UserDetailBannerAdapter(this);
    /**
     * Built in init rather than here, because it needs userId from the intent.
     */
    private UserDetailMomentAdapter momentAdapter;
    private final UserDetailGiftAdapter giftAdapter = new UserDetailGiftAdapter(this, false);
    private final UserDetailQuestionAdapter questionAdapter = new UserDetailQuestionAdapter(this);
    private final UserDetailFlexAdapter tagsAdapter = new UserDetailFlexAdapter(this);
    /**
     * Love tags and social entries use the flex adapter built with 1, unlike the plain tags
     * adapter.
     */
    private final UserDetailFlexAdapter loveTagsAdapter = new UserDetailFlexAdapter(this, 1);
    private final UserDetailFlexAdapter socialAdapter = new UserDetailFlexAdapter(this, 1);

    /**
     * The page reads userId with a default of 0, so callers must pass the id through here.
     */
    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_new;
    }

    @Override
    protected void init() {
        userId = getIntent().getIntExtra("userId", 0);
        isMe = userId == Shareds.getInstance().getUserId();
        lvv = findViewById(R.id.lvv);
        // Edit and add entries show only on one's own profile.
        for (View view : new View[]{flEdit, ivNoteEdit, llAddMoment, llAddQuestion, llAddSign, llAddTags, llAddSocial, llLoveTags}) {
            view.setVisibility(isMe ? View.VISIBLE : View.GONE);
        }
        // The bottom action bar, follow button and more menu show only on other users' profiles.
        for (View view : new View[]{clBottom, mTvAttention, iv_more}) {
            view.setVisibility(isMe ? View.GONE : View.VISIBLE);
        }
        mBanner.setAutoPlay(true);
        mBanner.setAdapter(bannerAdapter);
        momentAdapter = new UserDetailMomentAdapter(this, userId);
        // Tapping any gift on the wall opens the same gift dialog as the gift button.
        giftAdapter.setOnItemClickListener(position -> showGiftDialog());
        setList(mRvMoment, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), momentAdapter);
        setList(rvGift, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), giftAdapter);
        setList(rvQuestion, new LinearLayoutManager(this), questionAdapter);
        setList(rvTags, new FlexboxLayoutManager(this), tagsAdapter);
        setList(rvLoveTags, new FlexboxLayoutManager(this), loveTagsAdapter);
        setList(rvSocial, new FlexboxLayoutManager(this), socialAdapter);
        // Only the layout manager is set here; showDetail attaches a new adapter each time the
        // profile loads.
        rvSmallPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private static void setList(RecyclerView list, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Also called again when the gift dialog closes, so a later success replaces bean and
        // redraws every view.
        OkGo.<LzyResponse<UserDetailsBean>>post(ApiUrls.USER_DETAIL)
                .params("profile_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        // The reply can arrive after the page has closed; in that case the views
                        // are left alone.
                        if (isDestroyed()) {
                            return;
                        }
                        bean = response.body().data;
                        showDetail();
                    }
                });
    }

    private void showDetail() {
        showName();
        // Gender 1 selects the male sign and the selected state; any other value shows the female
        // sign. For example, gender 1 and age 24 give "♂ 24".
        mTvSex.setSelected(bean.getGender() == 1);
        mTvSex.setText((bean.getGender() == 1 ? "♂ " : "♀ ") + bean.getAge());
        mTvCity.setText(bean.getCity());
        tvID.setText("ID: " + bean.getUser_profile_id());
        tvMl.setText("魅力值 " + bean.getCharm());
        tvRich.setText("财富值 " + bean.getWealth());
        // Online, real-name and real-photo badges each show only when their flag is 1.
        llOnline.setVisibility(bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        ivRealName.setVisibility(bean.getReal_name() == 1 ? View.VISIBLE : View.GONE);
        ivRealPhoto.setVisibility(bean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        tvIdentityText.setText(bean.getReal_name() == 1 ? "已实名认证" : "未实名认证");
        showAttention();
        tvSign.setText(TextUtils.isEmpty(bean.getSelf_intro()) ? "有你的陪伴，生活才会更美好~" : bean.getSelf_intro());
        // A voice intro counts only when it has a non-empty link; a missing voice object or an
        // empty link hides the voice row.
        boolean hasVoice = bean.getVoice() != null && !TextUtils.isEmpty(bean.getVoice().getLink());
        llVoice.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        if (hasVoice) {
            // Seconds are followed by two apostrophes, so a duration of 15 gives 15''.
            tvVoiceTime.setText(bean.getVoice().getDuration() + "''");
        }
        bannerAdapter.updateItems(bean.getRotations());
        List<String> photos = new ArrayList<>();
        // The banner gets every rotation, but only rotations whose type is not 1 go into the
        // small-photo strip.
        for (RotationBean rotation : bean.getRotations()) {
            if (rotation.getType() != 1) {
                photos.add(rotation.getLink());
            }
        }
        // A fresh photo adapter replaces the previous one on each reload.
        BaseRecyclerMoreAdapter<String> photoAdapter = new MomentPhotoAdapter(this, photos);
        rvSmallPhoto.setAdapter(photoAdapter);
        photoAdapter.updateItems(photos);
        // The strip shows only with two or more photos; a lone photo is already in the banner.
        rvSmallPhoto.setVisibility(photos.size() > 1 ? View.VISIBLE : View.GONE);
        showSection(tvTitleMoment, mRvMoment, momentAdapter, bean.getMoment_pics());
        showSection(tvTitleGift, rvGift, giftAdapter, bean.getGifts());
        showSection(tvTitleTags, rvTags, tagsAdapter, bean.getTags());
        showSection(tvTitleLove, rvLoveTags, loveTagsAdapter, bean.getLove_tags());
        showSection(tvTitleSocial, rvSocial, socialAdapter, bean.getSocial());
        showSection(tvTitleQuestion, rvQuestion, questionAdapter, bean.getQuestions());
        tvCostNote.setText(bean.getCost_note());
        // An empty or null cost note hides the line instead of leaving a blank gap.
        tvCostNote.setVisibility(TextUtils.isEmpty(bean.getCost_note()) ? View.GONE : View.VISIBLE);
        tvChatWx.setVisibility(bean.getShow_wechat() == 1 ? View.VISIBLE : View.GONE);
        tvCouponNote.setVisibility(View.GONE);
    }

    /**
     * An empty section shows only on one's own profile, where its add button invites filling it.
     */
    private <T> void showSection(TextView title, RecyclerView list, BaseRecyclerMoreAdapter<T> adapter, List<T> items) {
        // A null list and an empty list count the same. The adapter still receives the list as
        // given, so stale items from an earlier load are replaced.
        boolean empty = items == null || items.isEmpty();
        // For example, another user with no questions hides both the title and the list. On one's
        // own profile the title stays while the list hides.
        title.setVisibility(empty && !isMe ? View.GONE : View.VISIBLE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.updateItems(items);
    }

    private void showName() {
        // A non-empty remark set by the viewer takes precedence over the nickname.
        mTvUsername.setText(TextUtils.isEmpty(bean.getRemark_name()) ? bean.getNick_name() : bean.getRemark_name());
    }

    private void showAttention() {
        mTvAttention.setSelected(bean.getIs_followed() == 1);
        mTvAttention.setText(bean.getIs_followed() == 1 ? "已关注" : "+ 关注");
    }

    @OnClick({R.id.tv_attention, R.id.rl_ml, R.id.rl_rich, R.id.tv_gift, R.id.fl_edit, R.id.tv_phone, R.id.fl_video,
            R.id.ll_add_dt, R.id.ll_add_question, R.id.ll_add_sign, R.id.ll_add_tags, R.id.ll_voice, R.id.tv_chat_accost,
            R.id.tv_chat_wx, R.id.ll_add_social, R.id.ll_add_love_tags, R.id.iv_more, R.id.iv_back, R.id.fl_msg})
    public void onClick(View v) {
        int id = v.getId();
        // Back works before loading finishes; every later branch reads bean, so they all wait for
        // it.
        if (id == R.id.iv_back) {
            finish();
        } else if (bean == null) {
            ToastUtil.showToast("资料加载中，请稍候");
        } else if (id == R.id.tv_attention) {
            follow();
        } else if (id == R.id.fl_msg) {
            startChat();
        } else if (id == R.id.tv_chat_accost) {
            accost();
        } else if (id == R.id.tv_chat_wx) {
            WechatCostDialog.lookWechat(this, userId, 0);
        } else if (id == R.id.tv_gift) {
            showGiftDialog();
        } else if (id == R.id.tv_phone || id == R.id.fl_video) {
            // Both call buttons share startCall; the flag is true only for the video frame.
            CallManager.getInstance().startCall(this, userId, id == R.id.fl_video);
        } else if (id == R.id.ll_voice) {
            playVoice();
        } else if (id == R.id.iv_more) {
            showMore();
        } else if (id == R.id.rl_ml) {
            ToastUtil.showToast("魅力值：收到的礼物越多，魅力值越高");
        } else if (id == R.id.rl_rich) {
            ToastUtil.showToast("财富值：送出的礼物越多，财富值越高");
        } else {
            ToastUtil.showToast("资料编辑暂未开放");
        }
    }

    private void follow() {
        // op is the state being requested: 1 follows when not yet followed, and 0 unfollows. bean
        // and the button change only on success, so a failed request leaves both as they were.
        int op = bean.getIs_followed() == 1 ? 0 : 1;
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", userId)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        bean.setIs_followed(op);
                        showAttention();
                    }
                });
    }

    private void startChat() {
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)
                .params("chat_user_id", userId)
                .params("from", "6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        // Auto messages are handed to ChatActivity only when the list is
                        // non-empty; the list object itself goes into the bundle as a
                        // Serializable.
                        List<?> autoBeans = response.body().data.getAutoMsgs();
                        if (autoBeans != null && autoBeans.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean", (Serializable) autoBeans);
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        // A server error carries its own code. Any other exception maps to 0,
                        // which adds nothing beyond what super.onError does.
                        int code = response.getException() instanceof MyServerException ? ((MyServerException) response.getException()).getCode() : 0;
                        // Three codes each open a guide dialog, and any other non-zero server code
                        // shows the server's message as a toast.
                        if (code == 400005) {
                            new ChatGuideRealDialog(mContext).show();
                        } else if (code == 400011) {
                            new ChatGuidetureManDialog(mContext).show();
                        } else if (code == 3000003) {
                            new ChatGuideAccostDialog(mContext).show();
                        } else if (code != 0) {
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                        }
                    }
                });
    }

    /**
     * Says hello with a gift: on success the hello button goes and the gift pops up in the middle.
     */
    private void accost() {
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST)
                .params("chat_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        // The hello button hides as soon as the request succeeds, even when no
                        // gift image comes back.
                        tvChatAccost.setVisibility(View.GONE);
                        ChatAccostBean accost = response.body().data;
                        if (accost == null || TextUtils.isEmpty(accost.getGift_show_image())) {
                            return;
                        }
                        ImageView gift = ivGift;
                        ImageLoadeUtils.loadImage(mContext, accost.getGift_show_image(), gift);
                        gift.setVisibility(View.VISIBLE);
                        // Alpha is reset to 1 so that a second hello after a finished fade is
                        // visible. The gift scales from 0 to full size over 1000 ms, then fades
                        // out over another 1000 ms, then hides.
                        gift.setAlpha(1f);
                        gift.setScaleX(0f);
                        gift.setScaleY(0f);
                        gift.animate().scaleX(1f).scaleY(1f).setDuration(1000).withEndAction(() ->
                                gift.animate().alpha(0f).setDuration(1000).withEndAction(() -> gift.setVisibility(View.GONE)));
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        super.onError(response);
                        MyServerException exception = response.getException() instanceof MyServerException ? (MyServerException) response.getException() : null;
                        // Code 100009 opens AccostNoteDialog. Code 400015 with a ChatAccostBean
                        // payload opens AccostDialog at the hello button. Any other error gets
                        // only super.onError.
                        if (exception != null && exception.getCode() == 100009) {
                            new AccostNoteDialog(mContext).show();
                        } else if (exception != null && exception.getCode() == 400015 && exception.getData() instanceof ChatAccostBean) {
                            // location receives the hello button's x and y in screen pixels, which
                            // AccostDialog uses to place itself; the button hides when that dialog
                            // calls its listener.
                            int[] location = new int[2];
                            tvChatAccost.getLocationOnScreen(location);
                            AccostDialog dialog = new AccostDialog(mContext, (ChatAccostBean) exception.getData(), userId, 1, location);
                            dialog.setListener(() -> tvChatAccost.setVisibility(View.GONE));
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * The gift wall reloads when the dialog closes, so a gift just sent shows.
     */
    private void showGiftDialog() {
        GiftDialog dialog = new GiftDialog(this);
        dialog.setOnDismissListener(d -> initData());
        // Reads bean, which onClick has checked. Gift-wall taps can only come from items that
        // showDetail filled after bean loaded.
        dialog.showDialog(bean.getIm_account(), userId, bean.getNick_name());
    }

    private void playVoice() {
        // A tap while the wave is playing stops playback instead of starting it again.
        if (lvv.isPlaying()) {
            AudioUtil.getInstance().stop();
            return;
        }
        AudioUtil.getInstance().playVoice(this, bean.getVoice().getLink());
        // The wave starts only when haveWindowPermission reports that permission was granted, and
        // it stops on onStop.
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void onDuration(int duration) {
            }

            @Override
            public void onStop() {
                lvv.stopPlay();
            }

            @Override
            public void haveWindowPermission(boolean granted) {
                if (granted) {
                    lvv.startPlay();
                }
            }
        });
    }

    private void showMore() {
        // The middle entry's label follows the current blacklist state. which 0 sets the remark, 1
        // toggles the blacklist, and any other value opens the report page.
        String[] items = {"设置备注", bean.getIs_black() == 1 ? "移出黑名单" : "拉黑", "举报"};
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            if (which == 0) {
                showRemark();
            } else if (which == 1) {
                black();
            } else {
                Intent intent = new Intent(this, UserReportActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        }).show();
    }

    private void showRemark() {
        EditText input = new EditText(this);
        // The field is prefilled with the current remark, which may be empty.
        input.setText(bean.getRemark_name());
        new AlertDialog.Builder(this).setTitle("设置备注").setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The text is trimmed. An empty remark is still sent, and showName then falls
                    // back to the nickname.
                    String remark = input.getText().toString().trim();
                    OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_REMARK)
                            .params("to_user_id", userId)
                            .params("remark_name", remark)
                            .tag(this)
                            .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                                    bean.setRemark_name(remark);
                                    showName();
                                }
                            });
                }).show();
    }

    private void black() {
        // The target state 1 posts to USER_BLACK_ADD and 0 posts to USER_BLACK_REMOVE. Both send
        // the same black_user_id, and the menu label follows bean after success.
        int black = bean.getIs_black() == 1 ? 0 : 1;
        OkGo.<LzyResponse<CommonBean>>post(black == 1 ? ApiUrls.USER_BLACK_ADD : ApiUrls.USER_BLACK_REMOVE)
                .params("black_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        bean.setIs_black(black);
                        ToastUtil.showToast(black == 1 ? "已拉黑" : "已移出黑名单");
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the page leaves the foreground, for example when a chat or call
        // screen opens on top of it.
        AudioUtil.getInstance().stop();
    }
}
