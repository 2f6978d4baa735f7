/*
 * Builds the user's own profile page. It fills the header from the user info held in Shareds,
 * fetches the coin balance from the server, and maps each tapped row to the page it opens. init
 * registers the fragment with MessageEvent (as an Observer) and with EventBus, sets which rows
 * show based on gender, and schedules the sign-in dialog. onDestroy removes both registrations.
 * onResume and balance-related MessageEvent updates all go through one balance refresh that runs
 * at most once per 20 seconds. A "me" tab event, or the delayed task, may show the daily sign
 * dialog, and the AppConfig.showSignDialog flag lets it appear only once per time the flag is set.
 */
package com.talnevia.masxl.ui.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseFragment;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.base.config.AppConfig;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.guide.AllDialogDetailBean;
import com.talnevia.masxl.bean.guide.DialogCompleteHeadBean;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.bean.main.MessageEvent;
import com.talnevia.masxl.bean.me.CoinBean;
import com.talnevia.masxl.bean.message.NotifyRemindBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.IdentityDialog;
import com.talnevia.masxl.dialog.redPack.DaySignDialog;
import com.talnevia.masxl.dialog.userGuide.GuideUpHeadDialog;
import com.talnevia.masxl.event.MainTabEvent;
import com.talnevia.masxl.eventbean.EventBean;
import com.talnevia.masxl.listener.DialogCloseListener;
import com.talnevia.masxl.ui.dynamic.activity.UserDynamicActivity;
import com.talnevia.masxl.ui.face.FaceSettingActivity;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.ui.identity.IdentityCenterActivity;
import com.talnevia.masxl.ui.me.activity.ChargeSettingActivity;
import com.talnevia.masxl.ui.me.activity.ExtensionActivity;
import com.talnevia.masxl.ui.me.activity.HelpCenterActivity;
import com.talnevia.masxl.ui.me.activity.MyAccountActivity;
import com.talnevia.masxl.ui.me.activity.MyAttentionActivity;
import com.talnevia.masxl.ui.me.activity.MyFansActivity;
import com.talnevia.masxl.ui.me.activity.MyVisitorActivity;
import com.talnevia.masxl.ui.me.activity.PayMoneyActivity;
import com.talnevia.masxl.ui.me.activity.SettingActivity;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.message.activity.SayHelloSettingActivity;
import com.talnevia.masxl.ui.redPack.EveryRedPackActivity;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.LoadingDialogUtil;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.SpUtils;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.utils.UmEvent;
import com.google.gson.Gson;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class UserMeFragment extends BaseFragment implements Observer {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_attention)
    TextView mTvAttentionNum;
    @BindView(R.id.tv_fans)
    TextView mTvFansNum;
    @BindView(R.id.tv_visitor)
    TextView mTvVisitorNum;
    @BindView(R.id.rl_cost)
    RelativeLayout rlCost;
    @BindView(R.id.rl_hello_setting)
    RelativeLayout rlHelloSetting;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.iv_is_real)
    ImageView ivIsReal;
    /**
     * Row shown by refreshData only when the stored user info reports is_guild == 1, and hidden
     * for any other value.
     */
    @BindView(R.id.mRlExtension)
    RelativeLayout mRlExtension;


    /**
     * Counts "me" tab events received; it is only written to the log.
     */
    private int clickIndex;

    private void toMyAccountActivity() {
        MyAccountActivity.toActivity();
    }

    private void toAttentionActivity() {
        startActivity(new Intent(mActivity, MyAttentionActivity.class));
        UmEvent.onEventObject("me_followers", "我的-关注", "关注");
    }

    private void toFansActivity() {
        startActivity(new Intent(mActivity, MyFansActivity.class));
        UmEvent.onEventObject("me_fans", "我的-粉丝", "粉丝");
    }

    private void toVistorActivity() {
        startActivity(new Intent(mActivity, MyVisitorActivity.class));
        UmEvent.onEventObject("me_visitors", "我的-访客", "访客");
    }

    private void toUserInfoDetailActivity() {
        // Opens the detail page for the current user's own id, read from Shareds.
        UserDetailNewActivity.toActivity(mActivity,Shareds.getInstance().getUserId());

        UmEvent.onEventObject("me_edit", "我的-编辑资料", "编辑资料");
    }

    private void toHelloSetting() {
        UmEvent.onEventObject("msg_hello_set", "打招呼设置", "打招呼设置");
        // When stored user info exists and IsNormal() returns true, the user gets a toast and the
        // identity center instead. When no user info is stored, the check is skipped and the
        // greeting settings page opens.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().IsNormal()) {
            ToastUtil.showToast("请先完成实名认证");
            startActivity(new Intent(getActivity(), IdentityCenterActivity.class));
            return;

        }
        // This second analytics event is logged only on the path that actually opens the greeting
        // settings page.
        UmEvent.onEventObject(UmEvent.MESSAGE_SSETTING_SAYHI, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_SSETTING_SAYHI_NAME);
        com.blankj.utilcode.util.ActivityUtils.startActivity(SayHelloSettingActivity.class);
    }

    private void toCostActivity() {
        startActivity(new Intent(mActivity, PayMoneyActivity.class));
        UmEvent.onEventObject("me_pay", "我的-充值", "充值");
    }

    private void toGetMoneySettingActivity() {
        // checkIdentity only starts an asynchronous request, so this analytics event is logged
        // before the server answers and before any page opens.
        checkIdentity();
        UmEvent.onEventObject("me_feessettings", "我的-收费设置", "收费设置");
    }

    /**
     * Shows a loading dialog and asks the server whether charge settings may be opened. Every
     * success and error callback closes the dialog first, so it never stays on screen whatever the
     * outcome.
     */
    private void checkIdentity() {//判断是否认证  收费设置
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.CHECK_IDENTITY)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // The request can finish after the fragment has left its activity; in that
                        // case no page is started from a detached fragment.
                        if (isDetached()) {
                            return;
                        }
                        toChargeActivity();

                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception != null) {
                                Logger.d("  onError  code =" + response.code());
                                // Only server error codes 400005 and 400006 show the identity
                                // dialog. For example, a MyServerException with any other code, or
                                // a plain network failure, still opens ChargeSettingActivity.
                                switch (exception.getCode()) {
                                    case 400005:
                                    case 400006:
                                        showIdentityDialog();
                                        break;
                                    default:
                                        toChargeActivity();
                                        break;
                                }
                            } else {
                                toChargeActivity();
                            }
                        } else {
                            toChargeActivity();
                        }

                    }
                });
    }

    private void showIdentityDialog() {
        // The dialog is built on the host activity from getActivity(), not on mActivity.
        IdentityDialog dialog = new IdentityDialog(getActivity());
        dialog.show();
    }

    private void toChargeActivity() {
        startActivity(new Intent(mActivity, ChargeSettingActivity.class));
    }

    private void toHelpCenterActivity() {
        HelpCenterActivity.toActivity();
    }

    private void toSettingActivity() {
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    private void toTaskActivity() {
        EveryRedPackActivity.toActivity();
        UmEvent.onEventObject("me_daily_reward", "每日有奖", "每日有奖");
    }

    private void toInviteActivity() {
        // The invite page opens in WebViewActivity using the invite link from the stored user info
        // as its "url" extra; without user info there is no link to open.
        if (Shareds.getInstance().getMyInfo() == null) {
            return;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
        intent.putExtra("title", "邀请有奖");
        startActivity(intent);
        UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
    }

    private void toHelpActivity() {

        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // Customer service opens as a chat with the account id held in ApiUrls.HELPER_IM_ACCOUNT.
        intent.putExtra("im_account", ApiUrls.HELPER_IM_ACCOUNT);
        startActivity(intent);
    }

    @Override
    public void init() {
        // Both registrations here are undone in onDestroy; keep them paired, or the singleton and
        // the bus keep calling a destroyed fragment.
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        initUI();
        //延迟3s 需要时弹出签到弹框；页面已关闭则不弹，标记留给下次
        tvMyAccount.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.showSignDialog && mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()){
                    showDaySignDialog();
                }
            }
        }, 3000);


    }

    @Override
    public View initView() {
        // Inflated without a parent, so the layout's root layout parameters are not applied
        // against a container here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_me, null);
    }


    /**
     * One handler serves every listed id. Most cases go ahead only when ClickUtils.isFastClick()
     * returns true, but mRlCommunity and mRlExtension open their pages without that check.
     */
    @OnClick({R.id.cl_my_account, R.id.cl_to_pay, R.id.iv_head, R.id.iv_next, R.id.tv_attention, R.id.tv_attention_name,
            R.id.tv_fans, R.id.tv_fans_name, R.id.tv_visitor, R.id.tv_visitor_name,
            R.id.rl_cost, R.id.rl_identity, R.id.rl_hello_setting, R.id.rl_face_setting, R.id.rl_task, R.id.rl_invitation, R.id.rl_helper, R.id.rl_help_center, R.id.rl_setting, R.id.mRlCommunity,R.id.mRlExtension})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_to_pay://我要充值
                if(!ClickUtils.isFastClick())return;
                toCostActivity();
                break;
            case R.id.cl_my_account://我的账户
                if(!ClickUtils.isFastClick())return;
                toMyAccountActivity();
                break;
            case R.id.iv_head://头像
            case R.id.iv_next://头像
                if(!ClickUtils.isFastClick())return;
                toUserInfoDetailActivity();
                break;
            case R.id.mRlCommunity:
                // A user id of 0 is treated as no signed-in user, and nothing opens.
                if (Shareds.getInstance().getUserId()!=0) {
                    UserDynamicActivity.toActivity(getContext(), Shareds.getInstance().getUserId());
                }
                break;
            case R.id.tv_attention_name://关注
            case R.id.tv_attention:
                if(!ClickUtils.isFastClick())return;
                toAttentionActivity();
                break;
            case R.id.tv_fans_name://粉丝
            case R.id.tv_fans:
                if(!ClickUtils.isFastClick())return;
                toFansActivity();
                break;
            case R.id.tv_visitor_name://访客
            case R.id.tv_visitor:
                if(!ClickUtils.isFastClick())return;
                toVistorActivity();
                break;
            case R.id.rl_hello_setting://打招呼设置
                if(!ClickUtils.isFastClick())return;
                toHelloSetting();
                break;
            case R.id.rl_cost://收费设置
                if(!ClickUtils.isFastClick())return;
                toGetMoneySettingActivity();
                break;
            case R.id.rl_task://每日有奖
                if(!ClickUtils.isFastClick())return;
                toTaskActivity();
                break;
            case R.id.rl_invitation://邀请有奖
                if(!ClickUtils.isFastClick())return;
                toInviteActivity();
                break;
            case R.id.rl_helper://在线客服
                if(!ClickUtils.isFastClick())return;
                toHelpActivity();
                break;
            case R.id.rl_help_center://帮助中心
                if(!ClickUtils.isFastClick())return;
                toHelpCenterActivity();
                break;
            case R.id.rl_setting://设置
                if(!ClickUtils.isFastClick())return;
                toSettingActivity();
                break;
            case R.id.rl_identity://实名认证
                if(!ClickUtils.isFastClick())return;
                toIdentify();
                break;
            case R.id.rl_face_setting://面容审核设置
                if(!ClickUtils.isFastClick())return;
                toFaceActivity();
                break;
            case R.id.mRlExtension:
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getContext(), ExtensionActivity.class));
                break;
        }
    }

    /**
     * Redraws the header from the stored user info on each resume. If there is no info or the
     * activity is finishing, it returns early and the views keep their previous content.
     */
    private void refreshData() {
        if (Shareds.getInstance().getMyInfo() == null) {
            return;
        }
        if(mActivity == null || mActivity.isFinishing()){
            return;
        }
        int is_guild = Shareds.getInstance().getMyInfo().getIs_guild();
        if(is_guild == 1){
            mRlExtension.setVisibility(View.VISIBLE);
        }else{
            mRlExtension.setVisibility(View.GONE);
        }
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        ImageLoadeUtils.loadOvalImage(mActivity, myInfo.getAvatar(), mIvHead);
        mTvNickname.setText(myInfo.getNick_name());
        // The profile id is shown with a prefix; for example, an id of 1024 shows as "ID: 1024".
        mTvId.setText("ID: " + myInfo.getUser_profile_id());
        // Counts are turned into strings by appending ""; a follow count of 12 sets the text "12".
        // Calling setText with a bare int would instead be read as a string resource id.
        mTvAttentionNum.setText(myInfo.getFollow_num() + "");
        mTvFansNum.setText(myInfo.getFans_num() + "");
        mTvVisitorNum.setText(myInfo.getVisit_num() + "");
        // The sex view is put in the selected state only for gender 1, so its drawable state can
        // differ by gender, while its text shows the age.
        tvSex.setSelected(myInfo.getGender() == 1);
        tvSex.setText(myInfo.getAge() + "");

        // Each badge is visible only when its flag is exactly 1; 0 or any other value hides it.
        ivRealName.setVisibility(myInfo.getReal_person() == 1 ? View.VISIBLE : View.GONE);
        ivIsReal.setVisibility(myInfo.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the charge-setting and greeting-setting rows when there is no stored info or gender is
     * 0, and hides them for any other gender. It runs only from init, so a later change in stored
     * info does not update these rows while the view lives.
     */
    private void initUI() {
        if(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() ){
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() == 0) {
            rlCost.setVisibility(View.VISIBLE);
            rlHelloSetting.setVisibility(View.VISIBLE);
        } else {
            rlCost.setVisibility(View.GONE);
            rlHelloSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run on every resume, but refreshMyAccount returns at once if it was
        // called in the last 20 seconds.
        refreshData();
        refreshMyAccount();
    }


    @Override
    public void update(Observable o, Object arg) {
        // Payment success, coin changes and call-over events all lead to the same throttled
        // balance refresh. Other EventBean states and other argument types are ignored.
        if (arg != null && arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean.isPay_success() || eventBean.isMsg_user_coin_change()) {
                refreshMyAccount();
            } else if (eventBean.isMsg_call_over()) {//通话结束 刷新账户
                refreshMyAccount();
            }
        }
    }


    /**
     * Start time, in milliseconds, of the last balance request. It starts at 0, so the first call
     * always goes through.
     */
    private long accountInfoTime;

    private void refreshMyAccount() {
        // Example: a request at t=100000 ms stores that time. A call at 115000 gives 15000 < 20000
        // and is skipped, while a call at 121000 proceeds. The time is stored before the request,
        // so a failed request also blocks new ones for 20 seconds.
        if ((System.currentTimeMillis() - accountInfoTime) < 20 * 1000) {//20s 只能查询一次
            return;
        }
        accountInfoTime = System.currentTimeMillis();
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Logger.d("refreshMyAccount -->> " ,"onSuccess");
                        if(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() ){
                            return;
                        }
                        // The balance text is the total coin value followed by the 金币 unit; for
                        // example, 350 gives "350金币".
                        tvMyAccount.setText(response.body().data.getTotal_coin() + "金币");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal mirrors the registrations made in init.
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    private void toIdentify(){
        Logger.d(" toIdentifyActivity -->> " );
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // Returns without opening anything when there is no stored info or the fragment is no
        // longer attached to an activity.
        if (myInfo == null || isDetached() || getActivity() == null){
            return;
        }
        Logger.d(" getIdentityData  = " + myInfo.getGender() );
        // Both branches open the identity center; only gender 0 also logs the analytics event.
        if(myInfo.getGender() == 0){
            toIdentiyCenterActivity();
            UmEvent.onEventObject("me_iden_center", "我的-认证中心", "认证中心");
        }else{
            toIdentiyCenterActivity();
        }
    }

    private void toIdentiyCenterActivity() {
        startActivity(new Intent(getActivity(), IdentityCenterActivity.class));
    }

    private void toFaceActivity() {
        FaceSettingActivity.toActivity(mActivity);
    }

    /**
     * Delivered on the main thread, so dialogs can be built and shown directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()){
            return;
        }
        // Events with an empty or null tag are ignored before the tag is compared.
        if (TextUtils.isEmpty(event.tag)) {
            return;
        }
        //切换到 我的界面才弹出我的弹框
        if (event.tag.equals("me")) {
            clickIndex ++;
            showCompleteHeadDialog();
            Logger.d(" clickIndex = " + clickIndex + " ,showSignDialog = " + AppConfig.showSignDialog);
            if(AppConfig.showSignDialog){
                showDaySignDialog();
            }
        }

    }

    private void showDaySignDialog(){
        // The flag is cleared before the dialog is built. So whichever comes first, the tab event
        // or the 3-second task in init, shows it, and the other then finds the flag false.
        AppConfig.showSignDialog = false;
        DaySignDialog dialog = new DaySignDialog(mActivity);
        // The close listener does nothing, so dismissing the dialog does not change any state in
        // this fragment.
        dialog.setCloseListener(new DialogCloseListener() {
            @Override
            public void onDismiss() {

            }
        });
        dialog.showDialog();
    }

    private void showCompleteHeadDialog() {
        // Reads a saved NotifyRemindBean as JSON. If one exists and isCanShow() is false, the
        // server is not asked; a missing, empty or unparsable-to-null value lets the request go
        // ahead.
        String json = SpUtils.getString("guide_dialog_put_head", "");
        if(!TextUtils.isEmpty(json)){
            NotifyRemindBean bean = new Gson().fromJson(json, NotifyRemindBean.class);
            if( bean != null && ! bean.isCanShow()){
                return;
            }
        }
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.POP_DIALOG)
                .params("pop_type","user_avatar")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        // Returns when there is no data or the activity is gone, since the dialog
                        // needs a live activity to attach to.
                        if (response == null || response.body().data == null || mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() ) {
                            return;
                        }
                        DialogCompleteHeadBean user_avatar = response.body().data.getUser_avatar();
                        if(user_avatar == null){
                            return;
                        }
                        Logger.d(" showCompleteHeadDialog onSuccess -->>" + new Gson().toJson(response.body().data.getHost_new()));
                        // The avatar guide dialog is shown with the server-provided user_avatar
                        // data each time this point is reached; nothing in this method records
                        // that it was shown.
                        new GuideUpHeadDialog(mActivity,user_avatar).show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> " );
                    }
                });

    }
}
