/*
 * Fills each banner page with a full-size, centre-cropped image from a BannerBean.ListBean, and
 * opens WebViewActivity with the item's link and title when tapped. Views are built in code, one
 * ImageView per holder. The click listener is set again on each bind, so a recycled view opens the
 * item it now shows rather than an earlier one.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.BannerBean;
import com.talnevia.masxl.ui.web.WebViewActivity;
import com.talnevia.masxl.utils.ImageLoadeUtils;

/**
 * 轮播图的每一页：图片，点击打开它的网页
 */
public class BannerAdapter extends BaseRecyclerMoreAdapter<BannerBean.ListBean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // MATCH_PARENT both ways makes the image fill the whole page, and CENTER_CROP trims
        // whatever overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerBean.ListBean bean = mDatas.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        ImageLoadeUtils.loadImage(mContext, bean.getImage(), imageView);
        // An item whose link is null or empty still loads its image, but a tap on it does nothing.
        imageView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(bean.getLink())) {
                return;
            }
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", bean.getLink());
            intent.putExtra("title", bean.getTitle());
            mContext.startActivity(intent);
        });
    }
}
