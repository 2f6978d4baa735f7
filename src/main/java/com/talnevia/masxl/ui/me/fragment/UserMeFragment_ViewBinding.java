/*
 * Connects UserMeFragment's profile views to the layout. Thirteen fragment fields are filled,
 * seven of which also react to clicks, and fourteen more views react to clicks without any field.
 * Every click, whether on the avatar, the counts, their labels or a settings row, goes to the
 * fragment's single onClick with the clicked view. Each clickable view is kept here so unbind can
 * remove its listener after nulling the fragment's fields. A fragment has no window, so the caller
 * must pass the root view, and unbind works only once.
 */
package com.talnevia.masxl.ui.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class UserMeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private UserMeFragment target;

  /**
   * Twenty-one View fields follow, one for each clickable view, and they are used only to detach
   * listeners in unbind.
   */
  private View ivHeadView;

  private View tvAttentionView;

  private View tvFansView;

  private View tvVisitorView;

  private View rlCostView;

  private View rlHelloSettingView;

  private View mRlExtensionView;

  private View clMyAccountView;

  private View clToPayView;

  private View ivNextView;

  private View tvAttentionNameView;

  private View tvFansNameView;

  private View tvVisitorNameView;

  private View rlIdentityView;

  private View rlFaceSettingView;

  private View rlTaskView;

  private View rlInvitationView;

  private View rlHelperView;

  private View rlHelpCenterView;

  private View rlSettingView;

  private View mRlCommunityView;

  /**
   * Only this two-argument form exists: the caller passes the fragment's inflated root as source,
   * and every id is searched under it.
   */
  @UiThread
  public UserMeFragment_ViewBinding(final UserMeFragment target, View source) {
    // The listeners below capture the final parameter, not this field, so nulling this field in
    // unbind does not free them; that is why unbind also removes each listener.
    this.target = target;

    View view;
    // For a view that is both a field and clickable, findRequiredView fetches it once, castView
    // checks its type, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // ButterKnife's debouncing listener drops further clicks on any such view until a re-enable it
    // posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname and id views are display only: they get typed lookups, no listener, and no
    // entry among the stored views.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    // The attention, fans and visitor counts are clickable as well as filled, and so are the label
    // views bound further down; both routes end in onClick, which receives a different view for
    // each.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttentionNum' and method 'onClick'");
    target.mTvAttentionNum = Utils.castView(view, R.id.tv_attention, "field 'mTvAttentionNum'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFansNum' and method 'onClick'");
    target.mTvFansNum = Utils.castView(view, R.id.tv_fans, "field 'mTvFansNum'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor, "field 'mTvVisitorNum' and method 'onClick'");
    target.mTvVisitorNum = Utils.castView(view, R.id.tv_visitor, "field 'mTvVisitorNum'", TextView.class);
    tvVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_cost and rl_hello_setting rows are kept as RelativeLayout fields and are also
    // clickable.
    view = Utils.findRequiredView(source, R.id.rl_cost, "field 'rlCost' and method 'onClick'");
    target.rlCost = Utils.castView(view, R.id.rl_cost, "field 'rlCost'", RelativeLayout.class);
    rlCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hello_setting, "field 'rlHelloSetting' and method 'onClick'");
    target.rlHelloSetting = Utils.castView(view, R.id.rl_hello_setting, "field 'rlHelloSetting'", RelativeLayout.class);
    rlHelloSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account, sex and two real-name icon views are only filled and have no listener, so
    // unbind only nulls them.
    target.tvMyAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.ivIsReal = Utils.findRequiredViewAsType(source, R.id.iv_is_real, "field 'ivIsReal'", ImageView.class);
    // mRlExtension is the last view that is both a fragment field and clickable.
    view = Utils.findRequiredView(source, R.id.mRlExtension, "field 'mRlExtension' and method 'onClick'");
    target.mRlExtension = Utils.castView(view, R.id.mRlExtension, "field 'mRlExtension'", RelativeLayout.class);
    mRlExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view is bound only for its click: findRequiredView still throws if the id
    // is missing, but nothing is cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.cl_my_account, "method 'onClick'");
    clMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_to_pay, "method 'onClick'");
    clToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_next routes to onClick like the account and pay areas before it; none of these three has
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three label views beside the counts are clickable on their own, separate from the count
    // views above.
    view = Utils.findRequiredView(source, R.id.tv_attention_name, "method 'onClick'");
    tvAttentionNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_name, "method 'onClick'");
    tvFansNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_name, "method 'onClick'");
    tvVisitorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining eight rows, from identity through community, only route clicks.
    view = Utils.findRequiredView(source, R.id.rl_identity, "method 'onClick'");
    rlIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face_setting, "method 'onClick'");
    rlFaceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "method 'onClick'");
    rlTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation, "method 'onClick'");
    rlInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helper, "method 'onClick'");
    rlHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "method 'onClick'");
    rlHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last view bound; once the constructor reaches the end, all twenty-one stored
    // views are set.
    view = Utils.findRequiredView(source, R.id.mRlCommunity, "method 'onClick'");
    mRlCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment's fields, then the listeners on the
   * stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call fail fast instead of nulling the
    // fields again.
    this.target = null;

    // Nulls all thirteen fragment fields, so the fragment must not use them after this.
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvAttentionNum = null;
    target.mTvFansNum = null;
    target.mTvVisitorNum = null;
    target.rlCost = null;
    target.rlHelloSetting = null;
    target.tvMyAccount = null;
    target.tvSex = null;
    target.ivRealName = null;
    target.ivIsReal = null;
    target.mRlExtension = null;

    // Each stored view loses its listener, which holds the fragment, and is then released. The
    // constructor either sets every one of these fields or throws, so none is null here.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvVisitorView.setOnClickListener(null);
    tvVisitorView = null;
    rlCostView.setOnClickListener(null);
    rlCostView = null;
    rlHelloSettingView.setOnClickListener(null);
    rlHelloSettingView = null;
    mRlExtensionView.setOnClickListener(null);
    mRlExtensionView = null;
    clMyAccountView.setOnClickListener(null);
    clMyAccountView = null;
    clToPayView.setOnClickListener(null);
    clToPayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvAttentionNameView.setOnClickListener(null);
    tvAttentionNameView = null;
    tvFansNameView.setOnClickListener(null);
    tvFansNameView = null;
    tvVisitorNameView.setOnClickListener(null);
    tvVisitorNameView = null;
    rlIdentityView.setOnClickListener(null);
    rlIdentityView = null;
    rlFaceSettingView.setOnClickListener(null);
    rlFaceSettingView = null;
    rlTaskView.setOnClickListener(null);
    rlTaskView = null;
    rlInvitationView.setOnClickListener(null);
    rlInvitationView = null;
    rlHelperView.setOnClickListener(null);
    rlHelperView = null;
    rlHelpCenterView.setOnClickListener(null);
    rlHelpCenterView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    mRlCommunityView.setOnClickListener(null);
    mRlCommunityView = null;
  }
}
