/*
 * Offers the ways into login: third-party sign-in through the social SDK for the qq or weixin
 * provider, the agreement and privacy pages, and a switch to phone-number entry. For a third-party
 * sign-in, the SDK's platform-info callback supplies an openid. qqOrWeiXinlogin posts that openid
 * with the provider name to the third-party login endpoint. The reply is stored in Shareds and
 * decides whether the user lands on the main screen or on profile completion.
 */
package com.talnevia.masxl.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.main.MainActivity;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class LoginOneKeyActivity extends BaseActivity {

    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_other_phone)
    TextView tv_other_phone;

    /**
     * Requests QQ user info through the SDK. Only onComplete reaches the server; errors go to
     * Utils.showUMShareError, and cancelling shows a toast.
     */
    private void qqLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The "openid" entry of the SDK's result map identifies the account and is passed
                // on unchanged, with provider "qq".
                String openId = map.get("openid");
                qqOrWeiXinlogin("qq", openId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * provider names the platform ("qq" or "weixin" from the callers here) and openid the account
     * on it. The loading dialog spans onStart to onFinish.
     */
    private void qqOrWeiXinlogin(String provider, String openid) {
        OkGo.<LzyResponse<LoginBean>>post(ApiUrls.THIRD_LOGIN)
                .params("provider", provider)
                .params("openid", openid)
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

                        // Stores the user id and user info, then the IM credentials and the token.
                        // These are the same fields the phone-code login stores.
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());

                        // A null im_info writes empty strings to both IM fields.
                        Shareds.getInstance().setIm_Token(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_token() : "");
                        Shareds.getInstance().setImAccount(response.body().data.getIm_info() != null ? response.body().data.getIm_info().getIm_account() : "");
                        Shareds.getInstance().setToken(response.body().data.getToken());

                        // fix_profile 0 opens the main screen and any other value opens the
                        // profile-completion screen. This screen finishes in both cases.
                        if (response.body().data.getFix_profile() == 0) {
                            MainActivity.toActivity();
                        } else {
                            Intent intent = new Intent(mContext, LoginCompleteInfoActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * Same flow as qqLogin but with the weixin platform and provider name, except that cancelling
     * the authorization shows nothing.
     */
    private void weixinLogin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String openId = map.get("openid");
                qqOrWeiXinlogin("weixin", openId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_one_key;
    }

    @Override
    protected void init() {
        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weixinLogin();
            }
        });

        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qqLogin();
            }
        });

        // The agreement and privacy pages open in WebViewActivity. Each link is read from Shareds
        // at click time and passed as the "url" extra.
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", Shareds.getInstance().getProtocol_link());
                startActivity(intent);
            }
        });

        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", Shareds.getInstance().getPrivate_link());
                startActivity(intent);
            }
        });

        // Opens phone-number entry without finishing this screen. LoginPhoneActivity closes this
        // screen once a code has been sent.
        tv_other_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoginPhoneActivity.class));
            }
        });
    }

}
