/*
 * A chat-settings screen for one peer, identified by the IM account passed to launch. initData
 * fetches the peer's profile and block flag, and initView then fills the views from them. Taps on
 * the views go through onViewClick to edit the remark, toggle follow, block or unblock, or open
 * the profile or report screens. Each network action changes the shared fields mBean, isFollow or
 * is_blocking and the views only in its success callback. A remark change is also written to the
 * local conversation table and posted on EventBus.
 */
package com.talnevia.masxl.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.db.ConversationBean;
import com.talnevia.masxl.bean.me.BaseEmptyBean;
import com.talnevia.masxl.bean.message.ChatBean;
import com.talnevia.masxl.bean.message.EventBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.db.DbManager;
import com.talnevia.masxl.dialog.TxReMarkDialog;
import com.talnevia.masxl.dialog.ConfirmDialog;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class ChatSettingActivity extends BaseActivity {

    /**
     * Puts the peer's IM account under the "account" extra, which init reads back into mAccount.
     */
    public static void launch(Context context,String account) {
        context.startActivity(new Intent(context,ChatSettingActivity.class).putExtra("account",account));
    }

    @BindView(R.id.mRlReMarks)
    RelativeLayout mRlReMarks;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.mTvNick)
    TextView mTvNick;
    @BindView(R.id.mTvMark)
    TextView mTvMark;
    @BindView(R.id.mTvFocus)
    TextView mTvFocus;
    @BindView(R.id.mTvFocused)
    TextView mTvFocused;
    @BindView(R.id.mLlFocus)
    FrameLayout mLlFocus;
    @BindView(R.id.mTvBlack)
    TextView mTvBlack;
    /**
     * IM account of the chat peer, sent as chat_im_account by initData.
     */
    private String mAccount;
    /**
     * Follow state: 1 means followed and any other value means not followed. initView seeds it
     * from the server and user_follow overwrites it once a request succeeds.
     */
    private int isFollow;
    /**
     * Created on the first remark tap and reused afterwards, so its nick and remark arguments are
     * the values from that first tap.
     */
    private TxReMarkDialog mDialog;
    /**
     * Peer profile from the server; it stays null until initData succeeds, and onViewClick checks
     * for that.
     */
    private ConversationBean mBean;
    /**
     * 0 means not blocked and any other value means blocked; it picks the button label and the
     * branch taken in doBlack.
     */
    private int is_blocking = 0;

    @Override
    protected void init() {
        super.init();
        mAccount = getIntent().getStringExtra("account");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_chat;
    }

    @Override
    protected void initData() {
        // The request is tagged with this activity. Fields and views are set only when both data
        // and user_info are non-null; otherwise mBean stays null and only the back button
        // responds.
        OkGo.<LzyResponse<ChatBean>>post(ApiUrls.CHAT_USER_INFO)
                .params("chat_im_account", mAccount)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<ChatBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        if (response.body().data!=null&&response.body().data.getUser_info()!=null){
                            is_blocking = response.body().data.getIs_blocking();
                            mBean = response.body().data.getUser_info();
                            initView();
                        }
                    }
                });
    }

    /**
     * Reads mBean and is_blocking, so it is only called after initData's success has set them.
     */
    public void initView() {
        ImageLoadeUtils.loadImage(mBean.getAvatar(),iv_img);
        mTvNick.setText(mBean.getNick_name());
        // For example, is_blocking 0 gives the block label and 1 gives the remove-block label.
        mTvBlack.setText(is_blocking == 0?"拉黑":"移除拉黑");
        // A null or empty remark hides the remark line instead of showing a blank one.
        if (TextUtils.isEmpty(mBean.getUser_remark())) {
            mTvMark.setVisibility(View.GONE);
        } else {
            mTvMark.setVisibility(View.VISIBLE);
            mTvMark.setText(mBean.getUser_remark());
        }
        isFollow = mBean.getFollowed();
        // Exactly one of the two follow labels is visible: followed == 1 shows mTvFocused, while 0
        // or any other value shows mTvFocus.
        mTvFocused.setVisibility(mBean.getFollowed() == 1 ? View.VISIBLE : View.GONE);
        mTvFocus.setVisibility(mBean.getFollowed() == 1 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.mRlReMarks, R.id.mRlHead,R.id.mTvReport, R.id.iv_back, R.id.mLlFocus,R.id.mTvBlack})
    public void onViewClick(View view) {
        // Returns early whenever ClickUtils.isFastClick() reports false, dropping repeated taps.
        if (!ClickUtils.isFastClick())
            return;
        // Everything but back needs the profile, which is there only once initData succeeded.
        if (mBean == null && view.getId() != R.id.iv_back)
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mRlReMarks:
                // The listener is attached once, so each confirmed remark from the reused dialog
                // goes to setUserMark.
                if (mDialog == null) {
                    mDialog = new TxReMarkDialog(this,mBean.getNick_name(),mBean.getUser_remark());
                    mDialog.setOnItemClickListener(new TxReMarkDialog.OnSureListener() {
                        @Override
                        public void onSure(String text) {
                            setUserMark(text);
                        }
                    });
                }
                mDialog.show();
                break;
            case R.id.mLlFocus:
                // Sends the opposite state: isFollow 0 sends op 1, and 1 sends op 0. The labels
                // change only after the server accepts.
                user_follow(isFollow == 0 ? 1 : 0);
                break;
            case R.id.mRlHead:
                UserDetailNewActivity.toActivity(mContext,mBean.getUser_id());
                break;
            case R.id.mTvBlack:
                doBlack();
                break;
            case R.id.mTvReport:
                Intent intent = new Intent(this, UserReportActivity.class);
                intent.putExtra("userId",mBean.getUser_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * When not blocked, a confirmation is shown whose cancel-labelled button carries the block
     * action, so user_black_add runs from the cancel listener; no listener is set on the
     * ok-labelled button here. When already blocked, the unblock request goes out at once with no
     * confirmation.
     */
    public void doBlack(){

        if (is_blocking == 0){

            ConfirmDialog confirmDialog = new ConfirmDialog(mContext,"确定拉黑对方么？");
            confirmDialog.setShowHint("拉黑后，你们将无法发消息、互相看不\n到动态、互相无法拨打语音");
            confirmDialog.setOkText("放过他");
            confirmDialog.setCancelText("拉黑");
            confirmDialog.setOnCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onClick() {
                    user_black_add();
                }
            });
            confirmDialog.show();

        }else {

            user_black_remove();
        }
    }

    /**
     * Posts the remark text for the peer's user id. On success it updates mBean, stores it
     * locally, refreshes the remark line and posts a "remark_user" event carrying the text. An
     * empty text hides the remark line.
     */
    private void setUserMark(String text) {
        OkGo.<LzyResponse<BaseEmptyBean>>post(ApiUrls.USER_REMARK)
                .params("to_user_id", mBean.getUser_id())
                .params("remark_name", text)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<BaseEmptyBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<BaseEmptyBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<BaseEmptyBean>> response) {
                        // The response can arrive after the screen is closing or gone, so the
                        // toast, the database write and the view updates are all skipped then.
                        if (mContext == null || mContext.isFinishing())
                            return;
                        if (mContext.isDestroyed()) {
                            return;
                        }
                        ToastUtil.showToast("设置备注成功了~");
                        mBean.setUser_remark(text);
                        // The whole bean is written back, so the local conversation row carries
                        // the new remark.
                        DbManager.getInstance().getConversationDataDao().update(mBean);
                        if (TextUtils.isEmpty(mBean.getUser_remark())) {
                            mTvMark.setVisibility(View.GONE);
                        } else {
                            mTvMark.setVisibility(View.VISIBLE);
                            mTvMark.setText(mBean.getUser_remark());
                        }
                        EventBus.getDefault().post(new EventBean("remark_user",text));
                    }
                });
    }

    /**
     * op is 1 to follow and 0 to unfollow, as chosen in onViewClick.
     */
    private void user_follow(int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", mBean.getUser_id())
                .params("op", op)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (mContext == null || mContext.isFinishing())
                            return;
                        if (mContext.isDestroyed()) {
                            return;
                        }
                        // Stores the confirmed state so that the next tap sends its reverse.
                        isFollow = op;
                        mTvFocused.setVisibility(isFollow == 1 ? View.VISIBLE : View.GONE);
                        mTvFocus.setVisibility(isFollow == 1 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * NO_CACHE makes each call reach the server. On success it sets is_blocking to 1 so that the
     * next doBlack call takes the unblock path. The mTvBlack null check skips the relabel once the
     * view bindings have been cleared.
     */
    public void user_black_add() {
        OkGo.<LzyResponse>post(ApiUrls.USER_BLACK_ADD)
                .params("black_user_id", mBean.getUser_id())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("拉黑后，对方将无法给你发送消息，无法查看你的动态，无法拨打语音视频~");
                        is_blocking = 1;
                        if (mTvBlack != null) {

                            mTvBlack.setText(is_blocking == 0?"拉黑":"移除拉黑");
                        }
                    }
                });
    }

    /**
     * Mirror of user_black_add: on success is_blocking returns to 0, so the next tap asks for
     * confirmation again.
     */
    public void user_black_remove() {
        OkGo.<LzyResponse>post(ApiUrls.USER_BLACK_REMOVE)
                .params("black_user_id", mBean.getUser_id())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("移除成功");
                        is_blocking = 0;
                        if (mTvBlack != null) {

                            mTvBlack.setText(is_blocking == 0?"拉黑":"移除拉黑");
                        }
                    }
                });
    }
}
