/*
 * Shows a list of users as rows with an avatar, a name, an age and a follow button, and lets the
 * viewer open a user's detail page or follow that user. onCreateViewHolder inflates item_my_fans,
 * onBindViewHolder hands the item at that position to ItemViewHolder.bind, and bind wires both
 * click handlers for that item. A tap on follow goes to user_follow, which posts the request. On
 * success it marks the bean as followed and hides the button, so later binds of the same bean keep
 * the button hidden.
 */
package com.talnevia.masxl.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.home.ItemUserInfoBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.view.RoundTextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MyFansAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    public MyFansAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a slot, not a user; after an insert or a removal the
        // same id points at another user.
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
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_fans, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        ImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_attention)
        RoundTextView tv_attention;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, final ItemUserInfoBean bean) {
            // Listeners are set again on every bind because holders are reused. Each one captures
            // the bean for this position, so a recycled row never acts on its previous user.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                }
            });
            ImageLoadeUtils.loadImage(bean.getAvatar(), civ_head);
            // A non-empty remark wins over the nickname; for example, remark "" and nickname "abc"
            // shows abc.
            tv_name.setText(TextUtils.isEmpty(bean.getUser_remark()) ? bean.getNick_name() : bean.getUser_remark());
            // Gender 1 puts the label in its selected state, so the layout's selector decides the
            // look. Any other value, including 0, leaves it unselected, and the age is shown as
            // plain digits.
            tv_sex.setSelected(bean.getGender() == 1);
            tv_sex.setText(bean.getAge() + "");
            if (bean.getIs_followed() == 1) {
                tv_attention.setVisibility(View.GONE);
            } else {
                tv_attention.setVisibility(View.VISIBLE);
            }
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    user_follow((RoundTextView) v, bean);
                }
            });
        }
    }

    /**
     * 关注用户
     */
    private void user_follow(final RoundTextView attention, final ItemUserInfoBean bean) {
        // Sends profile_user_id with op 1 to the follow endpoint, tagged with mContext. Success
        // updates the bean first, so a rebind keeps the button hidden. An error only runs
        // JsonCallback's own handling, which leaves the button visible for another try.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                .params("profile_user_id", bean.getUser_id())
                .params("op", 1)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        bean.setIs_followed(1);
                        attention.setVisibility(View.GONE);
                        ToastUtil.showToast("关注成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
