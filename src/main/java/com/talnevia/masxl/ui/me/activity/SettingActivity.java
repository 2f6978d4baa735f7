/*
 * Drives the settings screen: it shows the app version and cache size, opens the related screens,
 * and runs cache clearing, logout and the system-recommend toggle. Binding is done by ButterKnife,
 * and init() wires most click handlers by hand. Each onResume fetches invitation-binding info and
 * third-party account info from the server. The responses fill bindInfoBean and the horizontal
 * icon list. Network callbacks arrive after the screen may have closed, so most success handlers
 * first check that the activity is still alive. Profile data is read from and written back to
 * Shareds.
 */
package com.talnevia.masxl.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.invitationMan.InvitationBindInfoBean;
import com.talnevia.masxl.bean.login.BindOtherAccountBean;
import com.talnevia.masxl.bean.login.BindOtherInfoBean;
import com.talnevia.masxl.bean.login.GirlSysRecBean;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.dialog.ConfirmDialog;
import com.talnevia.masxl.dialog.CommonTwoDialog;
import com.talnevia.masxl.ui.login.BindOtherAccountActivity;
import com.talnevia.masxl.ui.login.LoginOneKeyActivity;
import com.talnevia.masxl.ui.me.adapter.BindIconAdapter;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.update.AppUpdater;
import com.talnevia.masxl.utils.ActivityTask;
import com.talnevia.masxl.utils.CacheUtil;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.LoadingDialogUtil;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.utils.UmEvent;
import com.talnevia.masxl.utils.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_logout)
    TextView  tv_logout;             //退出登录
    @BindView(R.id.tv_cache_title)
    TextView  tv_cache_title;        //清除缓存
    @BindView(R.id.tv_cache)
    TextView  tv_cache;              //缓存大小
    @BindView(R.id.tv_versions)
    TextView  tv_versions;           //版本
    @BindView(R.id.tv_sys_setting)
    TextView  tv_sys_setting;           //系统设置
    @BindView(R.id.tv_black)
    TextView tv_black ;               /* 黑名单*/

    @BindView(R.id.tv_yinsi)
    TextView  tv_yinsi;              //隐私
    @BindView(R.id.tv_xieyi)
    TextView  tv_xieyi;              //协议
    @BindView(R.id.tv_zhuxiao)
    TextView  tv_zhuxiao;              //注销 销号
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_versions_title)
    TextView tv_versions_title;   /* 版本更新 */

    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.tv_invitation_id)
    TextView tvInvitationInfo;
    /**
     * Last invitation-binding info from the server; stays null until the first successful
     * response, and the invitation row's click rule reads it.
     */
    private   InvitationBindInfoBean bindInfoBean;
    private CommonTwoDialog commonTwoDialog;

    @BindView(R.id.rl_bind_account)
    RelativeLayout rlBindAccount;

    @BindView(R.id.rv_bind_account)
    RecyclerView rvBind;

    private BindIconAdapter mBindIconAdapter;

    /**
     * True while a logout request is pending, so repeated taps do not send a second request; both
     * callbacks reset it.
     */
    private boolean isLogout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {

        // Only gender 0 shows the private-page and system-recommend rows, and only then is mData
        // loaded. For any other gender both rows are hidden and mData stays null.
        if(Shareds.getInstance().getMyInfo().getGender() == 0) {
            mTvPrivate.setVisibility(View.VISIBLE);
            mLlSystem.setVisibility(View.VISIBLE);
            mData = Shareds.getInstance().getMyInfo();
            setSystemRecommend(mData.getShow_sys_rec());
        } else {
            mTvPrivate.setVisibility(View.GONE);
            mLlSystem.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns whatever getVerName returns into text.
        tv_versions.setText(""+Utils.getVerName(this));

        // Reading the cache size can throw; the exception is caught so the screen still opens,
        // with tv_cache keeping its layout text.
        try {
            tv_cache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_cache_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCache();
            }
        });

        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This and the other handlers go on only when ClickUtils.isFastClick() returns
                // true; otherwise the tap is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                auth_logout();
                UmEvent.onEventObject("me_set_logout","设置-退出登录","设置-退出登录");
            }
        });
        rlBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                BindOtherAccountActivity.toActivity();
            }
        });

       tv_black.setOnClickListener(new View.OnClickListener() {
           @Override public void onClick(View v) {
               if (!ClickUtils.isFastClick()) {
                   return;
               }
               Intent intent=new Intent(mContext,BlackListActivity.class);
               startActivity(intent);
           }
       });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_sys_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.startActivity(SystemSettingActivity.class);
            }
        });
       tv_zhuxiao.setOnClickListener(new View.OnClickListener() {
           @Override public void onClick(View v) {
               if (!ClickUtils.isFastClick()) {
                   return;
               }
               Intent intent=new Intent(mContext,CancelPhoneActivity.class);
               startActivity(intent);
           }
       });
       tv_xieyi.setOnClickListener(new View.OnClickListener() {
           @Override public void onClick(View v) {
               if (!ClickUtils.isFastClick()) {
                   return;
               }

               Intent intent=new Intent(mContext,WebViewActivity.class);
               intent.putExtra("url",Shareds.getInstance().getProtocol_link());
               startActivity(intent);
           }
       });
        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent=new Intent(mContext,WebViewActivity.class);
                intent.putExtra("url",Shareds.getInstance().getPrivate_link());
                startActivity(intent);
            }
        });

        tv_versions_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //手动更新
                AppUpdater.updateDiy(mContext,2);
            }
        });

        llInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the binding screen when no info has loaded yet, or when the code is empty
                // and not expired. For example, null info opens it; an empty code with expired 0
                // opens it; expired 1 or a non-empty code does nothing.
                if((bindInfoBean==null|| TextUtils.isEmpty(bindInfoBean.getInvite_code()))&&
                        (bindInfoBean==null||bindInfoBean.getExpired()!=1)){
                    //去绑定
                    InvitationManActivity.toActivity(mContext,bindInfoBean);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so returning from the invitation or account-binding
        // screens shows fresh server state.
        super.onResume();
        //邀请码
        getBindInvitaionInfo();
        initBindData();
    }

    private void getBindInvitaionInfo() {
        OkGo.<LzyResponse<InvitationBindInfoBean>>post(ApiUrls.INVITATION_BIND_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<InvitationBindInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<InvitationBindInfoBean>> response) {
                        Logger.d(" onSuccess ");
                        // Stops if the activity is gone or there is no data, leaving bindInfoBean
                        // and the row as they were.
                        if(mContext==null||mContext.isDestroyed()||response==null||response.body().data==null)return;
                        bindInfoBean = response.body().data;

                        // Expiry is checked first, so an expired code hides the row even when a
                        // code is present. An empty code shows "bind" text, and otherwise the code
                        // itself is shown.
                        if(bindInfoBean.getExpired()==1){
                            tvInvitationInfo.setText("已失效");
                            llInvitation.setVisibility(View.GONE);
                        }else if(TextUtils.isEmpty(bindInfoBean.getInvite_code())){
                            tvInvitationInfo.setText("去绑定");
                            llInvitation.setVisibility(View.VISIBLE);
                        }else{
                            llInvitation.setVisibility(View.VISIBLE);
                            tvInvitationInfo.setText(""+bindInfoBean.getInvite_code());
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<InvitationBindInfoBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");

                    }
                });
    }

    /**
     * 获取第三方账号绑定信息
     */
    private void initBindData() {
        OkGo.<LzyResponse<BindOtherInfoBean>>post(ApiUrls.BIND_OTHER_INFO)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<BindOtherInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BindOtherInfoBean>> response) {
                        if(mContext==null||mContext.isFinishing()||mContext.isDestroyed()){
                            return;
                        }
                        // A null list leaves the adapter's current items in place; past this point
                        // the list is non-null for initBindAdapter.
                        if(response==null|| response.body().data==null|| response.body().data.getList()==null)return;
                        Logger.d(" onSuccess  = "+new Gson().toJson(response.body().data));
                        initBindAdapter(response.body().data.getList());
                    }

                    @Override
                    public void onError(Response<LzyResponse<BindOtherInfoBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");

                    }
                });
    }

    /**
     * Creates the adapter and a horizontal LinearLayoutManager only on the first call. Later calls
     * only replace the items, so repeated onResume refreshes reuse the same RecyclerView setup.
     */
    private void initBindAdapter(List<BindOtherAccountBean> list) {
        Logger.d(" list = "+list.size());
        if(mBindIconAdapter == null){
            mBindIconAdapter = new BindIconAdapter(mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvBind.setLayoutManager(manager);
            rvBind.setAdapter(mBindIconAdapter);
        }
        mBindIconAdapter.updateItems(list);
    }

    /**
     * Asks for confirmation, clears the cache, then reads the size again so tv_cache shows the
     * value after clearing.
     */
    private void showCache() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "确认清理缓存？");
        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                CacheUtil.clearAllCache(SettingActivity.this);
                try {
                    tv_cache.setText(CacheUtil.getTotalCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast("缓存已清理");
            }
        });
        confirmDialog.show();
    }

    private void auth_logout(){
        if (isLogout) {
            return;
        }
        isLogout = true;
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
        // NO_CACHE makes OkGo always send the logout request instead of answering from its cache.
        OkGo.<LzyResponse>post(ApiUrls.LOGOUT)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The loading dialog is closed before the liveness check, so it is
                        // dismissed even when the activity has already gone.
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        if(mContext==null||isDestroyed()||isFinishing())return;
                        //退出登录 退出融云以及通话服务
                        RongIMClient.getInstance().logout();
                        CallManager.getInstance().logout();

                        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ,null);
                        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN,null);

                        Shareds.getInstance().clear();
                        // LoginOneKeyActivity is started before finishAll() runs.
                        Intent intent = new Intent(SettingActivity.this, LoginOneKeyActivity.class);
                        startActivity(intent);
                        isLogout = false;
                        ActivityTask.getInstance().finishAll();
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                        isLogout = false;
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                    }
                });
    }

    private Intent getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        return intent;
    }

    @BindView(R.id.mTvPrivate)
    TextView mTvPrivate;
    @BindView(R.id.mLlSystem)
    LinearLayout mLlSystem;
    @BindView(R.id.iv_ml_on)
    ImageView iv_ml_on;

    private LoginBean.UserInfoBean mData;

    /**
     * A value of 1 shows the "on" image and any other value the "off" image. The null check skips
     * the update when the view field is not bound.
     */
    private void  setSystemRecommend(int showSysRec) {
        if(iv_ml_on == null ) return;
        iv_ml_on.setImageResource(showSysRec ==1 ? R.mipmap.yuying_on: R.mipmap.yuying_off);
    }

    @OnClick({R.id.mTvPrivate, R.id.mLlSystem})
    public void onViewClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mTvPrivate: // 隐私页面
                ActivityUtils.startActivity(YinSActivity.class);
                break;
            case R.id.mLlSystem: //系统推荐
                // Sends the opposite of the cached value: 1 sends 0, and 0 (or any other value)
                // sends 1.
                setSysRec(mData.getShow_sys_rec() ==1? 0: 1);
                break;
        }
    }

    // 设置系统推荐
    public void setSysRec(final int showSysRec) {
        // The icon, mData and the stored profile change only in onSuccess, in that order. A failed
        // request leaves them as they were and shows a retry toast.
        OkGo.<LzyResponse<GirlSysRecBean>>post(ApiUrls.SET_SHOW_TYPE)
                .params("show_type", "sys_rec")
                .params("op", showSysRec)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GirlSysRecBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GirlSysRecBean>> response) {

                        setSystemRecommend(showSysRec);
                        mData.setShow_sys_rec(showSysRec);
                        Shareds.getInstance().setMyInfo(mData);
                    }

                    @Override
                    public void onError(Response<LzyResponse<GirlSysRecBean>> response) {
                        super.onError(response);
                        ToastUtil.showToast("设置失败，请重试~");
                    }
                });
    }

}
