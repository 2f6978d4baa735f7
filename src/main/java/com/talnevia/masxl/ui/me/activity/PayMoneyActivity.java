/*
 * Runs the coin recharge screen: it lists amounts to buy, shows the balance, creates an order for
 * the selected amount and launches payment. init registers the activity as a MessageEvent
 * observer, reads the from extra, prepares WeChat and the grid, and then loads subjects and
 * channels; onResume refetches the balance. A pay button sets payMode, opens the loading dialog
 * and calls createOrder, whose answer goes straight to an SDK or through a cashier callback.
 * Alipay results come back through mHandler and are confirmed by aliPayCallBack, and a pay-success
 * event in update closes the screen or refreshes the balance.
 */
package com.talnevia.masxl.ui.me.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.main.MessageEvent;
import com.talnevia.masxl.bean.me.CoinBean;
import com.talnevia.masxl.bean.me.PayParameterBean;
import com.talnevia.masxl.bean.me.PayResultBean;
import com.talnevia.masxl.bean.me.SubjectsBean;
import com.talnevia.masxl.bean.me.ZhiFuBaoPayResult;
import com.talnevia.masxl.bean.me.ZhiFuBaoPayResultInfo;
import com.talnevia.masxl.bean.pay.PayTypeBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.eventbean.EventBean;
import com.talnevia.masxl.ui.me.adapter.PayMoneyAdapter;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.LoadingDialogUtil;
import com.talnevia.masxl.utils.OpenInstallUtils;
import com.talnevia.masxl.utils.StatusBarUtils;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.utils.UmEvent;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pay.paytypelibrary.base.c_2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 功能描述:充值
 */
public class PayMoneyActivity extends BaseActivity implements Observer {

    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Shows the coin balance; myAccountInfo writes total_coin here on every resume and after a
     * pay-success event when from is set.
     */
    @BindView(R.id.tv_money_value)
    TextView tvUserAccount;
    @BindView(R.id.tv_notify_text)
    TextView tvNotifyText;

    /**
     * Both pay buttons keep whatever visibility the layout gives them until payChannelList makes
     * the listed ones visible; nothing in this class hides them again.
     */
    @BindView(R.id.fl_alipay)
    FrameLayout flAlipay;
    @BindView(R.id.fl_wechat)
    FrameLayout flWechat;

    private GridLayoutManager gridLayoutManager;

    private PayMoneyAdapter mAdapter;

    /**
     * Used only by toWeChatPay; startWeChatPay builds a separate API object from the app id in its
     * cashier result.
     */
    private IWXAPI msgApi; //微信支付对象
    /**
     * Stays null when the extra is absent, and then a pay-success event in update finishes the
     * screen instead of refreshing the balance.
     */
    private String from;
    /**
     * Set just before the order request and cleared when its answer or error arrives, so a tap
     * while a request is outstanding sends no second order.
     */
    private boolean isCreateOrder;//是否正在请求服务创建订单

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void init() {

        // initMoneyAdapter runs before payChannelList because that request's callbacks, including
        // the one fed from cache, fill mAdapter; the observer added here is removed in onDestroy.
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        MessageEvent.getInstance().addObserver(this);
        getIntents();
        initWechat();
        initMoneyAdapter();
        payChannelList();

    }

    /**
     * Every branch except iv_back first calls ClickUtils.isFastClick and returns when it reports
     * false. fl_alipay maps to startPay(1) and fl_wechat to startPay(0).
     */
    @OnClick({R.id.tv_helper, R.id.iv_back, R.id.iv_record, R.id.tv_pay_note, R.id.fl_alipay,R.id.fl_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_helper:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                //联系客服
                toHelpActivity();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_record:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                break;
            case R.id.tv_pay_note:
                //充值协议
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toPayNoteActivity();

                break;
            case R.id.fl_alipay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startPay(1);
                break;
            case R.id.fl_wechat:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startPay(0);
                break;
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {

        // With no adapter or no selected subject there is nothing to order, so the loading dialog
        // opened by startPay is closed here.
        if (mAdapter == null || mAdapter.getSelectBean() == null ){
            LoadingDialogUtil.getInstance().closeLoadingDialog();
            return;
        }

        // A request is already outstanding; the dialog stays open for that request's callback to
        // close.
        if(isCreateOrder){
            return;
        }

        isCreateOrder = true;

        // Sends the selected subject's coin, rmb amount and subject id together with the current
        // payMode; NO_CACHE means the order answer always comes from the server.
        OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.CREATE_ORDER)
                .params("recharge_coin", mAdapter.getSelectBean().getCoin())
                .params("pay_money", mAdapter.getSelectBean().getRmb())
                .params("pay_channel", payMode)//wechat：微信支付；alipay：支付宝支付
                .params("subject_id", mAdapter.getSelectBean().getSubject_id())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                        // An answer that arrives after the activity is finishing or destroyed is
                        // dropped before any dialog, toast or payment launch.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()){
                            return;
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (response == null || response.body().data==null) {
                            isCreateOrder = false;
                            return;
                        }
                        Logger.d(" onSuccess ");
                        isCreateOrder = false;
                        // payFrom 0 carries direct SDK parameters: the alipayInfo string when
                        // payMode is alipay, or otherwise the wechatInfo bean. Any other payFrom
                        // value takes the pay_info path below.
                        if (response.body().data.getPayFrom() == 0) {
                            if (payMode.equals("alipay")) { // alipay 支付宝支付
                                if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                    ToastUtil.showToast("获取订单信息失败,请重试~");
                                    return;
                                }
                                ToastUtil.showToast("正在拉起支付,请稍等...");
                                toAliPay(response.body().data.getAlipayInfo());

                            } else {
                                toWeChatPay(response.body().data.getWechatInfo());
                            }

                        } else {
                            if (response.body().data.getPay_info() == null) {
                                ToastUtil.showToast("支付信息为空");
                                return;
                            }
                            // pay_info is serialized back to JSON with Gson and passed to
                            // c_2.CashierPaySingle. Its onError callback toasts retMsg, and its
                            // onSuccess callback reads payMode at that moment to pick
                            // startWeChatPay or toAliPay with the result's string form.
                            String payInfoJson = new Gson().toJson(response.body().data.getPay_info());
                            c_2.CashierPaySingle(PayMoneyActivity.this, payInfoJson, new com.pay.paytypelibrary.base.a() {
                                @Override
                                public void onError(String retMsg) {
                                    Logger.d(" retMsg = " + retMsg);
                                    ToastUtil.showToast(retMsg);
                                }

                                @Override
                                public void onSuccess(com.pay.paytypelibrary.base.b result) {
                                    //微信支付
                                    if (payMode.equals("wechat")) {
                                        startWeChatPay(result);
                                    } else {
                                        //支付宝支付
                                        toAliPay(result.toString());
                                    }

                                }
                            });
                        }
                    }

                    // Clears the in-flight flag and closes the dialog, so the next tap can request
                    // an order again.
                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                        isCreateOrder = false;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }
                });
    }

    private void getIntents() {
        from = getIntent().getStringExtra("from");
    }

    /**
     * 初始化适配器
     */
    private void initMoneyAdapter() {

        // Amounts are laid out three per row, scrolling vertically.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(gridLayoutManager);

        mAdapter = new PayMoneyAdapter(mContext);
        rvList.setAdapter(mAdapter);
    }

    /**
     * 初始化微信相关的api
     */
    private void initWechat() {

        // The API is created without an app id and then registered; toWeChatPay later sends its
        // PayReq through this instance.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * 系统充值通道
     */
    private void payChannelList() {
        // With FIRST_CACHE_THEN_REQUEST under the key coin_subjects, onCacheSuccess first feeds
        // the stored copy to onSuccess. The network answer then runs onSuccess again and replaces
        // the tip, the list and the selection.
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.COIN_SUBJECTS)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()){
                            return;
                        }
                        if (response == null || response.body().data==null) {
                            return;
                        }
                        Logger.d(" payChannelList  onSuccess ");
                        List<SubjectsBean.ListBean> list = response.body().data.getList();

                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            tvNotifyText.setText(response.body().data.getTip());
                            tvNotifyText.setVisibility(View.VISIBLE);
                        }else {
                            tvNotifyText.setVisibility(View.GONE);
                        }

                        // The first subject is selected before the rows are set, so a pay tap
                        // without choosing still orders list item 0. A null or empty list leaves
                        // the earlier rows and selection in place.
                        if (list != null && list.size() > 0 && mAdapter!=null) {
                            mAdapter.setSelectBean(list.get(0));
                            mAdapter.updateItems(list);
                        }
                        // Buttons are only ever made visible here. For example, if the cached
                        // answer lists alipay and the network answer lists only wechat, both
                        // buttons end up visible.
                        if (response.body().data.getPay_channel() != null) {
                            List<PayTypeBean> pay_channel = response.body().data.getPay_channel();
                            if (pay_channel != null && pay_channel.size() > 0) {
                                for (PayTypeBean bean: pay_channel) {
                                    if ("alipay".equals(bean.getChannel())){
                                        flAlipay.setVisibility(View.VISIBLE);
                                    }
                                    if ("wechat".equals(bean.getChannel())){
                                        flWechat.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 查询账户详情
     */
    private void myAccountInfo() {

        // NO_CACHE, so the balance always comes from the server; it is called from onResume and
        // from update.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Logger.d("myAccountInfo --", "onSuccess");
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        if (response == null || response.body().data==null) {
                            return;
                        }
                        if (tvUserAccount != null) {
                            tvUserAccount.setText("" + response.body().data.getTotal_coin());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Defaults to wechat. It is sent by createOrder as pay_channel and read again in the order
     * answer and in the cashier callback.
     */
    private String payMode = "wechat"; //wechat 微信支付 alipay 支付宝

    /**
     * 发起支付
     */
    private void startPay(int type) {
        // Type 0 selects wechat and 1 selects alipay; any other value keeps the previous payMode.
        if (type == 0){
            payMode = "wechat";
        }else if (type == 1){
            payMode = "alipay";
        }
        // The dialog opens before createOrder, which closes it when nothing is selected, or leaves
        // it for the request's callback.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext);
        createOrder();

        // Both analytics reports run on every call, whether or not createOrder actually sent a
        // request.
        OpenInstallUtils.reportPoint("me_pay_c");
        UmEvent.onEventObject(UmEvent.PAY_BUTTION, UmEvent.RECHARGE_ACTIVITY_NAME, UmEvent.PAY_BUTTION_NAME);
    }


    /**
     * 客服
     */
    private void toHelpActivity() {
        // Opens the chat screen with the support IM account from ApiUrls as im_account.
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("im_account", ApiUrls.HELPER_IM_ACCOUNT);
        startActivity(intent);
    }

    /**
     * 充值协议
     */
    private void toPayNoteActivity() {
        // Opens the recharge agreement page in WebViewActivity through the url extra.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", "http://www.app.example/recharge_protocol.html");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Messages already queued on mHandler are removed so handleMessage does not act on a
        // closed screen, and removing the observer stops update calls.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        // Running on every resume means the balance is refetched when the user comes back to this
        // screen, for example from a payment app.
        super.onResume();
        //获取账户金额
        myAccountInfo();
    }

    /**
     * 拉起微信支付
     */
    public void startWeChatPay(com.pay.paytypelibrary.base.b result) {


        // Builds a mini-program launch from the cashier result's app id, original id and path.
        // token_id is appended to the path with no separator of its own: path "p?" and token "T1"
        // give "p?token_id=T1". A non-numeric program type makes Integer.parseInt throw.
        String appId = result.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = result.getGhOriId(); // 填小程序原始id
        req.path = result.getPathUrl() + "token_id=" + result.getTokenId();
        req.miniprogramType = Integer.parseInt(result.getMiniProgramType());
        api.sendReq(req);
    }


    /**
     * 支付宝支付
     */
    public void toAliPay(String payInfo) {

        if( TextUtils.isEmpty(payInfo)){
            ToastUtil.showToast("获取订单号失败，请重试");
            return;
        }
        // payV2 waits for the payment outcome, so it runs on a new thread. Its result map goes to
        // mHandler as SDK_PAY_FLAG and is then handled on the thread that built the activity.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMoneyActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Copies the server's prepay fields into a PayReq, turning the timestamp into a string by
     * concatenation. When sendReq returns false, a toast is shown and no further step follows.
     */
    public void toWeChatPay(PayParameterBean.WeChatBean bean) {

        if (bean == null) {
            ToastUtil.showToast("获取订单信息失败，请重试");
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr(); // 随机字符串
        req.timeStamp = bean.getTimestamp() + "";//时间戳
        req.sign = bean.getSign();// 签名
        boolean isPay = msgApi.sendReq(req);//发送请求
        if (!isPay) {
            ToastUtil.showToast("拉起微信失败，请检查是否安装微信应用");
        }

    }

    /**
     * The what value that ties toAliPay's messages to the single case in handleMessage.
     */
    private final int SDK_PAY_FLAG = 1;

    /**
     * Created during activity construction, so it is bound to that thread's looper and its toasts
     * and follow-up request start there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    Logger.d("alipay  ---> ", "resultInfo=" + resultInfo);
                    Logger.d("alipay  ---> ", "resultStatus=" + resultStatus);
                    // Status 6001 shows a toast and reports me_pay_f, and 6002 shows a toast. Any
                    // other status, including an empty one, parses resultInfo with Gson, which
                    // yields null for an empty string, and that null is caught by the check below.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        ToastUtil.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付","取消支付");
                    }else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")){
                        ToastUtil.showToast("网络连接出错");
                    } else {

                        //跳转支付成功界面
                        ZhiFuBaoPayResultInfo info = new Gson().fromJson(resultInfo,ZhiFuBaoPayResultInfo.class);
                        // The order number is confirmed with the server only when the result JSON
                        // holds the app-pay response; the success event waits for that answer.
                        if (info != null && info.getAlipay_trade_app_pay_response() != null ){
                            aliPayCallBack(info.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Asks the server about the order by out_trade_no. Status 1 reports me_pay_s and opens
     * ZhiFuBaoPayResultActivity with pay_money. Null data toasts a generic failure, any other
     * status toasts status_desc, and every successful answer finishes this screen. A request error
     * runs only the base handler and leaves the screen open.
     */
    private void aliPayCallBack(String orderNumber){

        OkGo.<LzyResponse<PayResultBean>>post(ApiUrls.ALIPAY_RESULT)
                .params("out_trade_no",orderNumber)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data == null || response.body().data.getStatus() != 1 ){  //status不为1表示支付失败
                            if (response.body().data == null) {
                                ToastUtil.showToast("支付失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            finish();
                            return;
                        }

                        UmEvent.onEventObject("me_pay_s","支付成功", "支付成功");
                        Intent intent = new Intent(mContext, ZhiFuBaoPayResultActivity.class);
                        intent.putExtra("money", response.body().data.getPay_money());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only an EventBean whose pay_success is true has an effect. Without the from extra the
        // screen closes; with it the screen stays open and myAccountInfo shows the new total.
        if (o != null && o instanceof EventBean) {
            boolean pay_success = ((EventBean) o).isPay_success();
            if (pay_success) {
                if (TextUtils.isEmpty(from)) {
                    finish();
                } else {
                    myAccountInfo();
                }
            }
        }
    }
}
