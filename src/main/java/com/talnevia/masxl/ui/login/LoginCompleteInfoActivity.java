/*
 * Collects a nickname and a gender for a new user and submits them to COMPLETE_INFO. On success it
 * stores the returned user info and replaces the task with MainActivity. The gender field is
 * shared: the button handler sets it and completeInfo sends it.
 */
package com.talnevia.masxl.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新用户完善资料：昵称和性别
 */
public class LoginCompleteInfoActivity extends BaseActivity {
    @BindView(R.id.ed_nick)
    EditText edNick;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;

    // 1: 男  0：女  -1：未选
    private int gender = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_complete_info;
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
            case R.id.tv_woman:
                // Both buttons share one branch. The tapped id picks 1 or 0, and both selected
                // states are derived from that value, so exactly one button appears selected.
                gender = view.getId() == R.id.tv_man ? 1 : 0;
                tvMan.setSelected(gender == 1);
                tvWoman.setSelected(gender == 0);
                break;
            case R.id.tv_submit:
                // Submission continues only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is dropped with no message.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String nick = edNick.getText().toString().trim();
                // Checks run in order, so an empty nickname is reported before a missing gender. A
                // nickname made only of spaces counts as empty after trim.
                if (nick.length() == 0) {
                    ToastUtil.showToast("请输入昵称");
                } else if (gender == -1) {
                    ToastUtil.showToast("请选择性别");
                } else {
                    completeInfo(nick);
                }
                break;
        }
    }

    private void completeInfo(String nick) {
        // gender is read when the request is built and is always 1 or 0 here, because -1 is
        // rejected before completeInfo is reached.
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.COMPLETE_INFO)
                .params("nick_name", nick)
                .params("gender", gender)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onStart(Request<LzyResponse<LoginBean>, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts and closes in onFinish.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // User info is saved before leaving. MainActivity.toActivity clears the
                        // task, and finish also closes this page.
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        MainActivity.toActivity();
                        finish();
                    }
                });
    }
}
