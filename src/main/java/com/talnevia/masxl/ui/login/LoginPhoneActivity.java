/*
 * Collects a phone number and starts the code login. A send tap that passes the click throttle and
 * the length check runs phone_check, and its success chains into getCode. A successful send closes
 * LoginOneKeyActivity, opens LoginInputCodeActivity with the phone and from 0, and finishes this
 * screen. The trimmed EditText text is read again at each step rather than kept in a field.
 * Activity results are forwarded to the social SDK.
 */
package com.talnevia.masxl.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.bean.login.PhoneCheckBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.SharedsOtherInfo;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.view.KeyboardLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMShareAPI;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 输入手机号码
 */

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_top_note)
    TextView tvTopNote;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Reads the application label through the package's labelRes. Any Throwable is printed and
     * yields an empty string, and the welcome text then ends right after its prefix.
     */
    public static String getAppName() {
        String applicationName = "";
        try {
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            applicationName = MyApplication.getInstance().getResources().getString(labelRes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return applicationName;
    }


    /**
     * Sends a code to the trimmed phone text. The success handler reads the field again, so the
     * number handed on is whatever the box holds when the reply arrives.
     */
    private void getCode() {
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.SEND_CODE)
                .tag(this)
                .params("phone", edPhone.getText().toString().trim())
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        // Skips navigation if the views have already been unbound.
                        if (mContext == null || edPhone == null) {
                            return;
                        }
                        // Closes the one-key login screen if it is still open.
                        ActivityUtils.finishActivity(LoginOneKeyActivity.class);
                        Intent intent = new Intent(mContext, LoginInputCodeActivity.class);
                        intent.putExtra("phone", edPhone.getText().toString().trim());
                        // from 0 makes the code screen log in rather than bind.
                        intent.putExtra("from", 0);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Hiding needs a window token, which is null before the field is attached; in that
            // case the call is skipped. Any exception is swallowed.
            if (imm != null && edPhone != null && edPhone.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(edPhone.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks the phone with the server before a code is sent. The dialog is shown here rather than
     * in onStart, so onSuccess and onError each close it. Success hands over to getCode, which
     * runs without a dialog.
     */
    private void phone_check() {
        hideSoftKeyboard();
        showLoadingDialog();
        OkGo.<LzyResponse<PhoneCheckBean>>post(ApiUrls.PHONE_CHECK)
                .tag(this)
                .params("phone", edPhone.getText().toString().trim())
                .execute(new JsonCallback<LzyResponse<PhoneCheckBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<PhoneCheckBean>> response) {
                        closeLoadingDialog();
                        getCode();
                    }

                    @Override
                    public void onError(Response<LzyResponse<PhoneCheckBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void init() {
        // The send button starts unselected because the field starts empty.
        tvSendCode.setSelected(false);
        tvTopNote.setText("欢迎来到" + getAppName());
        keyboard_layout.setKeyboardListener((isShowing, keyboardHeight) -> {
            // A height of 0 is ignored and an unchanged height is not rewritten, so the stored
            // value changes only when a new non-zero height is measured.
            if (keyboardHeight != 0 && keyboardHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                SharedsOtherInfo.getInstance().setKeyboardHeight(keyboardHeight);
            }
        });
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even a single space, shows the delete icon and selects the
                // send button. Selection only changes how the button looks; the tap is still
                // validated in onClick.
                if (editable.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                    tvSendCode.setSelected(true);
                } else {
                    ivDel.setVisibility(View.GONE);
                    tvSendCode.setSelected(false);

                }
            }
        });
    }

    /**
     * 把返回结果交给友盟处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Text made only of spaces trims to length 0, so it is left in place.
                if (edPhone != null && edPhone.getText().toString().trim().length() != 0) {
                    edPhone.setText("");
                }
                break;
            case R.id.tv_send_code:
                // When isFastClick returns false, the tap is dropped before any check.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Lengths are counted after trimming. " 12345678901 " becomes 11 characters and
                // goes to phone_check; 10 characters, or 12 with an inner space, get the 11-digit
                // toast.
                if (edPhone.getText().toString().trim().length() == 0) {
                    ToastUtil.showToast("请输入手机号");
                } else if (edPhone.getText().toString().trim().length() == 11) {
                    phone_check();
                } else {
                    ToastUtil.showToast("请输入11位手机号");
                }
                break;
        }
    }
}
