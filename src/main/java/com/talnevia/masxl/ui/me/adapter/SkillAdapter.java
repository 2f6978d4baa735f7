/*
 * Lists skills with an icon, a title and a description, and lets the user toggle each one on or
 * off. onBindViewHolder passes the item at the position to ItemViewHolder.bind. bind draws the
 * check image from the bean's selected flag and installs a click handler that flips that flag. The
 * flag lives in the bean, so the choices survive scrolling and stay in the list's beans.
 */
package com.talnevia.masxl.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.UserDetailsBean;
import com.talnevia.masxl.utils.ImageLoadeUtils;

public class SkillAdapter extends BaseRecyclerMoreAdapter<UserDetailsBean.SkillsEntity> {

    public SkillAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind(position, mDatas.get(position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_skill, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the list is not reordered.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_skill)
        ImageView iv_skill;
        @BindView(R.id.tv_skill_title)
        TextView tv_skill_title;
        @BindView(R.id.tv_hint)
        TextView tv_hint;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, final UserDetailsBean.SkillsEntity bean) {
            tv_skill_title.setText(bean.getSkill());
            tv_hint.setText(bean.getDesc());
            ImageLoadeUtils.loadImage(bean.getIcon(), iv_skill);
            // Only 1 counts as selected; 0 or any other value shows the unselected image.
            if (bean.getSelected() == 1) {
                iv_select.setImageResource(R.mipmap.skill_select_p);
            } else {
                iv_select.setImageResource(R.mipmap.skill_select_n);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and the image change together here without a rebind, so the row
                    // updates at once. The bean captured at bind time is the one toggled, so a
                    // recycled row flips its current skill.
                    if (bean.getSelected() == 1) {
                        bean.setSelected(0);
                        iv_select.setImageResource(R.mipmap.skill_select_n);
                    } else {
                        bean.setSelected(1);
                        iv_select.setImageResource(R.mipmap.skill_select_p);
                    }
                }
            });
        }
    }

}
