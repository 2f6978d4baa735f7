/*
 * Shows a moment's pictures as square corner-rounded thumbnails from the adapter's own data.
 * Tapping one opens a viewer over the separate images list. The tapped position is used as an
 * index into images, so the two lists must line up entry by entry.
 */
package com.talnevia.masxl.ui.dynamic.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;
import com.talnevia.masxl.utils.Utils;

import java.util.List;

/**
 * 动态的图片：方形缩略图，点开看大图（images 为原图）
 */
public class MomentPhotoAdapter extends BaseRecyclerMoreAdapter<String> {
    private final List<String> images;
    private final int itemW;

    public MomentPhotoAdapter(Context context, List<String> images) {
        super(context);
        this.images = images;
        // Side length is a third of the screen width after 48 dp is taken off; for example, a 1080
        // px screen at density 3 gives (1080 - 144) / 3 = 312 px.
        itemW = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 48)) / 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemW, itemW);
        // These margins are raw pixels, not dp, so the gaps look smaller on denser screens.
        params.setMargins(4, 4, 4, 4);
        imageView.setLayoutParams(params);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoadeUtils.loadCornerImage(mContext, mDatas.get(position), 8, (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            // The viewer opens only when ClickUtils.isFastClick returns true, starting at the
            // position captured when the cell was bound.
            if (ClickUtils.isFastClick()) {
                Utils.lookImage(mContext, position, images);
            }
        });
    }
}
