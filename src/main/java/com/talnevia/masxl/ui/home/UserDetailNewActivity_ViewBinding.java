/*
 * Connects UserDetailNewActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Unbinder contract. The constructor finds each layout id under a root view, casts
 * it to the field's declared type and stores it on the activity. For nineteen of these views it
 * also installs a debouncing listener that sends every click to the activity's single
 * onClick(View). Those nineteen views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind nulls every activity field and listener reference, and it
 * may run only once per binding, after construction.
 */
package com.talnevia.masxl.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;
import com.gavin.view.flexible.FlexibleLayout;
import com.to.aboomy.pager2banner.Banner;

/**
 * Holds the target activity and the clickable views between construction and unbind; the activity
 * field also serves as the "still bound" flag that unbind checks.
 */
public class UserDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind clears it before anything
     * else, so a second call is rejected.
     */
    private UserDetailNewActivity activity;
    /**
     * Each of these View fields keeps a clickable view only so unbind can remove its listener;
     * iv_back and fl_msg have no activity field, so backView and msgView are their only references
     * here.
     */
    private View attentionView;
    private View mlView;
    private View richView;
    private View giftView;
    private View editView;
    private View phoneView;
    private View videoView;
    private View addMomentView;
    private View addQuestionView;
    private View addSignView;
    private View addTagsView;
    private View voiceView;
    private View chatAccostView;
    private View chatWxView;
    private View addSocialView;
    private View addLoveTagsView;
    private View moreView;
    private View backView;
    private View msgView;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * window; the layout must already be set on the activity, or the required lookups fail.
     */
    @UiThread
    public UserDetailNewActivity_ViewBinding(UserDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * An explicit root limits lookups to one subtree. Each required lookup throws an
     * IllegalStateException carrying its description string when the id is absent, and castView
     * throws when the view is not of the declared class. A layout change that drops or retypes a
     * view therefore fails here at bind time rather than later.
     */
    @UiThread
    public UserDetailNewActivity_ViewBinding(final UserDetailNewActivity target, View source) {
        // Stored first so unbind can reach the activity after the constructor argument is gone.
        this.activity = target;

        // Plain fields: findRequiredViewAsType does lookup and cast in one step and attaches no
        // listener.
        target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);

        // Views that need both a field and a click handler are fetched untyped first, then cast
        // separately for the field, and the untyped reference is kept for unbind. The description
        // names both uses, so a missing-id error points at each.
        View tvAttentionView = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
        target.mTvAttention = Utils.castView(tvAttentionView, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
        attentionView = tvAttentionView;
        // The listener captures target, so the view holds the activity until unbind detaches it;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        tvAttentionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nineteen listeners call the same onClick, so the activity must tell the
                // source apart itself, for example by v.getId().
                target.onClick(v);
            }
        });
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", TextView.class);

        View rlMlView = Utils.findRequiredView(source, R.id.rl_ml, "field 'rlMl' and method 'onClick'");
        target.rlMl = Utils.castView(rlMlView, R.id.rl_ml, "field 'rlMl'", RelativeLayout.class);
        mlView = rlMlView;
        rlMlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_ml and tv_rich are bound without listeners; only the enclosing rl_ml and rl_rich get
        // handlers.
        target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
        target.tvRich = Utils.findRequiredViewAsType(source, R.id.tv_rich, "field 'tvRich'", TextView.class);

        View rlRichView = Utils.findRequiredView(source, R.id.rl_rich, "field 'rlRich' and method 'onClick'");
        target.rlRich = Utils.castView(rlRichView, R.id.rl_rich, "field 'rlRich'", RelativeLayout.class);
        richView = rlRichView;
        rlRichView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvMoment = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'mRvMoment'", RecyclerView.class);
        target.tvIdentityText = Utils.findRequiredViewAsType(source, R.id.tv_identity_text, "field 'tvIdentityText'", TextView.class);

        View tvGiftView = Utils.findRequiredView(source, R.id.tv_gift, "field 'mTvGift' and method 'onClick'");
        target.mTvGift = Utils.castView(tvGiftView, R.id.tv_gift, "field 'mTvGift'", TextView.class);
        giftView = tvGiftView;
        tvGiftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvTitleGift = Utils.findRequiredViewAsType(source, R.id.tv_title_gift, "field 'tvTitleGift'", TextView.class);
        target.tvTitleMoment = Utils.findRequiredViewAsType(source, R.id.tv_title_moment, "field 'tvTitleMoment'", TextView.class);
        target.tvTitleTags = Utils.findRequiredViewAsType(source, R.id.tv_title_tags, "field 'tvTitleTags'", TextView.class);
        target.tvTitleQuestion = Utils.findRequiredViewAsType(source, R.id.tv_title_question, "field 'tvTitleQuestion'", TextView.class);

        View flEditView = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
        target.flEdit = Utils.castView(flEditView, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
        editView = flEditView;
        flEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);

        // The id tv_phone is stored in the field tvSoundCall, so the id seen in onClick for this
        // view is R.id.tv_phone.
        View tvPhoneView = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvSoundCall' and method 'onClick'");
        target.tvSoundCall = Utils.castView(tvPhoneView, R.id.tv_phone, "field 'tvSoundCall'", TextView.class);
        phoneView = tvPhoneView;
        tvPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View flVideoView = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onClick'");
        target.flVideo = Utils.castView(flVideoView, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        videoView = flVideoView;
        flVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Id ll_add_dt maps to the field llAddMoment and to the addMomentView reference.
        View llAddDtView = Utils.findRequiredView(source, R.id.ll_add_dt, "field 'llAddMoment' and method 'onClick'");
        target.llAddMoment = Utils.castView(llAddDtView, R.id.ll_add_dt, "field 'llAddMoment'", LinearLayout.class);
        addMomentView = llAddDtView;
        llAddDtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llAddQuestionView = Utils.findRequiredView(source, R.id.ll_add_question, "field 'llAddQuestion' and method 'onClick'");
        target.llAddQuestion = Utils.castView(llAddQuestionView, R.id.ll_add_question, "field 'llAddQuestion'", LinearLayout.class);
        addQuestionView = llAddQuestionView;
        llAddQuestionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llAddSignView = Utils.findRequiredView(source, R.id.ll_add_sign, "field 'llAddSign' and method 'onClick'");
        target.llAddSign = Utils.castView(llAddSignView, R.id.ll_add_sign, "field 'llAddSign'", LinearLayout.class);
        addSignView = llAddSignView;
        llAddSignView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llAddTagsView = Utils.findRequiredView(source, R.id.ll_add_tags, "field 'llAddTags' and method 'onClick'");
        target.llAddTags = Utils.castView(llAddTagsView, R.id.ll_add_tags, "field 'llAddTags'", LinearLayout.class);
        addTagsView = llAddTagsView;
        llAddTagsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View llVoiceView = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
        target.llVoice = Utils.castView(llVoiceView, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        voiceView = llVoiceView;
        llVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.tvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'tvCostNote'", TextView.class);
        target.ivNoteEdit = Utils.findRequiredViewAsType(source, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
        // llAccost is bound as a plain field; the clickable chat buttons below, tv_chat_accost and
        // tv_chat_wx, get their own listeners.
        target.llAccost = Utils.findRequiredViewAsType(source, R.id.ll_accost, "field 'llAccost'", LinearLayout.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);

        View tvChatAccostView = Utils.findRequiredView(source, R.id.tv_chat_accost, "field 'tvChatAccost' and method 'onClick'");
        target.tvChatAccost = Utils.castView(tvChatAccostView, R.id.tv_chat_accost, "field 'tvChatAccost'", TextView.class);
        chatAccostView = tvChatAccostView;
        tvChatAccostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvChatWxView = Utils.findRequiredView(source, R.id.tv_chat_wx, "field 'tvChatWx' and method 'onClick'");
        target.tvChatWx = Utils.castView(tvChatWxView, R.id.tv_chat_wx, "field 'tvChatWx'", TextView.class);
        chatWxView = tvChatWxView;
        tvChatWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
        target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
        target.ivRealPhoto = Utils.findRequiredViewAsType(source, R.id.iv_real_photo, "field 'ivRealPhoto'", ImageView.class);
        target.tvTitleSocial = Utils.findRequiredViewAsType(source, R.id.tv_title_social, "field 'tvTitleSocial'", TextView.class);
        target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
        View llAddSocialView = Utils.findRequiredView(source, R.id.ll_add_social, "field 'llAddSocial' and method 'onClick'");
        target.llAddSocial = Utils.castView(llAddSocialView, R.id.ll_add_social, "field 'llAddSocial'", LinearLayout.class);
        addSocialView = llAddSocialView;
        llAddSocialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleLove = Utils.findRequiredViewAsType(source, R.id.tv_title_love, "field 'tvTitleLove'", TextView.class);
        target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
        // Id ll_add_love_tags maps to the field llLoveTags, while the reference kept for unbind is
        // addLoveTagsView.
        View llAddLoveTagsView = Utils.findRequiredView(source, R.id.ll_add_love_tags, "field 'llLoveTags' and method 'onClick'");
        target.llLoveTags = Utils.castView(llAddLoveTagsView, R.id.ll_add_love_tags, "field 'llLoveTags'", LinearLayout.class);
        addLoveTagsView = llAddLoveTagsView;
        llAddLoveTagsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvSmallPhoto = Utils.findRequiredViewAsType(source, R.id.rv_small_photo, "field 'rvSmallPhoto'", RecyclerView.class);

        View ivMoreView = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(ivMoreView, R.id.iv_more, "field 'iv_more'", ImageView.class);
        moreView = ivMoreView;
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for clicks: the description names just the method, and no activity field
        // receives the view, so the activity reaches it only through the View passed to onClick.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like iv_back, fl_msg is looked up only to attach the listener.
        msgView = Utils.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
        msgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared so the rest of the method can still null
        // the activity's fields.
        UserDetailNewActivity target = this.activity;
        // A second unbind ends here with an explicit exception instead of a NullPointerException
        // further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling the activity's fields drops its references to views of the released layout; any
        // later access to them in the activity yields null.
        target.mFlexibleLayout = null;
        target.mScrollView = null;
        target.clBottom = null;
        target.rvGift = null;
        target.rvQuestion = null;
        target.rvTags = null;
        target.mBanner = null;
        target.mTvUsername = null;
        target.mTvAttention = null;
        target.mTvSex = null;
        target.llOnline = null;
        target.ivVoice = null;
        target.mTvCity = null;
        target.tvID = null;
        target.rlMl = null;
        target.tvMl = null;
        target.tvRich = null;
        target.rlRich = null;
        target.mRvMoment = null;
        target.tvIdentityText = null;
        target.mTvGift = null;
        target.tvSign = null;
        target.tvTitleGift = null;
        target.tvTitleMoment = null;
        target.tvTitleTags = null;
        target.tvTitleQuestion = null;
        target.flEdit = null;
        target.tvMsg = null;
        target.tvSoundCall = null;
        target.flVideo = null;
        target.llAddMoment = null;
        target.llAddQuestion = null;
        target.llAddSign = null;
        target.llAddTags = null;
        target.llVoice = null;
        target.tvVoiceTime = null;
        target.tvCostNote = null;
        target.ivNoteEdit = null;
        target.llAccost = null;
        target.ivGift = null;
        target.tvChatAccost = null;
        target.tvChatWx = null;
        target.tvCouponNote = null;
        target.ivRealName = null;
        target.ivRealPhoto = null;
        target.tvTitleSocial = null;
        target.rvSocial = null;
        target.llAddSocial = null;
        target.tvTitleLove = null;
        target.rvLoveTags = null;
        target.llLoveTags = null;
        target.rvSmallPhoto = null;
        target.iv_more = null;

        // Removing each listener breaks the view-to-activity link held through the listener's
        // captured target. These fields are non-null here because the constructor either assigned
        // every one of them or threw, and in that case no binding exists to unbind.
        attentionView.setOnClickListener(null);
        attentionView = null;
        mlView.setOnClickListener(null);
        mlView = null;
        richView.setOnClickListener(null);
        richView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        editView.setOnClickListener(null);
        editView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        addMomentView.setOnClickListener(null);
        addMomentView = null;
        addQuestionView.setOnClickListener(null);
        addQuestionView = null;
        addSignView.setOnClickListener(null);
        addSignView = null;
        addTagsView.setOnClickListener(null);
        addTagsView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        chatAccostView.setOnClickListener(null);
        chatAccostView = null;
        chatWxView.setOnClickListener(null);
        chatWxView = null;
        addSocialView.setOnClickListener(null);
        addSocialView = null;
        addLoveTagsView.setOnClickListener(null);
        addLoveTagsView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        // backView and msgView are cleared the same way, although the activity never held them.
        backView.setOnClickListener(null);
        backView = null;
        msgView.setOnClickListener(null);
        msgView = null;
    }
}
