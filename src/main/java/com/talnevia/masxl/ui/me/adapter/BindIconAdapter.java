/*
 * Shows one icon per linked account by loading each bean's icon into a bare image row.
 */
package com.talnevia.masxl.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.login.BindOtherAccountBean;
import com.talnevia.masxl.utils.ImageLoadeUtils;

/**
 * 已绑定的第三方账号的图标
 */
public class BindIconAdapter extends BaseRecyclerMoreAdapter<BindOtherAccountBean> {

    public BindIconAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bind_icon, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts the row itself to ImageView, so the root of item_bind_icon must be an ImageView or
        // this throws ClassCastException.
        ImageLoadeUtils.loadImage(mDatas.get(position).getIcon(), (ImageView) holder.itemView);
    }
}
