/*
 * Runs loadData() at most once per view lifetime, and only while the view exists and the fragment
 * counts as visible. Both onViewCreated and setUserVisibleHint call lazyLoad(), so whichever of
 * the two comes last starts the load. onDestroyView clears both flags, so a recreated view loads
 * again.
 */
package com.talnevia.masxl.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：initView() 给出布局并绑定控件，init() 初始化，可见时才 loadData()（只加载一次）
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    private Unbinder unbinder;
    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs a FragmentActivity host; any other Context throws ClassCastException
        // here.
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // This flag is set only after init() returns, so loadData() never runs before init() has
        // finished.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This call can arrive before the view exists. lazyLoad() then does nothing, and the later
        // onViewCreated call does the load instead.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    public abstract View initView();

    public void init() {
    }

    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
        unbinder.unbind();
    }
}
