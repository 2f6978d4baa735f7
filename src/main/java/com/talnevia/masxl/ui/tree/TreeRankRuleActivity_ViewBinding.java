/*
 * Connects TreeRankRuleActivity's layout to its fields. The constructor looks up the title, gift
 * list and rule views by id, stores them on the activity, and wires the back button to its onClick
 * through a debounced listener. unbind must follow construction exactly once; it clears those
 * fields and removes the listener.
 */
package com.talnevia.masxl.ui.tree;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class TreeRankRuleActivity_ViewBinding implements Unbinder {
    private TreeRankRuleActivity target;

    private View backView;

    @UiThread
    public TreeRankRuleActivity_ViewBinding(TreeRankRuleActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be attached or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TreeRankRuleActivity_ViewBinding(final TreeRankRuleActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'mRvGift'", RecyclerView.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        // The back button has no field on the activity; backView is kept only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TreeRankRuleActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvGift = null;
        target.mTvRule = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
