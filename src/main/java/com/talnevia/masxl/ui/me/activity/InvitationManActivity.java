/*
 * Lets the user enter an inviter's invitation code and submit it to INVITATION_BIND, closing the
 * page on success. A bind info bean passed by the caller only prefills the code field. Clicks are
 * wired in init rather than through @OnClick.
 */
package com.talnevia.masxl.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.invitationMan.InvitationBindInfoBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 绑定邀请人：填写对方的邀请码
 */
public class InvitationManActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_bind)
    TextView tv_bind;

    /**
     * bean: 当前的绑定信息，可为 null（还没取到）
     */
    public static void toActivity(Context context, InvitationBindInfoBean bean) {
        Intent intent = new Intent(context, InvitationManActivity.class);
        // The bean is stored as a Serializable extra and read back with getSerializableExtra in
        // init. A null bean yields a null extra, which init skips.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_man;
    }

    @Override
    protected void init() {
        InvitationBindInfoBean bean = (InvitationBindInfoBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            et_code.setText(bean.getInvite_code());
        }
        iv_back.setOnClickListener(v -> finish());
        tv_bind.setOnClickListener(v -> {
            // bind runs only when ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) {
                bind();
            }
        });
    }

    private void bind() {
        // Trimmed, so a code of only spaces counts as empty and shows a prompt instead of sending
        // a request.
        String code = et_code.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtil.showToast("请输入邀请码");
            return;
        }
        // Sent as the invite_code parameter and tagged with this activity. Only success is handled
        // here, by showing 绑定成功 and closing the page.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.INVITATION_BIND)
                .params("invite_code", code)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("绑定成功");
                        finish();
                    }
                });
    }
}
