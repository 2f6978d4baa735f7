/*
 * Shows the user's wallet balances and leads to the detail list, top-up, payout-account and
 * withdrawal screens. init wires the click handlers, then starts a profile request whose result is
 * only stored in Shareds, and a wallet request that fills the four balance fields. Withdrawal
 * first posts a check to the server: success opens WithDrawCashActivity, and known error codes
 * open one of three dialogs that the activity keeps and reuses. The activity also observes
 * MessageEvent and reloads balances after a payment success; onDestroy unregisters it, dismisses
 * open kept dialogs and posts a refresh event.
 */
package com.talnevia.masxl.ui.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.bean.main.MessageEvent;
import com.talnevia.masxl.bean.me.CoinBean;
import com.talnevia.masxl.bean.message.EventBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.BindAccountDialog;
import com.talnevia.masxl.dialog.IdentityDialog;
import com.talnevia.masxl.dialog.MobileDialog;
import com.talnevia.masxl.ui.acountCard.activity.AccountCardActivity;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.StatusBarUtils;
import com.talnevia.masxl.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class MyAccountActivity extends BaseActivity implements Observer {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_add_up_money)
    TextView tv_add_up_money;
    @BindView(R.id.tv_invest_money_title)
    TextView tv_invest_money_title;
    @BindView(R.id.tv_invest_money)
    TextView tv_invest_money;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_mingxi)
    TextView tv_mingxi;
    @BindView(R.id.tv_shoukuan)
    TextView tv_shoukuan;
    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    private Dialog identityDialog;
    private Dialog mobileDialog;
    private Dialog bindAccountDialog;

    /**
     * Starts the screen from the application context rather than an activity, and Android requires
     * FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity context.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MyAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        // userInfo is the profile cached in Shareds at this moment; getUserInfo later replaces the
        // cache asynchronously, but the visibility choice below and the payout click check keep
        // using this earlier copy captured by the listener.
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//明细
                Intent intent=new Intent(mContext, MoneyDetailActivity.class);
                startActivity(intent);
            }
        });
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//充值
                Intent intent=new Intent(mContext, PayMoneyActivity.class);
                intent.putExtra("from","TopUpMoneyActivity");
                startActivity(intent);
            }
        });
        getUserInfo();
        // Payout and withdrawal buttons are shown only when the cached profile has gender 0; with
        // no cached profile their visibility from the layout is left as it is.
        if (null != userInfo) {
            if (userInfo.getGender() == 0) {
                tv_shoukuan.setVisibility(View.VISIBLE);
                tv_tixian.setVisibility(View.VISIBLE);
            } else {
                tv_shoukuan.setVisibility(View.GONE);
                tv_tixian.setVisibility(View.GONE);
            }
        }
        tv_shoukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the account-card screen needs a cached profile with gender 0 and role 2;
                // any other case, including a null profile, shows an identity dialog instead.
                if (null != userInfo&& userInfo.getGender()== 0&&userInfo.getRole() == 2)
                {
                    Intent intent=new Intent(mContext, AccountCardActivity.class);
                    startActivity(intent);
                }else {
                    showWomanIdentity();
                }
            }
        });
        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               withdraw_check();
            }
        });
        // This registration pairs with deleteObserver in onDestroy, and through it update reloads
        // balances when a payment-success event arrives.
        MessageEvent.getInstance().addObserver(this);
        coin_my_info();
    }

    /**
     * 检测身份
     */
    private void withdraw_check(){
        {
            // The request is tagged with this activity and sends no parameters, so the outcome
            // depends only on the server's reply.
            PostRequest<LzyResponse<CommonBean>> request = OkGo.<LzyResponse<CommonBean>>post(ApiUrls.WITHDRAW_CHECK).tag(this);
            request.execute(new JsonCallback<LzyResponse<CommonBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                    // The reply can arrive after the user has left; returning here avoids opening
                    // the withdrawal screen from a finishing activity.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    WithDrawCashActivity.toActivity();
                }

                @Override
                public void onError(Response<LzyResponse<CommonBean>> response) {
                    // Only a MyServerException carries a business code. Any other failure shows
                    // res_info from the response body as a toast, or the network message when
                    // there is no body.
                    if(null !=response&&null !=response.getException()&&response.getException() instanceof MyServerException){
                        MyServerException ex = (MyServerException) response.getException();
                        if(null !=ex){
                            Logger.d("  onError  code ="+response.code());
                            // 400007 opens the bind-account dialog, 400005 and 400006 the identity
                            // dialog, and 100010 the mobile dialog; any other code, for example
                            // 400001, shows ex.getMsg() as a toast.
                            switch (ex.getCode()) {
                                case 400007://未绑定提现账号
                                    showBindAcountDialog();
                                    break;
                                case 400005:
                                case 400006:
                                    showIdentityDialog();
                                    break;
                                case 100010:
                                    showMobileDialog();
                                    break;
                                default:
                                    ToastUtil.showToast(ex.getMsg());
                                    break;
                            }
                        }
                    }else {
                        if(null !=response){
                            ToastUtil.showToast(null !=response.body()?response.body().res_info:"网络连接失败，请稍后重试");
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates the dialog once and keeps it in mobileDialog; later calls reuse it and show it only
     * when hidden, so repeated errors do not stack a second copy.
     */
    private void showMobileDialog() {
        if(null ==mobileDialog){
             mobileDialog=new MobileDialog(this);
            mobileDialog.show();
        }else {
            if(!mobileDialog.isShowing()){
                mobileDialog.show();
            }
        }
    }

    /**
     * Same create-once, show-if-hidden pattern as showMobileDialog, applied to identityDialog.
     */
    private void showIdentityDialog() {
        if(null ==identityDialog){
            identityDialog=new IdentityDialog(this);
            identityDialog.show();
        }else {
            if(!identityDialog.isShowing()){
                identityDialog.show();
            }
        }
    }

    /**
     * Same create-once, show-if-hidden pattern, applied to bindAccountDialog.
     */
    private void showBindAcountDialog() {
        if(null==bindAccountDialog){
            bindAccountDialog=new BindAccountDialog(this);
            bindAccountDialog.show();
        }else {
            if(!bindAccountDialog.isShowing()){
                bindAccountDialog.show();
            }
        }
    }

    //女性身份
    private void showWomanIdentity() {
        // Unlike showIdentityDialog, this builds a new IdentityDialog on each call and keeps no
        // reference, so onDestroy does not dismiss it and each tap shows another instance.
        IdentityDialog dialog=new IdentityDialog(this);
        dialog.show();
    }

    /**
     * 获取我的钱包详情
     */
    private void coin_my_info(){
        {
            // NO_CACHE sends every call to the server, so the reload after a payment shows current
            // balances rather than a stored reply.
            PostRequest<LzyResponse<CoinBean>> request = OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO).cacheMode(CacheMode.NO_CACHE).tag(this);
            request.execute(new JsonCallback<LzyResponse<CoinBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    // Appending "" turns each value into a String so setText receives text; a bare
                    // int would select the resource-id overload instead.
                    tv_money.setText(response.body().data.getTotal_coin()+"");
                    tv_add_up_money.setText(response.body().data.getTotal_income_coin()+"");
                    tv_invest_money.setText(response.body().data.getRecharge_coin()+"");
                    tv_income.setText(response.body().data.getIncome_coin()+"");
                }

                @Override
                public void onError(Response<LzyResponse<CoinBean>> response) {
                    super.onError(response);
                }
            });
        }
    }

    /**
     * 用户详情
     */
    private void getUserInfo() {
        // The result only refreshes the cached profile in Shareds; nothing on this screen is
        // updated from it.
        PostRequest<LzyResponse<LoginBean.UserInfoBean>> request = OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.USER_INFO).cacheMode(CacheMode.NO_CACHE).tag(this);

        request.execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                Shareds.getInstance().setMyInfo(response.body().data);
                Logger.d("getUserInfo  onSuccess ");
            }

            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
                Logger.d(" getUserInfo onError  ");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // EventBus subscribers receive a refresh_message event each time this screen is destroyed.
        EventBus.getDefault().post(new EventBean("refresh_message"));
        super.onDestroy();
        // Showing dialogs are dismissed so their windows do not outlive the activity; the unkept
        // dialog from showWomanIdentity is not reached by these checks.
        if(null !=identityDialog &&identityDialog.isShowing()){
            identityDialog.dismiss();
        }
        if(null !=mobileDialog &&mobileDialog.isShowing()){
            mobileDialog.dismiss();
        }
        if(null !=bindAccountDialog &&bindAccountDialog.isShowing()){
            bindAccountDialog.dismiss();
        }
        // Removing the observer stops MessageEvent from holding this activity and calling update
        // after destruction.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a com.talnevia.masxl.eventbean.EventBean whose isPay_success is true triggers a
        // reload; this class differs from the imported bean.message.EventBean posted in onDestroy.
        if(null !=arg && arg instanceof com.talnevia.masxl.eventbean.EventBean){
            if(((com.talnevia.masxl.eventbean.EventBean)arg).isPay_success()){
                coin_my_info();
            }
        }
    }
}
