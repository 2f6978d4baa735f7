/*
 * Shows the single audio or video call that CallManager holds. init fills the waiting screen with
 * the other user's profile, price, notes and balance warning, attaches a local preview for video
 * calls, and then joins the call. onConnected swaps the waiting layer for the in-call layer and
 * starts a one-second clock on the shared main-thread handler. The same handler also schedules the
 * hiding of the gift banner. Clicks toggle speaker, camera, preview placement, beauty filter and
 * private mode, open the gift, pay and profile screens, or hang up. onDestroy cancels all handler
 * work and hangs up when the activity is finishing.
 */
package com.talnevia.masxl.ui.video;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.call.CallBean;
import com.talnevia.masxl.bean.gift.GiftListBean;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.dialog.PayDialog;
import com.talnevia.masxl.ui.gift.fragment.GiftDialog;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.view.AutoPollRecyclerView;
import com.talnevia.masxl.view.CirImageView;
import com.talnevia.masxl.view.DragView.BaseDragView;
import com.talnevia.masxl.view.SmallGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import io.agora.rtc.RtcEngine;

/**
 * 音视频通话：未接通时显示对方资料和价格，接通后计时；扬声器、翻转镜头、大小窗、美颜、礼物、私密模式、充值
 */
public class VideoCallActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.sp_video)
    SmallGSYVideoPlayer smallPlayer;
    @BindView(R.id.rv_top_note)
    AutoPollRecyclerView mRvTopNote;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.iv_user_head)
    CirImageView mIvUserHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.line_city)
    View lineCity;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_invitate_text)
    TextView mTvInviteText;
    @BindView(R.id.tv_is_open_private)
    TextView tvIsOpenPrivate;
    @BindView(R.id.fl_call_accept)
    FrameLayout flCallAccept;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.layout_not_connect)
    ConstraintLayout mLayoutNotConnect;
    @BindView(R.id.iv_calling_stop)
    ImageView mIvCallingStop;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_calling_cost)
    TextView mTvCallingCost;
    @BindView(R.id.iv_small)
    ImageView mIvSmall;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.iv_sound)
    ImageView mIvSpeaker;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_heart_value)
    TextView mTvIntimacy;
    @BindView(R.id.layout_small)
    BaseDragView smallContainer;
    @BindView(R.id.fl_big)
    FrameLayout bigContainer;
    @BindView(R.id.layout_connecting)
    ConstraintLayout mLayoutConnecting;
    @BindView(R.id.layout_svga)
    SVGAImageView mSVGAImageView;
    @BindView(R.id.rl_main_pay)
    RelativeLayout rlMainPay;
    @BindView(R.id.tv_system_note)
    TextView tvSystemNote;
    @BindView(R.id.cl_content)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.iv_fly_gift)
    CirImageView ivFlyGift;
    @BindView(R.id.tv_fly_gift_name)
    TextView tvFlyGiftName;
    @BindView(R.id.tv_fly_name)
    TextView tvFlyName;
    @BindView(R.id.iv_normal_gift)
    ImageView ivNormalGift;
    @BindView(R.id.tv_yellow_note)
    TextView tvYellowNote;
    @BindView(R.id.tv_private_call)
    TextView tvPrivateCall;
    @BindView(R.id.iv_pravite_mode)
    ImageView ivPrivateMode;
    @BindView(R.id.tv_money_down_time)
    TextView tvMoneyDownTime;
    @BindView(R.id.mTvYellowHint)
    TextView mTvYellowHint;

    /**
     * Set once in init. The activity finishes at once if it is null, so every later method reads
     * it as set.
     */
    private CallBean call;
    /** 我的画面（视频通话） */
    private SurfaceView preview;
    /**
     * Main-looper handler shared by the call clock and the gift-hide delay, so onDestroy can
     * cancel both with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock milliseconds at the moment onConnected ran. The clock derives elapsed time from
     * this value instead of counting ticks, so a late tick does not make the display drift.
     */
    private long connectedAt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void init() {
        super.init();
        call = CallManager.getInstance().getCall();
        // 没有正在进行的通话（比如通话已结束）就不用这一页
        if (call == null) {
            finish();
            return;
        }
        // Registration comes after the null check, so onGiftSent can read the nickname from call.
        EventBus.getDefault().register(this);
        ImageLoadeUtils.loadImage(call.getAvatar(), mIvCover);
        ImageLoadeUtils.loadImage(call.getAvatar(), mIvHead);
        ImageLoadeUtils.loadImage(call.getAvatar(), mIvUserHead);
        mTvName.setText(call.getNick_name());
        mTvAge.setText(call.getAge() + "岁");
        mTvCity.setText(call.getCity());
        // The divider beside the city is hidden when the city is null or empty.
        lineCity.setVisibility(TextUtils.isEmpty(call.getCity()) ? View.GONE : View.VISIBLE);
        mTvLevel.setText("Lv." + call.getLevel());
        mTvCallingCost.setText(call.getCost_coin() + "金币/分钟");
        mTvInviteText.setText(call.isVideo() ? "正在邀请对方视频通话…" : "正在邀请对方语音通话…");
        mTvIntimacy.setText("亲密度 " + call.getIntimacy());
        tvSystemNote.setText(call.getSystem_note());
        showNotes();
        // 余额不够通话两分钟时提醒充值
        int minutes = call.getTotal_coin() / call.getCost_coin();
        // Integer division rounds down. At 60 coins per minute, 119 coins gives 1, which shows the
        // bar with "1 minute"; 120 gives 2 and leaves the bar hidden.
        if (minutes < 2) {
            rlMainPay.setVisibility(View.VISIBLE);
            tvMoneyDownTime.setText("余额仅够通话" + minutes + "分钟");
        }
        if (call.isVideo()) {
            // The renderer view comes from the RTC engine's static factory and starts full screen.
            // The small-window and private-mode branches later move or hide this same view.
            preview = RtcEngine.CreateRendererView(this);
            bigContainer.addView(preview);
        } else {
            // Voice calls have no preview, so the containers of the camera-switch, small-window
            // and beauty buttons are hidden. This keeps the iv_small branch, which needs preview,
            // from being clicked.
            for (View button : new View[]{mIvChange, mIvSmall, mIvFace}) {
                ((View) button.getParent()).setVisibility(View.GONE);
            }
        }
        CallManager.getInstance().join(this);
    }

    private void showNotes() {
        // Each note string becomes a bare white TextView row. Binding reads the row text from
        // mDatas by position.
        BaseRecyclerMoreAdapter<String> adapter = new BaseRecyclerMoreAdapter<String>(this) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(mContext);
                text.setTextColor(Color.WHITE);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mDatas.get(position));
            }
        };
        mRvTopNote.setLayoutManager(new LinearLayoutManager(this));
        mRvTopNote.setAdapter(adapter);
        adapter.updateItems(call.getNotes());
        mRvTopNote.start();
    }

    /** 对方加入：换到通话中的一层并开始计时 */
    public void onConnected() {
        mLayoutNotConnect.setVisibility(View.GONE);
        mLayoutConnecting.setVisibility(View.VISIBLE);
        // The runnable posts itself again every 1000 ms. It stops only when onDestroy clears the
        // handler.
        connectedAt = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example: 125 seconds elapsed gives 125/60 = 2 and 125%60 = 5, so the clock
                // prints 02:05.
                long seconds = (System.currentTimeMillis() - connectedAt) / 1000;
                mTvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                handler.postDelayed(this, 1000);
            }
        });
    }

    @OnClick({R.id.iv_head, R.id.fl_call_accept, R.id.iv_calling_stop, R.id.iv_small, R.id.iv_change, R.id.iv_sound,
            R.id.iv_face, R.id.iv_gift, R.id.tv_heart_value, R.id.rl_main_pay, R.id.tv_private_call, R.id.iv_pravite_mode,
            R.id.fl_call_cancel, R.id.tv_fast_pay})
    public void onClick(View v) {
        // The @OnClick list decides which views reach this method. A new button needs its id added
        // there and a branch added here.
        int id = v.getId();
        if (id == R.id.iv_calling_stop || id == R.id.fl_call_cancel) {
            // finish is handed to CallManager as the callback, so this page closes through the
            // hang-up call.
            CallManager.getInstance().handUpAllCall(this::finish);
        } else if (id == R.id.iv_sound) {
            // Each toggle flips its icon's selected state first and then reads it back to drive
            // the engine, so the icon and the engine state stay in step.
            mIvSpeaker.setSelected(!mIvSpeaker.isSelected());
            CallManager.getInstance().getEngine().setEnableSpeakerphone(mIvSpeaker.isSelected());
        } else if (id == R.id.iv_change) {
            mIvChange.setSelected(!mIvChange.isSelected());
            CallManager.getInstance().getEngine().switchCamera();
        } else if (id == R.id.iv_small) {
            // 我的画面在全屏和可拖动的小窗之间切换
            mIvSmall.setSelected(!mIvSmall.isSelected());
            ((ViewGroup) preview.getParent()).removeView(preview);
            (mIvSmall.isSelected() ? smallContainer : bigContainer).addView(preview);
            // The small container is visible only while it holds the preview. The removeView above
            // is required because a view can have only one parent, and addView throws if the view
            // still has one.
            smallContainer.setVisibility(mIvSmall.isSelected() ? View.VISIBLE : View.GONE);
        } else if (id == R.id.iv_face) {
            mIvFace.setSelected(!mIvFace.isSelected());
            // The beauty filter goes through the application's video manager, not the RTC engine
            // that the speaker and camera buttons use.
            MyApplication.getInstance().videoManager().enablePreprocessor(mIvFace.isSelected());
            ToastUtil.showToast(mIvFace.isSelected() ? "美颜已开启" : "美颜已关闭");
        } else if (id == R.id.iv_gift) {
            new GiftDialog(this).showDialog(call.getIm_account(), call.getUser_id(), call.getNick_name());
        } else if (id == R.id.tv_private_call || id == R.id.iv_pravite_mode) {
            // 私密模式：对方看不到我的画面
            ivPrivateMode.setSelected(!ivPrivateMode.isSelected());
            // Only the local preview's visibility changes here. preview is null on voice calls, so
            // there only the icon and text change.
            tvIsOpenPrivate.setText(ivPrivateMode.isSelected() ? "私密模式已开启，对方看不到你的画面" : "私密模式已关闭");
            if (preview != null) {
                preview.setVisibility(ivPrivateMode.isSelected() ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (id == R.id.tv_heart_value) {
            ToastUtil.showToast("亲密度：和TA通话越久，亲密度越高");
        } else if (id == R.id.rl_main_pay || id == R.id.tv_fast_pay) {
            // The recharge bar and the fast-pay button both open the same dialog with argument 3.
            new PayDialog(this, 3).show();
        } else if (id == R.id.iv_head) {
            UserDetailNewActivity.toActivity(this, call.getUser_id());
        }
    }

    /** 送出的礼物从飞入条和礼物图上显示 3 秒 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSent(GiftListBean.ListBean gift) {
        // Delivered on the main thread by the subscription. Each gift fills and shows the fly-in
        // bar and the gift image before a hide is scheduled.
        ImageLoadeUtils.loadImage(gift.getIcon(), ivFlyGift);
        ImageLoadeUtils.loadImage(gift.getIcon(), ivNormalGift);
        tvFlyName.setText("我送给" + call.getNick_name());
        tvFlyGiftName.setText(gift.getName());
        clFlyAnim.setVisibility(View.VISIBLE);
        ivNormalGift.setVisibility(View.VISIBLE);
        // Posted on the shared handler, so destroying the page within 3000 ms cancels this hide
        // along with the clock.
        handler.postDelayed(() -> {
            clFlyAnim.setVisibility(View.GONE);
            ivNormalGift.setVisibility(View.GONE);
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Without this, the clock would keep posting itself and a pending gift hide would still
        // run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // isFinishing is false when the activity is destroyed to be recreated, for example on a
        // configuration change, so the call is hung up only when the page is really closing.
        // Passing null requests no follow-up action.
        if (isFinishing()) {
            CallManager.getInstance().handUpAllCall(null);
        }
        super.onDestroy();
    }
}
