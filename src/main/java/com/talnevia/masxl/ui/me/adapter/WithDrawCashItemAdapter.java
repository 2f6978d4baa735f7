/*
 * Shows withdrawal amounts, each with its coin cost, sized for three per row, and lets the user
 * pick one. The chosen amount is kept as the string choiceMoney, and onBindViewHolder recomputes
 * each bean's choice flag from it. So the amount string, not the flags, decides what is
 * highlighted. A tap clears all flags, stores the new amount, rebinds every row and reports the
 * amount through ChoiceListener.
 */
package com.talnevia.masxl.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.me.CashItemBean;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ScreenUtils;

public class WithDrawCashItemAdapter extends BaseRecyclerMoreAdapter<CashItemBean> {
    private int itemW;
    /**
     * Every item whose rmb string equals this value is shown as chosen; empty or null means none
     * is.
     */
    private String choiceMoney;
    private int bottomMargin;
    public ChoiceListener onItemClickListener;

    public WithDrawCashItemAdapter(Context context) {
        super(context);
        // The width is the screen width less the dip2px value for 46, split three ways. For
        // example, 1080 pixels less 138 gives 942 / 3 = 314 pixels.
        this.itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 46)) / 3;
        this.bottomMargin = ScreenUtils.dip2px(MyApplication.getInstance(), 10);
    }

    /**
     * Clears the flags only. onBindViewHolder sets them again from choiceMoney, so this call alone
     * does not remove a highlight once the rows rebind.
     */
    public void clearCheckAll() {
        if (mDatas != null) {
            for (CashItemBean item : mDatas) {
                item.setChoice(false);
            }
        }
    }


    public ChoiceListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CashViewHolder cashViewHolder = (CashViewHolder) holder;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = bottomMargin;
        cashViewHolder.llMain.setLayoutParams(layoutParams);
        final CashItemBean bean = mDatas.get(position);
        // This is a string comparison, so "50" matches "50" but not "50.00".
        if (!TextUtils.isEmpty(choiceMoney) && bean.getRmb().equals(choiceMoney)) {
            bean.setChoice(true);
        } else {
            bean.setChoice(false);
        }
        cashViewHolder.llMain.setSelected(bean.isChoice());
        cashViewHolder.tvMoney.setText(bean.getRmb() + "元");
        cashViewHolder.tvCoin.setText(bean.getCost_coin() + "金币");
        cashViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when isFastClick returns true; otherwise it is dropped with
                // no change of state.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                clearCheckAll();
                bean.setChoice(true);
                choiceMoney = bean.getRmb();
                notifyDataSetChanged();
                // The listener is optional; it gets the rmb string after the new choice is stored.
                if (onItemClickListener != null) {
                    onItemClickListener.onChoice(bean.getRmb());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CashViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cash_money, parent, false));
    }

    public void setOnItemClickListener(ChoiceListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ChoiceListener {
        void onChoice(String money);
    }

    public static class CashViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMoney;
        private TextView tvCoin;
        private LinearLayout llMain;

        public CashViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvCoin = itemView.findViewById(R.id.tv_coin);
            llMain = itemView.findViewById(R.id.ll_main);
        }
    }
}
