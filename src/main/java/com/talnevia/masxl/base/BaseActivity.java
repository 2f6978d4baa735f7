/*
 * Gives every page one start-up order: set the subclass layout, bind views, register the page with
 * ActivityTask, then run init() and initData(). onDestroy removes the page from ActivityTask and
 * releases the binding. Subclasses supply getLayoutId() and override the two hooks as needed.
 */
package com.talnevia.masxl.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talnevia.masxl.utils.ActivityTask;
import com.talnevia.masxl.utils.LoadingDialogUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置布局、绑定控件，然后 init()、initData()
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because it looks up views in the layout just
        // set. init() and initData() run after it, so both can use bound fields.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        ActivityTask.getInstance().addActivity(this);
        init();
        initData();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initData() {
    }

    public void showLoadingDialog() {
        LoadingDialogUtil.getInstance().showLoadingDialog(this);
    }

    public void closeLoadingDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTask.getInstance().removeActivity(this);
        unbinder.unbind();
    }
}
