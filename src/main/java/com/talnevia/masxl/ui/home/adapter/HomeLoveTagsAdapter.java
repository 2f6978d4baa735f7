/*
 * Renders each love-tag string as an 11sp TextView in the main colour on the bg_home_tag
 * background, with a 6dp gap to its right. Holders are built in code, and binding only sets the
 * text.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.utils.ScreenUtils;

/**
 * 首页列表里的恋爱标签
 */
public class HomeLoveTagsAdapter extends BaseRecyclerMoreAdapter<String> {

    public HomeLoveTagsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // -2 is WRAP_CONTENT, so each tag is only as wide and tall as its text and background.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-2, -2);
        params.rightMargin = ScreenUtils.dip2px(mContext, 6);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.bg_home_tag);
        textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        textView.setTextSize(11);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDatas.get(position));
    }
}
