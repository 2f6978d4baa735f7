/*
 * Connects the chat card header holder to its views and later clears those links. The constructor
 * finds nine views by id inside the inflated source view, checks each against its expected class
 * and stores it on the holder. unbind nulls the same nine fields and drops its own reference to
 * the holder, so a second call is rejected.
 */
package com.talnevia.masxl.ui.message.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class ChatAdapter$ChatCardTopHolder_ViewBinding implements Unbinder {
    private ChatAdapter.ChatCardTopHolder target;

    @UiThread
    public ChatAdapter$ChatCardTopHolder_ViewBinding(ChatAdapter.ChatCardTopHolder target, View source) {
        this.target = target;

        // The quoted field description only labels the error ButterKnife raises when the id is
        // missing from source or the view has another class.
        target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
        target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
        target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_card_wx, "field 'llWx'", LinearLayout.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tags, "field 'ivTag'", ImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvLoveTitle = Utils.findRequiredViewAsType(source, R.id.tv_love_title, "field 'tvLoveTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatAdapter.ChatCardTopHolder target = this.target;
        // The first unbind nulls target, so any later call fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to the item's views once the holder
        // is unbound.
        target.clCard = null;
        target.flMain = null;
        target.tvTags = null;
        target.rvPhoto = null;
        target.rvLoveTags = null;
        target.llWx = null;
        target.ivTag = null;
        target.ivPhoto = null;
        target.tvLoveTitle = null;
    }
}
