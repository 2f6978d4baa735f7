/*
 * Shows each string in the list as a plain TextView in the main colour, for the liked-type tags on
 * a card. Holders are built in code rather than inflated, and binding only sets the text at that
 * position.
 */
package com.talnevia.masxl.ui.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.utils.ScreenUtils;

/**
 * 名片上的“喜欢的类型”标签
 */
public class CardLoveTagsAdapter extends BaseRecyclerMoreAdapter<String> {

    public CardLoveTagsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        int padding = ScreenUtils.dip2px(mContext, 6);
        // Vertical padding is half the horizontal padding. For example, at density 3, 6dp is about
        // 18px, so the top and bottom each get about 9px.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDatas.get(position));
    }
}
