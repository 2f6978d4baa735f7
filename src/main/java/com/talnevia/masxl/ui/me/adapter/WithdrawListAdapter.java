/*
 * Shows a list of withdrawal records, each with a title, a description, a status, a time and an
 * optional note. onCreateViewHolder inflates item_withdraw_list, and onBindViewHolder hands the
 * record at the position to ItemViewHolder.bind. bind fills every view and resets the ones that
 * depend on optional fields. The rows take no clicks.
 */
package com.talnevia.masxl.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.me.SubjectsBean;
import com.talnevia.masxl.bean.me.WithdrawListBean;

public class WithdrawListAdapter extends BaseRecyclerMoreAdapter<WithdrawListBean.ListBean> {
    private int curIndex;
    private OnItemClickListener topUpMoneyClickLis;

    public WithdrawListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow slots, not records.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_list, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_mark)
        TextView tv_mark;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Each optional field has both of its branches set, because a reused holder still carries
         * the previous record's visibility, color and text.
         */
        public void bind(int position, final WithdrawListBean.ListBean item) {
            tv_content.setText(item.getDesc());
            // The status text and its color come from the record's own status fields, so the
            // adapter holds no mapping of statuses.
            tv_state.setText(item.getStatus_desc());
            // status_color must be a format Color.parseColor accepts, such as "#RRGGBB"; any other
            // value throws. Without a color, the text takes the layout's color again, not one set
            // for an earlier row.
            if (!TextUtils.isEmpty(item.getStatus_color())) {
                tv_state.setTextColor(Color.parseColor(item.getStatus_color()));
            } else {
                tv_state.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorT0));
            }
            tv_time.setText(item.getTime());
            // An empty or null mark hides the note view entirely instead of leaving a blank line;
            // a non-empty mark makes it visible again.
            if (TextUtils.isEmpty(item.getMark())) {
                tv_mark.setVisibility(View.GONE);
            } else {
                tv_mark.setText(item.getMark());
                tv_mark.setVisibility(View.VISIBLE);
            }
            // A missing title falls back to the fixed text "提现".
            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            } else {
                tvTitle.setText("提现");
            }
        }
    }

    public void setTopUpMoneyClickLis(OnItemClickListener topUpMoneyClickLis) {
        this.topUpMoneyClickLis = topUpMoneyClickLis;
    }

    public interface OnItemClickListener {
        void onItemClick(SubjectsBean.ListBean item);
    }
}
