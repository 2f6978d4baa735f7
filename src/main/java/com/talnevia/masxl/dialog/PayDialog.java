/*
 * Shows a coin-recharge sheet. It loads coin packages and the enabled pay channels from the server
 * and refreshes the coin balance on every show. When the user taps WeChat or Alipay, it creates an
 * order and hands it to the matching payment SDK or to a cashier library. Alipay runs on a worker
 * thread and reports back through payHandler, which asks the server for the order status before
 * posting the success event and closing. The paying flag, payChannel and the adapter's selected
 * package are shared between the click path and the order callbacks. initView registers the dialog
 * with EventBus and the MessageEvent observable and dismiss undoes both, so a pay-success signal
 * from either source also closes it.
 */
package com.talnevia.masxl.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.MessageEventBus;
import com.talnevia.masxl.bean.main.MessageEvent;
import com.talnevia.masxl.bean.me.CoinBean;
import com.talnevia.masxl.bean.me.PayParameterBean;
import com.talnevia.masxl.bean.me.PayResultBean;
import com.talnevia.masxl.bean.me.SubjectsBean;
import com.talnevia.masxl.bean.me.ZhiFuBaoPayResult;
import com.talnevia.masxl.bean.me.ZhiFuBaoPayResultInfo;
import com.talnevia.masxl.bean.pay.ExtDataBean;
import com.talnevia.masxl.bean.pay.PayTypeBean;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.eventbean.EventBean;
import com.talnevia.masxl.ui.me.adapter.PayMoneyAdapter;
import com.talnevia.masxl.ui.video.VideoCallActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.LoadingDialogUtil;
import com.talnevia.masxl.utils.ScreenUtils;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.utils.UmEvent;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.OkGo;

public class PayDialog extends BaseDialog implements View.OnClickListener, Observer {

    /**
     * Host activity used for the SDK calls and the loading dialog; it is finished before paying
     * when it is a VideoCallActivity and CallManager.getFormSystem() returns 1.
     */
    private Activity activity;

    private PayMoneyAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private GridLayoutManager layoutManager;
    @BindView(R.id.tv_pay_value)
    TextView tv_pay_value;
    /**
     * Set before the create-order request and cleared on error or when the response carries data;
     * while it is set, requestPay returns at once, so rapid taps produce a single order.
     */
    private boolean paying;
    @BindView(R.id.tv_notify_text)
    TextView tvNotifyText;
    @BindView(R.id.fl_wechat)
    FrameLayout flWechat;
    @BindView(R.id.fl_alipay)
    FrameLayout flAlipay;

    /**
     * Sent to the server as the from parameter of the package request, and used by reportPayClick
     * to pick the analytics event.
     */
    private int scene;

    /**
     * Registered in initView and used only by toWeChatPay; startWeChatPay builds its own instance
     * with the app id from the cashier result.
     */
    private IWXAPI wxApi;

    private final int defaultPayType = 1;

    public PayDialog(@NonNull @NotNull Activity context, int scene) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        this.activity = context;
        this.scene = scene;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_layout;
    }

    @Override
    protected void initView() {
        setupRecycler();
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Registers with the MessageEvent singleton; dismiss removes the registration.
        MessageEvent.getInstance().addObserver(this);
        // Subscribes messageEvent; dismiss unregisters, so initView and dismiss must stay paired,
        // since EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
        loadSubjects();
    }


    /**
     * Sent with the order and read again in the callbacks to choose the SDK; it starts as wechat
     * and is overwritten on every channel tap.
     */
    private String payChannel = "wechat";


    /**
     * Tapping a channel is the confirm action: it sets the channel and starts payment at once.
     * Channel taps go ahead only when ClickUtils.isFastClick() returns true, on top of the
     * binding's debounce; the close button has no such check.
     */
    @OnClick({R.id.iv_del, R.id.fl_wechat, R.id.fl_alipay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.fl_wechat:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                selectPayChannel(0);
                break;
            case R.id.fl_alipay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                selectPayChannel(1);
                break;
        }
    }

    /**
     * Scenes 2, 3 and 4 each get their own event type and name, while 0, 1 and any other value all
     * report me_pay_c with the same name and description.
     */
    private void reportPayClick() {
        String eventType;
        String eventName;
        String desc;
        switch (scene) {
            case 0:
                eventType = "me_pay_c";
                eventName = "确认支付";
                desc = "确认支付";
                break;
            case 1:
                eventType = "me_pay_c";
                eventName = "确认支付";
                desc = "确认支付";
                break;
            case 2:
                eventType = "pay_pay_c";
                eventName = "私信-确认支付";
                desc = eventName;
                break;
            case 3:
                eventType = "vcall_pay_c";
                eventName = "通话-确认支付";
                desc = eventName;
                break;
            case 4:
                eventType = "gift_pay_c";
                eventName = "礼物-确认支付";
                desc = eventName;
                break;
            default:
                eventType = "me_pay_c";
                desc = "确认支付";
                eventName = "确认支付";
                break;

        }
        UmEvent.onEventObject(eventType, eventName, desc);
    }

    /**
     * Maps 0 to wechat and any other value to alipay. When getFormSystem() is 1, every call is
     * hung up and a live VideoCallActivity host is finished before the order is requested. The
     * analytics event is sent after requestPay, even when requestPay returned without doing
     * anything.
     */
    private void selectPayChannel(int type) {
        if (type == 0) {
            payChannel = "wechat";
        } else {
            payChannel = "alipay";
        }
        if (CallManager.getInstance().getFormSystem() == 1) {
            CallManager.getInstance().handUpAllCall(null);
            //判断VideoCallActivity是否存在
            if (activity != null && activity instanceof VideoCallActivity) {
                VideoCallActivity callActivity = (VideoCallActivity) activity;
                if (callActivity != null && !callActivity.isFinishing()) {
                    callActivity.finish();
                }
            }
        }
        requestPay();

        reportPayClick();
    }


    @Override
    public void show() {
        super.show();
        // The balance is fetched on each show, not once in initView, so reopening the dialog
        // refreshes it.
        loadCoinBalance();
        Logger.d("  show -->> ");
    }

    private void setupRecycler() {
        layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        adapter = new PayMoneyAdapter(activity);
        rv_list.setAdapter(adapter);
    }


    /**
     * Uncached POST; the total coin count is written only while tv_pay_value is still bound, and
     * errors get only JsonCallback's default handling.
     */
    private void loadCoinBalance() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.MY_COIN_INFO).cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }


                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        Logger.d("myCoinInfo -->> ", "onSuccess");
                        if (null != tv_pay_value) {
                            tv_pay_value.setText(response.body().data.getTotal_coin() + "");
                        }
                    }
                });
    }


    /**
     * 订阅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageBus) {
        if (activity == null) {
            return;
        }
        String tag = messageBus.getTag();
        if ("PAY_DG_SUCCESS_EVENT".equals(tag)) {
            closePayDialog();
        }
    }


    /**
     * Under FIRST_CACHE_THEN_REQUEST with the fixed key coin_subjects, a stored response is passed
     * to onSuccess first and the network response follows, so onSuccess can run twice and the
     * second pass overwrites the first.
     */
    private void loadSubjects() {
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.COIN_SUBJECTS)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .params("from", scene).tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        Logger.d("yyyy", "onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        // Responses that arrive while the dialog is not showing are dropped.
                        if (activity == null || !PayDialog.this.isShowing()) {
                            return;
                        }
                        List<SubjectsBean.ListBean> list = response.body().data.getList();
                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            tvNotifyText.setText(response.body().data.getTip());
                            tvNotifyText.setVisibility(View.VISIBLE);
                        } else {
                            tvNotifyText.setVisibility(View.GONE);
                        }
                        // The first package is selected before the list is shown, so requestPay
                        // has a package even if the user picks none; an empty or missing list
                        // leaves the earlier items and selection.
                        if (list != null && list.size() > 0 && adapter != null) {
                            adapter.setSelectBean(list.get(0));
                            adapter.updateItems(list);
                        }

                        // Channel buttons are only ever made visible here, from the server's
                        // pay_channel entries; a channel that is not listed keeps the visibility
                        // it already had.
                        if (response.body().data.getPay_channel() != null) {
                            List<PayTypeBean> payChannels = response.body().data.getPay_channel();
                            if (payChannels != null && payChannels.size() > 0) {
                                for (PayTypeBean payTypeBean : payChannels) {
                                    if ("alipay".equals(payTypeBean.getChannel())) {
                                        //支付宝
                                        flAlipay.setVisibility(View.VISIBLE);
                                    }
                                    if ("wechat".equals(payTypeBean.getChannel())) {
                                        //微信
                                        flWechat.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 请求支付操作
     */
    private void requestPay() {
        // Without a selected package, nothing is sent. Example: with a package of coin 600 and rmb
        // 6 selected and alipay tapped, the order carries recharge_coin 600, pay_money 6, that
        // package's subject_id and pay_channel alipay.
        if (adapter != null && adapter.getSelectBean() != null) {
            if (paying) {
                return;
            }
            paying = true;
            LoadingDialogUtil.getInstance().showLoadingDialog(activity);
            OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.CREATE_ORDER)
                    .params("recharge_coin", adapter.getSelectBean().getCoin())
                    .params("pay_money", adapter.getSelectBean().getRmb())
                    .params("subject_id", adapter.getSelectBean().getSubject_id())
                    .params("pay_channel", payChannel)
                    .cacheMode(CacheMode.NO_CACHE).tag(this)
                    .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                        @Override
                        public void onError(Response<LzyResponse<PayParameterBean>> response) {
                            super.onError(response);
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            paying = false;
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                            if (activity == null) {
                                return;
                            }
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            if (response != null && response.body().data != null) {
                                paying = false;
                                // With payFrom 0, the order's own alipayInfo or wechatInfo goes
                                // straight to the SDK; any other value sends pay_info through the
                                // cashier library.
                                if (response.body().data.getPayFrom() == 0) {
                                    //支付宝或微信App
                                    if (payChannel.equals("alipay")) {
                                        if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                            ToastUtil.showToast("获取订单信息失败,请重试~");
                                            return;
                                        }
                                        toAliPay(response.body().data.getAlipayInfo());
                                    } else {
                                        toWeChatPay(response.body().data.getWechatInfo());
                                    }
                                } else {
                                    if (response.body().data.getPay_info() == null) {
                                        ToastUtil.showToast("支付信息为空");
                                        return;
                                    }
                                    // pay_info is serialized back to JSON with Gson because the
                                    // cashier call takes a string.
                                    String payInfoJson = new Gson().toJson(response.body().data.getPay_info());
                                    Logger.d(" json = " + payInfoJson);
                                    com.pay.paytypelibrary.base.c_2.CashierPaySingle(activity, payInfoJson, new com.pay.paytypelibrary.base.a() {
                                        @Override
                                        public void onError(String msg) {
                                            Logger.d(" retMsg = " + msg);
                                            ToastUtil.showToast(msg);
                                        }

                                        @Override
                                        public void onSuccess(com.pay.paytypelibrary.base.b info) {
                                            // The cashier result is routed by the channel chosen
                                            // at tap time: wechat launches a mini program, and
                                            // anything else passes the result's string form to
                                            // toAliPay.
                                            if (payChannel.equals("wechat")) {
                                                startWeChatPay(info);
                                            } else {
                                                toAliPay(info.toString());
                                            }

                                        }
                                    });
                                }
                            } else {
                                paying = false;
                            }
                        }
                    });
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result
     * map reaches payHandler as message 1; the task is built on the current top activity, not on
     * the dialog's host.
     */
    public void toAliPay(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
//构造PayTask对象
                PayTask alipay = new PayTask(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
//调用pay方法获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                result.toString();
                Message aliPayMsg = new Message();
                aliPayMsg.what = 1;
                aliPayMsg.obj = result;
                payHandler.sendMessage(aliPayMsg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Opens a WeChat mini program with ids from the cashier result. token_id is appended to
     * pathUrl with no separator, so pathUrl must already end in ? or &: for pages/pay? and token
     * abc the path is pages/pay?token_id=abc. A non-numeric mini program type makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void startWeChatPay(com.pay.paytypelibrary.base.b info) {
        String appId = info.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = info.getGhOriId();
        req.path = info.getPathUrl() + "token_id=" + info.getTokenId();
        req.miniprogramType = Integer.parseInt(info.getMiniProgramType());
        api.sendReq(req);
    }


    /**
     * 调用微信内部支付
     */

    public void toWeChatPay(PayParameterBean.WeChatBean data) {
        PayReq request = new PayReq();
        request.appId = data.getAppid();

        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        // PayReq holds the timestamp as a String, so the server value is converted.
        request.timeStamp = data.getTimestamp() + "";
        request.sign = data.getSign();
        ExtDataBean extDataBean = new ExtDataBean();
        extDataBean.setPayType("dialogPay");
        // The request carries a JSON extData with payType dialogPay and goes out through the wxApi
        // registered in initView.
        request.extData = new Gson().toJson(extDataBean);
        wxApi.sendReq(request);
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * dialog; message 1 carries the Alipay result map from toAliPay's worker thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    ZhiFuBaoPayResult zhiFuBaoPayResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    String resultInfo = zhiFuBaoPayResult.getResult();
                    String resultStatus = zhiFuBaoPayResult.getResultStatus();
                    String failDesc = "resultInfo=" + resultInfo;
                    String successDesc = "resultStatus=" + resultStatus;
                    // As the toasts show, status 6001 is handled as a user cancel and also logged,
                    // and 6002 as a network error; any other status, or none, goes on to parse the
                    // result JSON.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        ToastUtil.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                        ToastUtil.showToast("网络连接出错");
                    } else {
                        Gson gson = new Gson();
                        ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = gson.fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                        // The order is queried only when the result JSON parses and carries the
                        // app-pay response; the success event waits for the server's answer.
                        if (zhiFuBaoPayResultInfo != null && zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                            queryOrder(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Asks the server for the order state. Status 1 posts PAY_DG_SUCCESS_EVENT, logs success and
     * closes the dialog. Any other status, or no data, shows status_desc or a generic failure
     * toast and also closes it. A network error leaves the dialog open.
     */
    private void queryOrder(String out_trade_no) {
        OkGo.<LzyResponse<PayResultBean>>post(ApiUrls.ALIPAY_RESULT)
                .params("out_trade_no", out_trade_no)
                .cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
                            UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                            ToastUtil.showToast("充值成功");
                            closePayDialog();
                        } else {
                            if (response.body().data == null) {
                                ToastUtil.showToast("充值失败");
                            } else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            dismiss();
                        }
                    }
                });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // However the dialog closes, the MessageEvent singleton stops holding it.
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        // Messages still queued for payHandler are dropped, so an Alipay result that has not been
        // handled yet is ignored once the dialog closes.
        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
        }
    }

    private void closePayDialog() {
        dismiss();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an EventBean whose isPay_success() is true closes the dialog; null and any other
        // argument are ignored.
        if (arg == null || !(arg instanceof EventBean)) {
            return;
        }
        if (((EventBean) arg).isPay_success()) {
            closePayDialog();
        }
    }


}
