/*
 * Binds banner pages that are either images or videos, telling them apart by type, where 1 means
 * video. Every page loads its link into an image view. A video page also shows a player that is
 * set up with the same link and started at once. Tapping a video page, or any player, opens the
 * link in VideoPlayActivity. Tapping an image page collects the links of all non-video pages and
 * opens an image viewer at the tapped image's index within that list. The player's visibility is
 * set in both branches, so a recycled holder never keeps the previous page's state.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.RotationBean;
import com.talnevia.masxl.ui.main.VideoPlayActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.Utils;
import com.talnevia.masxl.view.SmallGSYVideoPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class UserDetailBannerAdapter extends BaseRecyclerMoreAdapter<RotationBean> {

    public UserDetailBannerAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vp_banner,parent,false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        RotationBean bean = mDatas.get(position);

        // Every page, video or not, has its link loaded through Glide into the image view,
        // center-cropped to fill it.
        Glide.with(mContext)
                .load(bean.getLink())
                .apply(new RequestOptions().centerCrop())
                .into(holder.imageView);
        if (bean.getType() == 1) {
            holder.player.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getLink())) {
                holder.player.setUp(bean.getLink(), false, "");
                // Clicking the start button in code begins playback as soon as the page is bound.
                // An empty link skips both the setup and the start, which leaves the player
                // visible but not set up.
                holder.player.getStartButton().performClick();
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A video page with an empty link ignores the tap.
                    if (TextUtils.isEmpty(bean.getLink())) return;
                    VideoPlayActivity.toVideoActivity(mContext, bean.getLink());
                }
            });

        } else {
            holder.player.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tap goes on only when ClickUtils.isFastClick returns true; a false
                    // result drops it.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    } else {
                        // The list is rebuilt from mDatas on each tap, so it holds every non-video
                        // link in adapter order at the moment of the tap.
                        List<String> imgUrls = new ArrayList<>();
                        for (RotationBean item : mDatas) {
                            if (item.getType() != 1) {//图片
                                imgUrls.add(item.getLink());
                            }
                        }
                        int realPosition = position;
                        // Each video before the tapped image shifts it back by one in imgUrls.
                        // With [video, img, img], tapping position 2 gives 1, the second entry of
                        // imgUrls; with [img, video, img], position 0 stays 0.
                        for (int i = 0; i < position; i++) {//说明有视频，计算出位移的position
                            if (mDatas.get(i).getType() == 1) {
                                realPosition = realPosition - 1;
                            }
                        }
                        // realPosition is an index into imgUrls, not into mDatas, which is what
                        // the viewer receives alongside the list.
                        Utils.lookImage(mContext, realPosition, imgUrls);
                    }
                }
            });
        }

        // This listener is set for every page, including image pages where the player is hidden.
        // An empty link makes the tap do nothing.
        holder.player.setOnClickListener(v -> {
            if (TextUtils.isEmpty(bean.getLink())) return;
            VideoPlayActivity.toVideoActivity(mContext, bean.getLink());
        });
    }


    /**
     * Holds both the player and the image view, because a page may show either one or both
     * depending on its type.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        SmallGSYVideoPlayer player;
        ImageView imageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.player);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
