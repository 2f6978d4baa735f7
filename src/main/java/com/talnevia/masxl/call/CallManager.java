/*
 * Keeps at most one call at a time. startCall gets a CallBean from the server and opens
 * VideoCallActivity, which calls join to create the RTC engine on first use and enter channel
 * "call_<id>". Engine callbacks record connectedAt when the peer joins and hang up on the UI
 * thread when the peer drops. handUpAllCall and logout both go through end, which leaves the
 * channel, reports the connected seconds and resets call, screen and connectedAt. handUpAllCall
 * then leaves a video or voice hint in the chat through sendToChat.
 */
package com.talnevia.masxl.call;

import android.app.Activity;
import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.call.CallBean;
import com.talnevia.masxl.bean.me.BaseEmptyBean;
import com.talnevia.masxl.bean.message.CustomTellHintBean;
import com.talnevia.masxl.bean.message.CustomVideoHintBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.PayDialog;
import com.talnevia.masxl.ui.video.VideoCallActivity;
import com.talnevia.masxl.utils.Shareds;

import org.greenrobot.eventbus.EventBus;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 音视频通话管理
 */
public class CallManager {
    private static CallManager instance;
    private RtcEngine engine;
    /** 正在进行的通话，没有时为 null */
    private CallBean call;
    private VideoCallActivity screen;
    /** 对方加入（接通）的时间，未接通为 0 */
    private long connectedAt;

    public static CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    /**
     * 初始化声网通话（声网在这里是不会有人接通的替身）
     */
    public void initAgoraProxy() {
        // Creates the engine only once; join calls this for every call, so later calls reuse the
        // same engine and handler.
        if (engine != null) {
            return;
        }
        engine = RtcEngine.create(MyApplication.getInstance(), new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                // Set at the peer's join, not at our own, so end counts only connected time.
                connectedAt = System.currentTimeMillis();
                // Read once into a local because end can set screen to null between the null check
                // and the use.
                VideoCallActivity activity = screen;
                if (activity != null) {
                    activity.runOnUiThread(activity::onConnected);
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                VideoCallActivity activity = screen;
                if (activity != null) {
                    // finish is passed as onDone, so the screen closes only after end has cleared
                    // the call state.
                    activity.runOnUiThread(() -> handUpAllCall(activity::finish));
                }
            }
        });
    }

    /**
     * 向对方发起通话：服务器记下通话和每分钟的价格，余额不够一分钟时去充值
     */
    public void startCall(Activity activity, int userId, boolean video) {
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.CALL_START)
                .params("to_user_id", userId)
                .params("call_type", video ? 2 : 1)
                .tag(activity)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // Stored before the screen starts because join reads call.getCall_id()
                        // when entering the channel.
                        call = response.body().data;
                        activity.startActivity(new Intent(activity, VideoCallActivity.class));
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        super.onError(response);
                        // Only server code 100009 opens the pay dialog; every other error just
                        // gets the base class toast.
                        if (response.getException() instanceof MyServerException
                                && ((MyServerException) response.getException()).getCode() == 100009) {
                            new PayDialog(activity, 3).show();
                        }
                    }
                });
    }

    /**
     * 通话页进入通话的频道，等对方加入
     */
    public void join(VideoCallActivity activity) {
        initAgoraProxy();
        if (MyApplication.getInstance().videoManager() == null) {
            MyApplication.getInstance().initFU();
        }
        // Set before joinChannel so that an early onUserJoined already finds the screen.
        screen = activity;
        // Call id 42 joins channel "call_42" with the user's own id as uid.
        engine.joinChannel(null, "call_" + call.getCall_id(), Shareds.getInstance().getUserId());
    }

    public CallBean getCall() {
        return call;
    }

    public RtcEngine getEngine() {
        return engine;
    }

    /**
     * 1: 正在通话中
     */
    public int getFormSystem() {
        return call != null ? 1 : 0;
    }

    /**
     * 挂断所有通话，完成后回调 onDone（可为 null）；聊天里留一条通话提示
     */
    public void handUpAllCall(Runnable onDone) {
        // Captured before end, because end sets call to null and no hint could be sent afterwards.
        CallBean ended = call;
        int duration = end();
        if (ended != null) {
            sendHint(ended, duration);
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    /**
     * 退出登录时断开通话服务
     */
    public void logout() {
        // Unlike handUpAllCall, this leaves no hint in the chat.
        end();
    }

    /** Leaves the channel and tells the server how long the call was connected; answers that time in seconds. */
    private int end() {
        if (call == null) {
            // With no call there is nothing to leave or report, and 0 is returned.
            return 0;
        }
        // Connected at 10:00:00.000 and hung up at 10:01:35.400 gives 95400 ms, truncated to 95 s;
        // a call never connected gives 0.
        int duration = connectedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - connectedAt) / 1000);
        engine.leaveChannel();
        OkGo.<LzyResponse<BaseEmptyBean>>post(ApiUrls.CALL_END)
                .params("call_id", call.getCall_id())
                .params("duration", duration)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BaseEmptyBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<BaseEmptyBean>> response) {
                    }
                });
        // The reset makes getFormSystem return 0 and lets the next startCall begin from a clean
        // state.
        call = null;
        screen = null;
        connectedAt = 0;
        return duration;
    }

    private void sendHint(CallBean ended, int duration) {
        // A duration of 0, meaning never connected, gives the cancelled text; otherwise the hint
        // carries the seconds, for example 95.
        String text = duration > 0 ? "通话时长" : "已取消";
        sendToChat(ended.getIm_account(), ended.isVideo() ? new CustomVideoHintBean(text, duration) : new CustomTellHintBean(text, duration));
    }

    /**
     * 发一条消息到和 imAccount 的聊天里；发出后把消息 post 到 EventBus，开着的聊天页接着画出来
     */
    public static void sendToChat(String imAccount, MessageContent content) {
        // Connects with the stored IM token before every send; a failed connect or send does
        // nothing.
        RongIMClient.connect(Shareds.getInstance().getIm_Token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                RongIMClient.getInstance().sendMessage(Message.obtain(imAccount, content), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
