/*
 * Shows tag names in one of two item layouts chosen at construction: type 0 inflates
 * item_user_detail_flex and any other value inflates item_user_detail_flex2. Each item puts its
 * tag's name in the tv_tag text view, so both layouts must contain that id.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.TagItemBean;

/**
 * 一组标签，type 0 与其他值各用一种样式（同 UserDetailFlexAdapter）
 */
public class TagItemAdapter extends BaseRecyclerMoreAdapter<TagItemBean.ListBean.TagsBean> {
    /**
     * Fixed for the adapter's lifetime, so every holder uses the same layout and viewType is
     * ignored.
     */
    private final int type;

    public TagItemAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(
                type == 0 ? R.layout.item_user_detail_flex : R.layout.item_user_detail_flex2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_tag)).setText(mDatas.get(position).getName());
    }
}
