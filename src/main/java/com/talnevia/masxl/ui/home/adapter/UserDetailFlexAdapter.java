/*
 * Shows a list of strings, each set as the text of one tag view. The item layout is chosen once
 * per adapter from the type passed to the constructor.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;

public class UserDetailFlexAdapter extends BaseRecyclerMoreAdapter<String> {

    /**
     * Holds the same context that is passed to super, and it is used here for inflating.
     */
    private Context mContext;
    private int type;

    /**
     * This constructor leaves type at its default of 0, so items use item_user_detail_flex.
     */
    public UserDetailFlexAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public UserDetailFlexAdapter(Context context, int type) {
        super(context);
        mContext = context;
        this.type = type;

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 picks item_user_detail_flex, and any other value, not only 1, picks
        // item_user_detail_flex2. Both layouts need a TextView with id tv_tag, because a single
        // holder class reads it.
        if (type == 0) {
            return new FlexViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_flex, parent, false));
        } else {
            return new FlexViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_flex2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Appending "" turns a null entry into the text "null" rather than passing null to
        // setText.
        String tag = mDatas.get(position);
        ((FlexViewHolder) holder).tvFlex.setText(tag + "");
    }


    public static class FlexViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFlex;

        public FlexViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFlex = itemView.findViewById(R.id.tv_tag);
        }
    }
}
