/*
 * Shows the user agreement and privacy prompt. initView turns a fixed sentence into two tappable
 * links that open WebViewActivity with the agreement or privacy URL from Shareds. The cancel and
 * agree buttons report to a ConfirmListener set through setOnItemClickListener; without one, agree
 * does nothing and cancel only dismisses.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ScreenUtils;
import com.talnevia.masxl.utils.Shareds;

import com.orhanobut.logger.Logger;

public class ProtocolDialog extends BaseDialog {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.scroll)
    ScrollView mScrollView;


    public ProtocolDialog(@NonNull Context context) {
        super(context, 1, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
    }

    private SpannableStringBuilder createPrivacySpan() {
        // Offsets count chars in this exact string: 14 to 20 covers 《用户协议》 and gets LinkSpan(1),
        // and 21 to 27 covers 《隐私政策》 and gets LinkSpan(0). Changing the text means recounting both
        // ranges, and an end past the length of 27 makes setSpan throw.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("如需查看更详细的内容，请阅读《用户协议》和《隐私政策》");
        spannableString.setSpan(new LinkSpan(1), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan(0), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void initView() {
        tvPrivacy.setText(createPrivacySpan());
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

    }


    public class LinkSpan extends ClickableSpan {
        /**
         * 0 opens the privacy link; any other value opens the protocol link.
         */
        private int linkType;

        public LinkSpan(int linkType) {
            this.linkType = linkType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Logger.d(" onClick ");

            if (linkType == 0) {
                //隐私政策
                Intent intent = new Intent(ProtocolDialog.this.getContext(), WebViewActivity.class);
                intent.putExtra("url", Shareds.getInstance().getPrivate_link());
                ProtocolDialog.this.getContext().startActivity(intent);
            } else {
                //用户协议
                Intent intent = new Intent(ProtocolDialog.this.getContext(), WebViewActivity.class);
                intent.putExtra("url", Shareds.getInstance().getProtocol_link());
                ProtocolDialog.this.getContext().startActivity(intent);

            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            if (context != null) {
                ds.setColor(context.getResources().getColor(R.color.colorT0));
                ds.setTypeface(Typeface.DEFAULT_BOLD);

            }
            ds.setUnderlineText(false);
        }

    }


    @OnClick({R.id.tv_cancel, R.id.tv_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                if (listener != null) {
                    listener.onSure();
                }
                break;
            case R.id.tv_cancel:

                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }


    private ConfirmListener listener;

    public void setOnItemClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onSure();

        void onCancel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }


}
