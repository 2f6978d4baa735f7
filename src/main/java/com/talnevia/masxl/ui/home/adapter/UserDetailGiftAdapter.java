/*
 * Shows gifts as cards with an icon, a name and an "x count" line. The card size comes from the
 * screen width so that three cards fit across. The isfromWall flag is fixed at construction and
 * picks the item layout. For lists that are not from the wall, it also adds a right margin and
 * forwards taps to an OnItemClickListener with the tapped position. Wall lists clear the click
 * listener. The listener lives in a public field that setOnItemClickListener replaces.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.UserDetailGiftBean;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;

public class UserDetailGiftAdapter extends BaseRecyclerMoreAdapter<UserDetailGiftBean> {

    private Context mContext;

    /**
     * Read in onCreateViewHolder to choose the layout, and in onBindViewHolder to choose the click
     * handling and margin.
     */
    private boolean isfromWall;

    public OnItemClickListener mOnItemClickListener;

    public UserDetailGiftAdapter(Context context, boolean isfromWall) {
        super(context);
        mContext = context;
        this.isfromWall = isfromWall;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null or empty list returns before any sizing or binding is done.
        if (mDatas == null) return;
        if (mDatas.size() == 0) return;
        // Takes the screen width minus 44dp and splits it three ways. If dip2px scales by a
        // density of 3, a 1080px screen gives (1080 - 132) / 3 = 316px wide. The height is then
        // 316 * 1.3 = 410.8, which the int cast cuts to 410.
        int itemW = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, (42 + 2))) / 3;
        int rightMargin = ScreenUtils.dip2px(MyApplication.getInstance(), 6);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemW, (int) (itemW * 1.3));

        if (!isfromWall) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the position captured when this holder was bound, and only if a
                        // listener has been set.
                        mOnItemClickListener.onClick(position);
                    }
                }
            });
            params.rightMargin = rightMargin;
        } else {
            // Wall items get no click handling, so any listener left on the reused view is
            // removed.
            holder.itemView.setOnClickListener(null);
        }

        holder.itemView.setLayoutParams(params);
        // onCreateViewHolder only creates GiftViewHolder here, so the cast holds for holders this
        // adapter makes.
        if (holder instanceof GiftViewHolder) {
            GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
            UserDetailGiftBean bean = mDatas.get(position);
            ImageLoadeUtils.loadImage(bean.getIcon(), giftViewHolder.ivGift);
            giftViewHolder.tvGiftName.setText(bean.getName());
            giftViewHolder.tvValue.setText("x " + bean.getNum());
        }

    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isfromWall) {
            return new GiftViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_ud_gift_view_from_wall, parent, false));
        }
        return new GiftViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_ud_gift_view, parent, false));
    }


    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGift;
        private TextView tvGiftName;
        private TextView tvValue;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGift = itemView.findViewById(R.id.iv_gift);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Callback that receives the adapter position of a tapped gift in lists not from the wall.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
