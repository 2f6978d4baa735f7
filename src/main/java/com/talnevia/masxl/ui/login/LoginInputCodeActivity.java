/*
 * Verifies a phone number with an entered code. The intent supplies the phone and a mode flag, and
 * when the code input view reports a full code, the code is posted either to the phone-login
 * endpoint or to the bind-phone endpoint. A 60-second resend countdown runs on a java.util.Timer.
 * The timer task posts the seconds left to a main-thread Handler, which relabels and enables
 * tv_time, and a resend restarts the countdown only if it succeeds. A successful login saves the
 * session into Shareds and routes onward, while a successful bind just closes the screen.
 * onDestroy tears down both the handler and the timer.
 */
package com.talnevia.masxl.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.utils.InputMethodUtil;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.utils.UmEvent;
import com.talnevia.masxl.view.VerCodeInputView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入验证码界面
 */
public class LoginInputCodeActivity extends BaseActivity {

    @BindView(R.id.viv_code)
    VerCodeInputView viv_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;


    /**
     * Phone number from the launching intent. It is shown in tv_phone and is what getCode and the
     * completed-code handler send to the server.
     */
    private String phone;
    //0: 登录  1：手机绑定
    private int from;

    /**
     * Posts the phone and the entered code to the bind endpoint, with a loading dialog shown
     * between onStart and onFinish. On success the screen simply finishes, and errors are left to
     * JsonCallback's own onError.
     */
    private void bindPhone(String phone, String code) {
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.BIND_PHONE)
                .params("phone", phone)
                .params("captcha", code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onStart(Request<LzyResponse<CommonBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Asks the server to send a new code to the stored phone, without a loading dialog. The
     * countdown restarts only in onSuccess, so after a failed resend tv_time stays enabled for
     * another try.
     */
    private void getCode() {
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.SEND_CODE)
                .tag(this)
                .params("phone", phone)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        recordTime();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * Logs an analytics event before posting. On success it copies the session into Shareds and
     * picks the next screen from fix_profile.
     */
    private void login(String phone, String code) {
        UmEvent.onEventObject("login_phone", "手机号登录", "登录");
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.PHONE_LOGIN)
                .params("phone", phone)
                .params("captcha", code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // The reply can arrive after the user has left, so all work is skipped
                        // once the activity is gone or finishing.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        // A missing payload only shows a toast and keeps this screen open.
                        if (response == null || response.body().data == null) {
                            ToastUtil.showToast("获取不到数据");
                        } else {
                            // A null im_info writes empty strings to both IM fields instead of
                            // skipping them, so values from an earlier session are overwritten
                            // too.
                            Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                            Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                            Shareds.getInstance().setToken(response.body().data.getToken());

                            Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                            Shareds.getInstance().setMyInfo(response.body().data.getUser_info());

                            // fix_profile 0 goes straight to the main screen, and any other value,
                            // e.g. 1, opens LoginCompleteInfoActivity. This screen finishes in
                            // both branches.
                            if (response.body().data.getFix_profile() == 0) {
                                UmEvent.onEventObject("login_success", "登录成功", "登录成功");
                                MainActivity.toActivity();
                            } else {
                                UmEvent.onEventObject("login_register", "进入注册页", "进入注册页");
                                Intent intent = new Intent(mContext, LoginCompleteInfoActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        }
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void init() {
        // Without a "from" extra the mode defaults to 0, which means login.
        phone = getIntent().getStringExtra("phone");
        from = getIntent().getIntExtra("from", 0);

        tv_phone.setText(phone);

        // Shows the keyboard for the code field only when the view exposes its EditText. The same
        // null check guards hiding it in the completion listener.
        if (viv_code.getEditText() != null) {
            InputMethodUtil.showSoftInput(viv_code.getEditText());
        }

        viv_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                if (viv_code.getEditText() != null) {
                    InputMethodUtil.hideSoftInput(viv_code.getEditText());
                }
                // from 0 logs in with the entered code; any other value, e.g. 1, binds the phone
                // instead.
                if (from == 0) {
                    login(phone, content);
                } else {
                    bindPhone(phone, content);
                }
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
        // The countdown starts on entry without sending a code from this screen.
        // LoginPhoneActivity sends one before launching it with from 0.
        recordTime();
    }

    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * creates the activity, the main thread. This lets the Timer thread's messages change tv_time.
     * arg1 carries the seconds left.
     */
    @SuppressLint("HandlerLeak")
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (tv_time != null) {
                // At 0 the button is enabled and selected so the user can resend. Any positive
                // count, e.g. 42, shows the seconds left and keeps the button disabled.
                if (msg.arg1 == 0) {
                    tv_time.setText("重新获取");
                    tv_time.setEnabled(true);
                    tv_time.setSelected(true);
                } else {
                    tv_time.setText("重新获取（" + Integer.toString(msg.arg1) + "s）");
                    tv_time.setEnabled(false);
                    tv_time.setSelected(false);
                }
            }
        }
    };

    /**
     * Created on the first recordTime call and reused for every later countdown; cancelled and
     * cleared in onDestroy.
     */
    private Timer mTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages and nulling the handler means a tick that is already running
        // finds no handler and posts nothing.
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
            countDownHandler = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Schedules a task that ticks once a second, starting now. Trace: cnt starts at 60, the first
     * tick posts 59, the 60th tick posts 0 and re-enables resend, and the 61st tick takes cnt to
     * -1 and cancels the task.
     */
    public void recordTime() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (tv_time != null){
            // Deselects the button at once, before the first tick has been handled.
            tv_time.setSelected(false);
        }
        TimerTask timerTask = new TimerTask() {

            private int cnt = 60;

            @Override
            public void run() {
                cnt -= 1;
                // Only this count-down ends: a resend may already have scheduled the next one on
                // the same timer, which onDestroy cancels.
                if (cnt < 0) {
                    cancel();
                } else {
                    if (countDownHandler != null) {
                        countDownHandler.obtainMessage(0, cnt, 0).sendToTarget();
                    }
                }
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

}
