/*
 * Connects HomeAllFragment's view fields to the views of an inflated layout using ButterKnife, and
 * sends clicks on four of those views to the fragment. The constructor looks up each view by
 * resource id in source, stores it in the fragment, and attaches click listeners. unbind undoes
 * this by nulling every field and removing those listeners. It must run at most once.
 */
package com.talnevia.masxl.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeAllFragment_ViewBinding implements Unbinder {
  private HomeAllFragment target;

  /**
   * The four clickable views are kept here, and not only in the fragment, so that unbind can still
   * remove their listeners after the fragment's fields are cleared.
   */
  private View sortView;

  private View searchView;

  private View classifyView;

  private View mtNoteView;

  /**
   * A required lookup throws if the id is absent from source, and a cast throws if the view has
   * the wrong type, so a layout missing any of these views fails here rather than later.
   */
  @UiThread
  public HomeAllFragment_ViewBinding(final HomeAllFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    View view;
    // The lookup and the cast are separate steps because the same view is stored in the fragment
    // and also receives a listener.
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'mIvSort' and method 'onClick'");
    target.mIvSort = Utils.castView(view, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    sortView = view;
    // All four listeners call the single target.onClick, so the fragment must tell the views apart
    // by the id of v. Debouncing drops further clicks until the main thread has handled the
    // pending one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mDyBanner = Utils.findRequiredViewAsType(source, R.id.dy_banner, "field 'mDyBanner'", Banner.class);
    target.mRvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'mRvBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onClick'");
    target.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvTopList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_mt_note, "field 'clMtNote' and method 'onClick'");
    target.clMtNote = Utils.castView(view, R.id.cl_mt_note, "field 'clMtNote'", ConstraintLayout.class);
    mtNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMtHead = Utils.findRequiredViewAsType(source, R.id.iv_mt_head, "field 'ivMtHead'", ImageView.class);
    target.tvMtNickName = Utils.findRequiredViewAsType(source, R.id.tv_mt_nick_name, "field 'tvMtNickName'", TextView.class);
    target.tvMtTotal = Utils.findRequiredViewAsType(source, R.id.tv_mt_total, "field 'tvMtTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAllFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mIvSort = null;
    target.mIvSearch = null;
    target.mBanner = null;
    target.mDyBanner = null;
    target.mRvBanner = null;
    target.ivClassify = null;
    target.rvTopList = null;
    target.clMtNote = null;
    target.ivMtHead = null;
    target.tvMtNickName = null;
    target.tvMtTotal = null;

    // Removing each listener breaks the reference from the view back to the fragment through the
    // anonymous listener.
    sortView.setOnClickListener(null);
    sortView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    mtNoteView.setOnClickListener(null);
    mtNoteView = null;
  }
}
