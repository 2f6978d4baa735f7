/*
 * Shows a remark editor whose field starts with the current remark and falls back to the nickname
 * as hint. The caller registers an OnSureListener, and onClick closes the dialog on either button,
 * calling the listener only for OK.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.utils.ScreenUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置备注：输入框里是现在的备注，空着时提示昵称
 */
public class TxReMarkDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private final String nick;
    private final String remark;
    private OnSureListener onSureListener;

    public TxReMarkDialog(Context context, String nick, String remark) {
        // The dialog is four fifths of the screen wide; for example, a 1080 px screen gives 1080 *
        // 4 / 5 = 864 px.
        super(context, 1, ScreenUtils.getScreenWidth(context) * 4 / 5);
        this.nick = nick;
        this.remark = remark;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remark;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置备注");
        etRemark.setHint(nick);
        // A hint is only visible while the field is empty, so deleting the remark shows the
        // nickname in its place.
        etRemark.setText(remark);
    }

    public void setOnItemClickListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        // The dialog closes before the listener runs, so the listener cannot read the dialog's
        // views afterwards.
        dismiss();
        if (view.getId() == R.id.tv_ok && onSureListener != null) {
            // The text is trimmed, so a blank or all-space field reaches the listener as an empty
            // string, never null.
            onSureListener.onSure(etRemark.getText().toString().trim());
        }
    }

    public interface OnSureListener {
        void onSure(String text);
    }
}
