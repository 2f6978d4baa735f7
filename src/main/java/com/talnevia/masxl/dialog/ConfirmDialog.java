/*
 * Centred two-button dialog, four fifths of the screen wide. Its setters only store values, and
 * initView copies them into the views on the first show. Texts changed after that do not appear,
 * though a listener set later still runs, because onClick reads it at click time.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.utils.ScreenUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 确认弹窗：标题、可选的说明、取消和确定两个按钮
 */
public class ConfirmDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private final String title;
    private String hint;
    private String okText = "确定";
    private String cancelText = "取消";
    private OnSureListener onSureListener;
    private CancelListener cancelListener;

    public ConfirmDialog(Context context, String title) {
        super(context, 1, ScreenUtils.getScreenWidth(context) * 4 / 5);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        // A null or empty hint hides the hint line entirely, so a title-only dialog has no blank
        // gap.
        tvHint.setText(hint);
        tvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        tvOk.setText(okText);
        tvCancel.setText(cancelText);
    }

    public void setShowHint(String hint) {
        this.hint = hint;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * This listener is only called from the cancel button, not from back or a tap outside the
     * dialog.
     */
    public void setOnCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        // Dismisses before routing, so both buttons close the dialog even with no listener set.
        dismiss();
        if (view.getId() == R.id.tv_ok) {
            if (onSureListener != null) {
                onSureListener.onClickOk();
            }
        } else if (cancelListener != null) {
            cancelListener.onClick();
        }
    }

    public interface OnSureListener {
        void onClickOk();
    }

    public interface CancelListener {
        void onClick();
    }
}
