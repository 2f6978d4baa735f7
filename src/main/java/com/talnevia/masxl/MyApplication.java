/*
 * Application object that sets up each app process and, once a user id is stored, the SDK stack.
 * onCreate publishes the singleton. Only in the main process does it prepare the database,
 * preferences and foreground tracking, then call initSDK. initSDK runs a one-time chain covering
 * analytics, HTTP, channel, identity, crash reporting, IM, push, camera and device-parameter
 * setup. Several steps guard themselves with static flags in ApiUrls so repeat calls do nothing,
 * and many add common request params to OkGo, so initOkGo must run before them. The camera manager
 * and a notice bean are also held here for the rest of the app.
 */
package com.talnevia.masxl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.install.InstallBean;
import com.talnevia.masxl.bean.message.CustomCardBean;
import com.talnevia.masxl.bean.message.CustomGiftBean;
import com.talnevia.masxl.bean.message.CustomGiftReceiveBean;
import com.talnevia.masxl.bean.message.CustomImageBean;
import com.talnevia.masxl.bean.message.CustomSystemBean;
import com.talnevia.masxl.bean.message.CustomTellHintBean;
import com.talnevia.masxl.bean.message.CustomVideoHintBean;
import com.talnevia.masxl.bean.message.CustomVideoMessageContent;
import com.talnevia.masxl.bean.message.NoticeBean;
import com.talnevia.masxl.bean.message.OfficialMessageBean;
import com.talnevia.masxl.bean.message.PushMessage;
import com.talnevia.masxl.bean.message.SvgaMessage;
import com.talnevia.masxl.bean.message.SystemHeartBean;
import com.talnevia.masxl.bean.message.SystemIdentifyBean;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.call.camera.CameraErrorHandler;
import com.talnevia.masxl.db.DbManager;
import com.talnevia.masxl.ui.entrance.SplashActivity;
import com.talnevia.masxl.ui.login.LoginPrefs;
import com.talnevia.masxl.utils.AppUtil;
import com.talnevia.masxl.utils.DemoHelper;
import com.talnevia.masxl.utils.Foreground;
import com.talnevia.masxl.utils.PhoneUtil;
import com.talnevia.masxl.utils.ProcessUtil;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.SharedsOtherInfo;
import com.talnevia.masxl.utils.Utils;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import com.lzy.okgo.OkGo;
import f.l.a.a.i_2;

import io.agora.capture.video.camera.CameraVideoManager;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before that runs.
     */
    private static MyApplication instance;
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static int processState = 0;
    /**
     * Holds whatever the last setNoticeBean call stored, and is null until then.
     */
    private NoticeBean noticeBean;
    private CameraVideoManager cameraVideoManager;
    public static MyApplication getInstance() {
        return instance;
    }

    public static void reInitApp(){
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the Application context.
        // CLEAR_TASK discards the existing task, so the app restarts from SplashActivity.
        Intent intent = new Intent(getInstance(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getInstance().startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context base){
        // Runs before onCreate, so the emoji provider is in place before any component of the
        // process starts.
        super.attachBaseContext(base);
        //初始化表情面板
        EmojiManager.install(new IosEmojiProvider());
    }
    /**
     * Null until initFU succeeds, and initFU is reached here only through initSDK in the main
     * process.
     */
    public CameraVideoManager videoManager(){
        return cameraVideoManager;
    }

    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for every init call below and for anything those
        // calls start.
        instance=this;
        // utilcode's start-up provider is not merged into this manifest: Utils is set up here, on the
        // main thread (PayDialog asks ActivityUtils for the top activity from its pay thread)
        com.blankj.utilcode.util.Utils.init(this);
        // Every process of the app runs this onCreate, and the process name decides which setup
        // below applies.
        String processName = ProcessUtil.getCurrentProcessName(this);

        Logger.d(" processName = " + processName);
        // Only the main process, whose name equals the package name, sets up the database,
        // preferences and SDKs. Other processes skip all of it.
        if (TextUtils.equals(processName, getPackageName())) {
            DbManager.getInstance().init(instance);
            Shareds.getInstance().initContext(instance);
            SharedsOtherInfo.getInstance().initContext(instance);
            Foreground.init(this);
            // The SDKs start here only when the stored user id is not 0. Otherwise they are not
            // started from onCreate.
            if (Shareds.getInstance().getUserId() != 0){
                initSDK();
            }
        }


        // From API 28, each process that uses WebView needs its own data directory. Setting the
        // suffix throws if a WebView already exists in this process, and that throw is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (Throwable ignored) {
            }
        }
    }

    public void initSDK() {
        Logger.d(" initSDK  =  " +  ApiUrls.isSdkInit);
        // The flag is set before any work is done, so a second call, or a call after a failure
        // part-way through, returns at once.
        if (ApiUrls.isSdkInit) {
            return;
        }
        ApiUrls.isSdkInit = true;
        initUmengAndPush();

        // Order matters here. OkGo is set up before initRongClient, whose initDeviceParams adds
        // common params to it. initChannel also runs before that, so ApiUrls.channel holds the
        // fallback channel.
        initOkGo();
        f.h.a.a.c_2.register(this);
        initChannel();
        initRealIdentity();
        initCrashReport();
        initJiYan();
        initUmSDK();
        initRongClient();
    }

    private void initUmengAndPush() {
        // Only pre-initializes Umeng here. The full UMConfigure.init call happens later, in
        // initUmSDK.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "");
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.talnevia.masxl.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.talnevia.masxl.fileprovider");

        f.i.a.a.a.init(this, true);
        // Every callback method is empty, so the registration results are not acted on.
        f.i.a.a.a.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new f.i.a.a.b.a() {
            @Override
            public void onRegister(int statusCode, String registerId) {
            }

            @Override
            public void onUnRegister(int code) {
            }

            @Override
            public void onGetPushStatus(int code, int status) {

            }

            @Override
            public void onSetPushTime(int code, String result) {

            }

            @Override
            public void onGetNotificationStatus(int code, int status) {
            }
        });
    }

    private void initChannel() {
        // Overwrites ApiUrls.channel only when a channel is found, so a null result keeps the
        // existing value.
        if (i_2.getChannel(instance) != null) {
            ApiUrls.channel =  i_2.getChannel(instance);
        }
    }

    private void initRongPush() {
        Logger.d("  融云 初始化 -->> ");
        // Push vendors are configured before RongIMClient.init is called.
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                .enableFCM(true)
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .enableVivoPush(true)
                .build());
        RongIMClient.init(getInstance(), ApiUrls.RONG_APP_KEY);
        // Custom message types are registered after init. If any registration throws, the types
        // after it are skipped and the exception is swallowed.
        try {
            RongIMClient.registerMessageType(CustomGiftBean.class);
            RongIMClient.registerMessageType(CustomSystemBean.class);
            RongIMClient.registerMessageType(CustomGiftReceiveBean.class);
            RongIMClient.registerMessageType(CustomImageBean.class);
            RongIMClient.registerMessageType(CustomVideoMessageContent.class);
            RongIMClient.registerMessageType(CustomTellHintBean.class);
            RongIMClient.registerMessageType(CustomVideoHintBean.class);
            RongIMClient.registerMessageType(OfficialMessageBean.class);
            RongIMClient.registerMessageType(PushMessage.class);
            RongIMClient.registerMessageType(SvgaMessage.class);
            RongIMClient.registerMessageType(CustomCardBean.class);
            RongIMClient.registerMessageType(SystemHeartBean.class);
            RongIMClient.registerMessageType(SystemIdentifyBean.class);

        } catch (Exception e) {
        }
    }

    private void initRealIdentity() {
        try {
            // A failure is only logged, so the rest of startup continues.
            RPVerify.init(instance);
        } catch (Exception e) {
            Logger.d(" 阿里云 Exception = " + e.getMessage());
        }
    }

    private void initCrashReport() {
        // Crash reports carry the app version and package name taken from this strategy.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion(AppUtil.getVersionNameNV(getApplicationContext()));
        strategy.setAppPackageName(getApplicationContext().getPackageName());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 初始化OkGo
     */

    public void initOkGo() {
        // These fixed params are attached to every OkGo request. Later addCommonParams calls add
        // to this set.
        HttpParams httpParams = new HttpParams();
        httpParams.put("appid", 101);
        httpParams.put("platform", 2);
        httpParams.put("version", Utils.getVersionName());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 60 * 1000 ms gives 60 s each for the read, write and connect timeouts.
        builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        // NO_PROXY makes requests bypass any system proxy.
        builder.proxy(Proxy.NO_PROXY);
        // Cookies are kept in a database-backed store, so they survive app restarts.
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
        HttpLoggingInterceptor httpLogInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs the full request and response bodies.
        httpLogInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        httpLogInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(httpLogInterceptor);

        // Requests skip the cache and are retried up to 3 times.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3)
                .addCommonParams(httpParams);
    }

    public void initJiYan() {
        // The flag is set inside the try before init runs, so an init that throws is not retried
        // on a later call.
        if (ApiUrls.isJiYanInit){
            return;
        }
        try {
            ApiUrls.isJiYanInit = true;
            com.chuanglan.shanyan_sdk.a.getInstance().setDebug(true);
            com.chuanglan.shanyan_sdk.a.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new com.chuanglan.shanyan_sdk.h.e_2() {
                @Override
                public void getInitStatus(int code, String result) {
                    Logger.d("initJiYan -->> ", "code=" + code + "  result=" + result);
                    // Only code 1022 leads on to a phone-info request. Any other code is just
                    // logged.
                    if (code == 1022){
                        com.chuanglan.shanyan_sdk.a.getInstance().getPhoneInfo(new com.chuanglan.shanyan_sdk.h.d_2() {
                            @Override
                            public void getPhoneInfoStatus(int code, String result) {
                                Logger.e("initJiYan -->>","code2="+code+"  result2=" + result);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDeviceParams() {
        // In this callback, a non-empty install channel is sent as the channel param. Otherwise
        // the ApiUrls.channel value set by initChannel is sent.
        f.g.a.c_2.getInstall(new f.g.a.e.a() {
            @Override
            public void onInstall(f.g.a.f.a installData) {
                String channelCode = installData.getChannel();
                String data = installData.getData();
                HttpParams params=new HttpParams();
                if (!TextUtils.isEmpty(channelCode)) {
                    params.put("channel",channelCode);
                    OkGo.getInstance().addCommonParams(params);
                }else {
                    params.put("channel",  ApiUrls.channel);
                    OkGo.getInstance().addCommonParams(params);
                }
                if (!TextUtils.isEmpty(data)) {
                    // Data that is not JSON carries no invitation code and is passed over.
                    try {
                        // Only a non-empty invite code is saved. A null bean, for example from
                        // JSON null, is skipped.
                        InstallBean installBean = new Gson().fromJson(data, InstallBean.class);
                        if (installBean != null && !TextUtils.isEmpty(installBean.getInviteCode()))
                            LoginPrefs.getInstance().setInvitationCode(installBean.getInviteCode());
                    } catch (JsonSyntaxException e) {
                    }
                }
                Logger.d("onWakeUp -->> ", " channelCode = " + channelCode + "  ,bindData = " + data);
            }
        });
        // Device identifiers and the model are added as common params. The oaid param is sent only
        // when it is non-empty.
        HttpParams httpParams=new HttpParams();
        httpParams.put("cid", PhoneUtil.getAndroidID());
        httpParams.put("imei", PhoneUtil.getIMEI());
        if (!TextUtils.isEmpty(PhoneUtil.getOAID())) {
            httpParams.put("oaid", PhoneUtil.getOAID());
        }
        httpParams.put("sys_version", PhoneUtil.getSystemVersion());
        httpParams.put("device", Build.MODEL);
        OkGo.getInstance().addCommonParams(httpParams);
    }

    private void fetchOaid() {
        try {
            // The helper reports the OAID through this callback, which adds it as a common param.
            DemoHelper demoHelper = new DemoHelper(oaid -> {
                HttpParams params=new HttpParams();
                params.put("oaid",oaid);
                OkGo.getInstance().addCommonParams(params);
            });
            demoHelper.getDeviceIds(this);
        } catch (Exception e) {
            Logger.d(" Exception =  " + e.toString());
        }
    }

    public void initFU() {
        try {
            // If setup or camera creation throws, the error is logged and cameraVideoManager keeps
            // its old value, which is null on the first call.
            com.faceunity.nama.b.getInstance().setup(this);

            cameraVideoManager = new CameraVideoManager(this, new CameraErrorHandler(this));

            Logger.d(" 美颜初始化成功 -->> ");
        } catch (Exception e) {
            Logger.d(" Exception =  " + e.toString());
        }
    }

    public void initRongClient() {
        Logger.d(" initRongClient -->> ");
        // Steps run in this order: IM and push, call proxy, camera, then initOpenInstall runs
        // f.g.a.c_2.init before initDeviceParams calls getInstall on that same class.
        initRongPush();
        CallManager.getInstance().initAgoraProxy();
        initFU();
        initOpenInstall();
        initDeviceParams();
    }


    public void initOpenInstall() {
        Logger.d(" initOpenInstall ");
        f.g.a.c_2.init(this);
    }


    public void initUmSDK() {
        if (ApiUrls.isUmInit) {
            return;
        }
        // MANUAL page mode means pages are counted only where the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.init(getInstance(), "YOUR_UMENG_APP_KEY", i_2.getChannel(getInstance()), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Set only after init returns, so an init that throws leaves the flag false and a later
        // call tries again.
        ApiUrls.isUmInit = true;
        Logger.d(" isInitUmSDK = ");
        UMConfigure.getOaid(instance, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // An empty OAID is skipped, so no blank param is sent.
                if (TextUtils.isEmpty(oaid)) {
                    return;
                }
                Logger.d(" onGetOaid = " + oaid);
                HttpParams params=new HttpParams();
                params.put("oaid",oaid);
                OkGo.getInstance().addCommonParams(params);
            }
        });
    }
}
