/*
 * Shows moment images as square cards, followed by one extra trailing item. getItemCount reports
 * one more than the data size, and getItemViewType returns 0 for data positions and 1 for that
 * last slot. Sizes are computed once in the constructor from the screen width. Tapping either a
 * picture or the trailing item opens UserDynamicActivity for the user id given at construction,
 * and the trailing item also logs a UmEvent first.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.ui.dynamic.activity.UserDynamicActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;
import com.talnevia.masxl.utils.UmEvent;

public class UserDetailMomentAdapter extends BaseRecyclerMoreAdapter<String> {

    private Context mContext;
    //动态
    private int itemW, itemH;
    /**
     * rightMargin is the 5dp gap after a card. addW is the 40dp width of the trailing item, which
     * shares itemH.
     */
    private int rightMargin, addW;
    /**
     * The user whose moments open on tap, passed to UserDynamicActivity.
     */
    private int mCurrentUserId;

    public UserDetailMomentAdapter(Context context, int userId) {
        super(context);
        mContext = context;

        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 60)) / 2;
        itemH = itemW;
        rightMargin = ScreenUtils.dip2px(MyApplication.getInstance(), 5);
        addW = ScreenUtils.dip2px(MyApplication.getInstance(), 40);
        mCurrentUserId = userId;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing item, so an empty list still shows that one item. mDatas
        // must not be null here.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 images, positions 0 to 2 return 0 and position 3 returns 1.
        if (position < mDatas.size()) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MomentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_moment, parent, false));
        } else {
            return new MomentAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_moment_add, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Routes by holder class, which matches the view type onCreateViewHolder used.
        if (holder instanceof MomentViewHolder) {
            initMomentHolder(holder, position);
        } else {
            initAddHolder(holder, position);
        }
    }


    private void initAddHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(addW, itemH);
        // The trailing item always sits at position mDatas.size(), so it gets no right margin.
        if (position != mDatas.size()) {
            params.rightMargin = rightMargin;
        }
        holder.itemView.setLayoutParams(params);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which isFastClick returns false are dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                } else {
                    // The event is logged before navigating.
                    UmEvent.onEventObject("ud_moments", "主页-更多动态", "更多动态");
                    UserDynamicActivity.toActivity(mContext, mCurrentUserId);
                    return;
                }
            }
        });
    }

    private void initMomentHolder(RecyclerView.ViewHolder holder, int position) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemW, itemH);
        // Moment cards sit at positions below mDatas.size(), so each one gets the right margin
        // before the next item.
        if (position != mDatas.size()) {
            params.rightMargin = rightMargin;
        }
        holder.itemView.setLayoutParams(params);
        MomentViewHolder momentHolder = (MomentViewHolder) holder;
        // Loads the image string at this position with a corner value of 8.
        ImageLoadeUtils.loadCornerImage(mContext, mDatas.get(position), 8, momentHolder.mImageView);
        holder.itemView.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            } else {
                UserDynamicActivity.toActivity(mContext, mCurrentUserId);
                return;
            }
        });
    }

    public static class MomentViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public MomentViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }


    /**
     * Has no fields; its size and click handling are set in initAddHolder.
     */
    public static class MomentAddHolder extends RecyclerView.ViewHolder {
        public MomentAddHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
