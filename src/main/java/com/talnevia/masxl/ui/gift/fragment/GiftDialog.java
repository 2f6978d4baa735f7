/*
 * Lets the user pick one gift from a four-column grid and send it to another user. showDialog
 * stores the recipient and then calls show. initView uses the nickname for the title, then loads
 * the gift list and balance from GIFT_LIST. The grid's click handler stores the pick in chosen,
 * and onClick sends it. On success, onClick shows the new balance, sends a gift message into the
 * chat through CallManager, posts the gift on EventBus and closes the dialog.
 */
package com.talnevia.masxl.ui.gift.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.gift.GiftListBean;
import com.talnevia.masxl.bean.message.CustomGiftBean;
import com.talnevia.masxl.call.CallManager;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.BaseDialog;
import com.talnevia.masxl.dialog.PayDialog;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;
import com.talnevia.masxl.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 送礼物弹窗：礼物和余额来自服务器，选一个送给对方，花掉自己的金币
 */
public class GiftDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    /**
     * Recipient's IM account, set by showDialog and used only as the chat target after a
     * successful send.
     */
    private String imAccount;
    /**
     * Recipient's user id, sent as to_user_id.
     */
    private int userId;
    private String nick;
    /**
     * The selected gift, or null before any tap; it is kept after a failed send, so the user can
     * retry without choosing again.
     */
    private GiftListBean.ListBean chosen;
    private final BaseRecyclerMoreAdapter<GiftListBean.ListBean> adapter;

    public GiftDialog(FragmentActivity activity) {
        // The dialog spans the full screen width.
        super(activity, 0, ScreenUtils.getScreenWidth(activity));
        adapter = new BaseRecyclerMoreAdapter<GiftListBean.ListBean>(activity) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ud_gift_view_from_wall, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GiftListBean.ListBean gift = mDatas.get(position);
                View item = holder.itemView;
                ImageLoadeUtils.loadImage(mContext, gift.getIcon(), (ImageView) item.findViewById(R.id.iv_gift));
                ((TextView) item.findViewById(R.id.tv_gift_name)).setText(gift.getName());
                ((TextView) item.findViewById(R.id.tv_value)).setText(gift.getCoin() + "金币");
                // Selection is matched by object identity, so after the list is replaced by a new
                // load, no cell shows as selected.
                item.setSelected(gift == chosen);
                item.setOnClickListener(v -> {
                    chosen = gift;
                    // The whole grid is rebound, so the previously selected cell loses its
                    // highlight as well.
                    notifyDataSetChanged();
                });
            }
        };
    }

    /**
     * @param imAccount 对方的 IM 账号
     */
    public void showDialog(String imAccount, int userId, String nick) {
        this.imAccount = imAccount;
        this.userId = userId;
        this.nick = nick;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected void initView() {
        // nick must be set through showDialog before the view is built; a null nick would show up
        // as the text "送给 null".
        tvTitle.setText("送给 " + nick);
        rvGift.setLayoutManager(new GridLayoutManager(context, 4));
        rvGift.setAdapter(adapter);
        // The request is tagged with the dialog so it can be cancelled by that tag; with only the
        // default error handling, a failed load leaves the grid unchanged.
        OkGo.<LzyResponse<GiftListBean>>post(ApiUrls.GIFT_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GiftListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GiftListBean>> response) {
                        adapter.updateItems(response.body().data.getList());
                        // The balance shown comes from the same reply as the gift list.
                        showCoin(response.body().data.getTotal_coin());
                    }
                });
    }

    private void showCoin(int coin) {
        tvCoin.setText("余额：" + coin + "金币");
    }

    @OnClick(R.id.tv_send)
    public void onClick(View view) {
        // Without a selection, nothing is sent and only a toast appears.
        if (chosen == null) {
            ToastUtil.showToast("请选择礼物");
            return;
        }
        // Each send is for exactly one gift, as num 1, and the same count goes into the chat
        // message below.
        OkGo.<LzyResponse<GiftListBean>>post(ApiUrls.SEND_GIFT)
                .params("to_user_id", userId)
                .params("gift_id", chosen.getGift_id())
                .params("num", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GiftListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GiftListBean>> response) {
                        // total_coin from the send reply replaces the balance shown earlier.
                        showCoin(response.body().data.getTotal_coin());
                        ToastUtil.showToast("赠送成功");
                        // The chat message carries the gift's id, name, icon, count 1 and coin
                        // price and goes to the IM account set in showDialog.
                        CallManager.sendToChat(imAccount, new CustomGiftBean(chosen.getGift_id(), chosen.getName(), chosen.getIcon(), 1, chosen.getCoin()));
                        // Subscribers receive the chosen gift object itself on the default
                        // EventBus.
                        EventBus.getDefault().post(chosen);
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<GiftListBean>> response) {
                        super.onError(response);
                        // Only server code 100009 opens PayDialog with 4, which needs context to
                        // be an Activity for the cast; any other error gets only what
                        // super.onError does.
                        if (response.getException() instanceof MyServerException
                                && ((MyServerException) response.getException()).getCode() == 100009) {
                            new PayDialog((Activity) context, 4).show();
                        }
                    }
                });
    }
}
