/*
 * Base class for these dialogs. Subclasses supply the layout and initView, and setup runs in
 * onCreate, so it happens once on the first show.
 */
package com.talnevia.masxl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talnevia.masxl.R;

import butterknife.ButterKnife;

/**
 * 弹窗基类：type 1 居中，其他贴底；宽度由调用方给出。首次 show() 时设置布局、绑定控件，再 initView()
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;
    private final int type;
    private final int width;

    public BaseDialog(Context context, int type, int width) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.type = type;
        this.width = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, because binding looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // type 1 gives a centred dialog; any other value sits at the bottom.
        window.setGravity(type == 1 ? Gravity.CENTER : Gravity.BOTTOM);
        // Called last, so subclasses see bound views and a sized window.
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
