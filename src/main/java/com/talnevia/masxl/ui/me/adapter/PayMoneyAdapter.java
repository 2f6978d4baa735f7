/*
 * Lays out recharge options sized for three per row and keeps one option selected. The constructor
 * works out a fixed item width and a margin once. onBindViewHolder applies them, fills the coin,
 * the price and the optional extra text, and marks the option whose subject_id matches selectBean.
 * A tap stores that option in selectBean and refreshes every row, so the earlier choice loses its
 * highlight. getSelectBean reads the choice back, and setSelectBean presets it.
 */
package com.talnevia.masxl.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.me.SubjectsBean;
import com.talnevia.masxl.utils.ScreenUtils;

public class PayMoneyAdapter extends BaseRecyclerMoreAdapter<SubjectsBean.ListBean> {
    private int itemW;
    private int margin;
    private SubjectsBean.ListBean selectBean;

    public PayMoneyAdapter(Context context) {
        super(context);
        this.margin = ScreenUtils.dip2px(MyApplication.getInstance(), 5);
        // Three items share the screen width less the dip2px value for 30. With a 1080 pixel
        // screen where dip2px gives 90, each item is (1080 - 90) / 3 = 330 pixels wide.
        this.itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 30)) / 3;
    }

    public SubjectsBean.ListBean getSelectBean() {
        return selectBean;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayViewHolder payViewHolder = (PayViewHolder) holder;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only every third position gets a right margin: positions 2, 5 and 8 take it, while
        // positions 0, 1, 3 and 4 get 0.
        if (position % 3 != 2) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = margin;
        }
        layoutParams.bottomMargin = margin;
        payViewHolder.flMain.setLayoutParams(layoutParams);
        final SubjectsBean.ListBean bean = mDatas.get(position);
        if (!TextUtils.isEmpty(bean.getExtra())) {
            payViewHolder.tvExtra.setVisibility(View.VISIBLE);
            payViewHolder.tvExtra.setText(bean.getExtra());
        } else {
            payViewHolder.tvExtra.setVisibility(View.GONE);
        }
        payViewHolder.tvCoin.setText(bean.getCoin() + "");
        payViewHolder.tvMoney.setText("¥ " + bean.getRmb());
        // Selection is matched by subject_id, not by object, so a bean from a fresh list still
        // matches an equal id chosen earlier.
        if (selectBean != null && selectBean.getSubject_id() == bean.getSubject_id()) {
            payViewHolder.llMoney.setSelected(true);
        } else {
            payViewHolder.llMoney.setSelected(false);
        }
        payViewHolder.flMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBean = bean;
                // Rebinding every row is what clears the highlight on the option chosen before.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_money_view, parent, false));
    }

    /**
     * Only stores the choice. Rows show it after their next bind, so call this before the items
     * are bound or refresh the list afterwards.
     */
    public void setSelectBean(SubjectsBean.ListBean selectBean) {
        this.selectBean = selectBean;
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvExtra;
        private TextView tvCoin;
        private TextView tvMoney;
        private FrameLayout flMain;
        private LinearLayout llMoney;

        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvExtra = itemView.findViewById(R.id.tv_extra);
            tvCoin = itemView.findViewById(R.id.tv_coin);
            tvMoney = itemView.findViewById(R.id.tv_money);
            flMain = itemView.findViewById(R.id.fl_main);
            llMoney = itemView.findViewById(R.id.ll_money);
        }
    }
}
