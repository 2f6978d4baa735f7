package com.talnevia.masxl.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;
import com.talnevia.masxl.view.AutoPollRecyclerView;
import com.talnevia.masxl.view.CirImageView;
import com.talnevia.masxl.view.DragView.BaseDragView;
import com.talnevia.masxl.view.SmallGSYVideoPlayer;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Connects VideoCallActivity's call-screen layout to forty fields on the activity and routes
 * fourteen tappable views to its single onClick(View). The constructor looks up each view by id
 * and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field and attaches a debounced listener that passes the tapped view on. unbind reverses this: it
 * nulls every activity field, detaches each stored listener and drops the stored views, and it may
 * run only once per binding.
 */
public class VideoCallActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and cleared first in unbind; its null state also
     * guards against a second unbind.
     */
    private VideoCallActivity target;

    /**
     * Each of the fourteen View fields below holds one clickable view so unbind can remove its
     * listener later; none of them is read anywhere else in this class.
     */
    private View headView;

    private View callAcceptView;

    private View callingStopView;

    private View smallView;

    private View changeView;

    private View soundView;

    private View faceView;

    private View giftView;

    private View heartValueView;

    private View mainPayView;

    private View privateCallView;

    private View privateModeView;

    private View callCancelView;

    private View fastPayView;

    /**
     * Binds against the activity's own window decor view, so the layout must already be attached
     * to the window or the required lookups fail.
     */
    @UiThread
    public VideoCallActivity_ViewBinding(VideoCallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view to search; target is final so the anonymous listeners below can
     * capture it.
     */
    @UiThread
    public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is looked up, cast into the activity field,
        // remembered in its own field and given a listener, then the variable is overwritten by
        // the next lookup.
        View view;
        // Plain fields use findRequiredViewAsType, which fails at bind time if the id is missing
        // or the view has a different type, so a broken layout shows up here and not later as a
        // null.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.smallPlayer = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'smallPlayer'", SmallGSYVideoPlayer.class);
        target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
        // Clickable fields take two steps: findRequiredView fetches the untyped view and castView
        // types it for the field, so one View object is both the field value and the listener
        // host.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
        headView = view;
        // Butter Knife's debouncing listener can drop a repeated tap before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view along. Every listener in this class calls the same
                // onClick, so the activity must tell the buttons apart from this argument.
                target.onClick(p0);
            }
        });
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CirImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        // lineCity is stored as a plain View with no cast, so a view of any type under that id
        // will bind.
        target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        // Field names do not always follow the ids: tv_invitate_text fills mTvInviteText, and
        // further down cl_content fills clFlyAnim and layout_svga fills mSVGAImageView, so search
        // by id when editing the layout.
        target.mTvInviteText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInviteText'", TextView.class);
        target.tvIsOpenPrivate = Utils.findRequiredViewAsType(source, R.id.tv_is_open_private, "field 'tvIsOpenPrivate'", TextView.class);
        // The accept control is cast to FrameLayout, so the whole container takes the tap, and
        // changing its type in the layout breaks the cast.
        view = Utils.findRequiredView(source, R.id.fl_call_accept, "field 'flCallAccept' and method 'onClick'");
        target.flCallAccept = Utils.castView(view, R.id.fl_call_accept, "field 'flCallAccept'", FrameLayout.class);
        callAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mLayoutNotConnect = Utils.findRequiredViewAsType(source, R.id.layout_not_connect, "field 'mLayoutNotConnect'", ConstraintLayout.class);
        // The stop control is both a stored field and a click target, like the other two-step
        // bindings.
        view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
        target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
        callingStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
        target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
        smallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onClick'");
        target.mIvChange = Utils.castView(view, R.id.iv_change, "field 'mIvChange'", ImageView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_sound fills mIvSpeaker, another place where the id and the field name differ.
        view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSpeaker' and method 'onClick'");
        target.mIvSpeaker = Utils.castView(view, R.id.iv_sound, "field 'mIvSpeaker'", ImageView.class);
        soundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onClick'");
        target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", ImageView.class);
        faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
        target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id tv_heart_value binds to mTvIntimacy; the two names differ.
        view = Utils.findRequiredView(source, R.id.tv_heart_value, "field 'mTvIntimacy' and method 'onClick'");
        target.mTvIntimacy = Utils.castView(view, R.id.tv_heart_value, "field 'mTvIntimacy'", TextView.class);
        heartValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // smallContainer must be a BaseDragView in the layout, and bigContainer a FrameLayout, or
        // the typed lookup fails.
        target.smallContainer = Utils.findRequiredViewAsType(source, R.id.layout_small, "field 'smallContainer'", BaseDragView.class);
        target.bigContainer = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'bigContainer'", FrameLayout.class);
        target.mLayoutConnecting = Utils.findRequiredViewAsType(source, R.id.layout_connecting, "field 'mLayoutConnecting'", ConstraintLayout.class);
        target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
        // rlMainPay is a RelativeLayout that is both stored and clickable; its taps go to the same
        // onClick as the other buttons.
        view = Utils.findRequiredView(source, R.id.rl_main_pay, "field 'rlMainPay' and method 'onClick'");
        target.rlMainPay = Utils.castView(view, R.id.rl_main_pay, "field 'rlMainPay'", RelativeLayout.class);
        mainPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSystemNote = Utils.findRequiredViewAsType(source, R.id.tv_system_note, "field 'tvSystemNote'", TextView.class);
        // The fly-gift and note views bound from here to the private-call control are plain typed
        // lookups with no listener, so a tap on them reaches nothing wired here.
        target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
        target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
        target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
        target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
        target.ivNormalGift = Utils.findRequiredViewAsType(source, R.id.iv_normal_gift, "field 'ivNormalGift'", ImageView.class);
        target.tvYellowNote = Utils.findRequiredViewAsType(source, R.id.tv_yellow_note, "field 'tvYellowNote'", TextView.class);
        // tvPrivateCall is a TextView and ivPrivateMode an ImageView; both route taps to the
        // shared onClick.
        view = Utils.findRequiredView(source, R.id.tv_private_call, "field 'tvPrivateCall' and method 'onClick'");
        target.tvPrivateCall = Utils.castView(view, R.id.tv_private_call, "field 'tvPrivateCall'", TextView.class);
        privateCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pravite_mode, "field 'ivPrivateMode' and method 'onClick'");
        target.ivPrivateMode = Utils.castView(view, R.id.iv_pravite_mode, "field 'ivPrivateMode'", ImageView.class);
        privateModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMoneyDownTime = Utils.findRequiredViewAsType(source, R.id.tv_money_down_time, "field 'tvMoneyDownTime'", TextView.class);
        target.mTvYellowHint = Utils.findRequiredViewAsType(source, R.id.mTvYellowHint, "field 'mTvYellowHint'", TextView.class);
        // The cancel and fast-pay views have no activity field. Only their taps matter, and the
        // binding keeps them just so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.fl_call_cancel, "method 'onClick'");
        callCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound the same way as the cancel view, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_fast_pay, "method 'onClick'");
        fastPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called once, after construction; it nulls the forty view fields first, then detaches
     * and drops the fourteen listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoCallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used up, so a repeated call stops at the
        // check above.
        this.target = null;

        // After this block every bound field on the activity reads null, so any code running after
        // unbind must not use these fields.
        target.mIvCover = null;
        target.smallPlayer = null;
        target.mRvTopNote = null;
        target.mIvHead = null;
        target.mIvUserHead = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mTvCity = null;
        target.lineCity = null;
        target.mTvLevel = null;
        target.mTvInviteText = null;
        target.tvIsOpenPrivate = null;
        target.flCallAccept = null;
        target.mLlBottom = null;
        target.mLayoutNotConnect = null;
        target.mIvCallingStop = null;
        target.mTvTime = null;
        target.mTvCallingCost = null;
        target.mIvSmall = null;
        target.mIvChange = null;
        target.mIvSpeaker = null;
        target.mIvFace = null;
        target.mIvGift = null;
        target.mTvIntimacy = null;
        target.smallContainer = null;
        target.bigContainer = null;
        target.mLayoutConnecting = null;
        target.mSVGAImageView = null;
        target.rlMainPay = null;
        target.tvSystemNote = null;
        target.clFlyAnim = null;
        target.ivFlyGift = null;
        target.tvFlyGiftName = null;
        target.tvFlyName = null;
        target.ivNormalGift = null;
        target.tvYellowNote = null;
        target.tvPrivateCall = null;
        target.ivPrivateMode = null;
        target.tvMoneyDownTime = null;
        target.mTvYellowHint = null;

        // Each listener is removed before its view reference is dropped; the view may outlive this
        // binding and would otherwise still call the captured target.
        headView.setOnClickListener(null);
        headView = null;
        callAcceptView.setOnClickListener(null);
        callAcceptView = null;
        callingStopView.setOnClickListener(null);
        callingStopView = null;
        smallView.setOnClickListener(null);
        smallView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        soundView.setOnClickListener(null);
        soundView = null;
        faceView.setOnClickListener(null);
        faceView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        heartValueView.setOnClickListener(null);
        heartValueView = null;
        mainPayView.setOnClickListener(null);
        mainPayView = null;
        privateCallView.setOnClickListener(null);
        privateCallView = null;
        privateModeView.setOnClickListener(null);
        privateModeView = null;
        // callCancelView and fastPayView are cleared only here, because neither has an activity
        // field to null above.
        callCancelView.setOnClickListener(null);
        callCancelView = null;
        fastPayView.setOnClickListener(null);
        fastPayView = null;
    }
}
