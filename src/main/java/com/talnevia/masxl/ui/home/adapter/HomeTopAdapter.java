/*
 * Shows a horizontal row of round user avatars, and a tap opens that user's detail page. Holders
 * come from HomeItemImageAdapter.imageHolder. Binding reads each bean from the base class list
 * mDatas, loads its avatar and attaches a click that passes its user id to UserDetailNewActivity.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.ItemUserInfoBean;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.utils.ImageLoadeUtils;

/**
 * 首页排行头像，点开主页
 */
public class HomeTopAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    public HomeTopAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HomeItemImageAdapter.imageHolder(mContext, 44, 10);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemUserInfoBean bean = mDatas.get(position);
        // The cast needs the holder's root view to be an ImageView, so the shared imageHolder
        // factory has to keep returning one.
        ImageLoadeUtils.loadOvalImage(mContext, bean.getAvatar(), (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, bean.getUser_id()));
    }
}
