/*
 * Renders a list of TreeGiftBean rows. The base adapter holds the context and the data, and this
 * class inflates item_tree_gift for each row. On bind it fills the row's icon, name and score
 * text, looking up its three views again each time because the holder keeps no references.
 */
package com.talnevia.masxl.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.tree.TreeGiftBean;
import com.talnevia.masxl.utils.ImageLoadeUtils;

/**
 * 计入财富树的礼物：图标、名称、财富值
 */
public class TreeGiftAdapter extends BaseRecyclerMoreAdapter<TreeGiftBean> {

    public TreeGiftAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        // Passing false leaves the RecyclerView to attach the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree_gift, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeGiftBean bean = mDatas.get(position);
        // The score is joined into the text, so a score of 10 shows as "+10 财富值".
        ImageLoadeUtils.loadImage(mContext, bean.getIcon(), holder.itemView.findViewById(R.id.iv_gift));
        ((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).setText(bean.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText("+" + bean.getScore() + " 财富值");
    }
}
