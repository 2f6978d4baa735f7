/*
 * Shows each image URL in the list as a 60dp square with a 6dp right gap, loaded with rounded
 * corners. imageHolder builds the square holder and is package-visible, so other adapters in this
 * package can reuse it with their own sizes.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;

/**
 * 首页列表里的动态照片（小方图）
 */
public class HomeItemImageAdapter extends BaseRecyclerMoreAdapter<String> {

    public HomeItemImageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return imageHolder(mContext, 60, 6);
    }

    /**
     * 一个方形图片的 holder：边长和右边距（dp）
     */
    static RecyclerView.ViewHolder imageHolder(Context context, int sizeDp, int marginDp) {
        // Width and height use the same pixel size; for example, 60dp at density 2 is about 120px.
        int size = ScreenUtils.dip2px(context, sizeDp);
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Only a right margin is set, so the gap falls after each image, including the last.
        params.rightMargin = ScreenUtils.dip2px(context, marginDp);
        imageView.setLayoutParams(params);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoadeUtils.loadCornerImage(mContext, mDatas.get(position), 6, (ImageView) holder.itemView);
    }
}
