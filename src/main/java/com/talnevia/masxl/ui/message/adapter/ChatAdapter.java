/*
 * Feeds a RecyclerView chat screen whose row 0 is always a profile card header and whose later
 * rows show the messages in mDatas, so adapter position p maps to data index p - 1. getItemCount,
 * onBindViewHolder, showMenu, removeItem and both replaceItem methods all keep that offset. The
 * header is drawn from mChatCardBean, which setChatCardBean replaces and rebinds. Message rows
 * hand drawing to each message type's showMessage, and long presses open ChatMenuPopWindow with
 * actions chosen from the message state. Tapping the card's WeChat row posts a request through
 * OkGo and answers with a cost dialog or a note dialog.
 */
package com.talnevia.masxl.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.home.WeChatLookBean;
import com.talnevia.masxl.bean.message.ChatCardBean;
import com.talnevia.masxl.bean.message.ChatMenuBean;
import com.talnevia.masxl.bean.message.CustomCardMessage;
import com.talnevia.masxl.bean.message.CustomGiftMessage;
import com.talnevia.masxl.bean.message.CustomGiftReceiveMessage;
import com.talnevia.masxl.bean.message.CustomImageMessage;
import com.talnevia.masxl.bean.message.CustomSVGAMessage;
import com.talnevia.masxl.bean.message.CustomSystemMessage;
import com.talnevia.masxl.bean.message.CustomTellHintMessage;
import com.talnevia.masxl.bean.message.CustomVideoHintMessage;
import com.talnevia.masxl.bean.message.CustomVideoMessage;
import com.talnevia.masxl.bean.message.HighVoiceMessage;
import com.talnevia.masxl.bean.message.Message;
import com.talnevia.masxl.bean.message.SystemHeartMessage;
import com.talnevia.masxl.bean.message.SystemIdentifyMessage;
import com.talnevia.masxl.bean.message.TextMessage;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.WeChatNoteDialog;
import com.talnevia.masxl.dialog.WechatCostDialog;
import com.talnevia.masxl.popwindow.ChatMenuPopWindow;
import com.talnevia.masxl.ui.home.CardLoveTagsAdapter;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.ui.home.adapter.HomeItemImageAdapter;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ToastUtil;
import com.talnevia.masxl.utils.UmEvent;
import com.google.gson.Gson;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import com.lzy.okgo.OkGo;

public class ChatAdapter extends BaseRecyclerMoreAdapter<Message>  {

    /**
     * Profile shown in the header. It is read on each header bind and again inside the click and
     * network callbacks, so replacing it changes what a later tap sends.
     */
    private ChatCardBean mChatCardBean;

    /**
     * Row 0 gets VIEW_TYPE_TOP and every other row gets VIEW_TYPE_NORMAL. onCreateViewHolder
     * treats any value other than VIEW_TYPE_NORMAL as the header.
     */
    private static int VIEW_TYPE_TOP = 0;
    private static int VIEW_TYPE_NORMAL = 1;

    public ChatAdapter( Context context) {
        super( context);
    }

    /**
     * Fills the header from mChatCardBean: tag text, up to three love tags, up to three photos,
     * the WeChat row and two click handlers. With no bean, flMain gets 0 x 0 layout params and the
     * method returns, which hides the card while row 0 still exists. A later non-null bind
     * restores MATCH_PARENT x WRAP_CONTENT.
     */
    private void initCardHolder(RecyclerView.ViewHolder holder) {
        ChatCardTopHolder cardHolder = (ChatCardTopHolder) holder;
        if(mChatCardBean == null){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0,0);
            cardHolder.flMain.setLayoutParams(layoutParams);
            return;
        }else{
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardHolder.flMain.setLayoutParams(layoutParams);
        }
        List<String> tags = mChatCardBean.getTags();
        if (tags != null && tags.size() > 0) {
            // More than six tags are cut to the first six and stored back into the bean, so later
            // binds see the shorter list. For example, 8 tags become tags 0 to 5.
            if (tags.size() > 6) {
                mChatCardBean.setTags(tags.subList(0, 6));
            }
            cardHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Each tag is followed by one space, so [a, b] becomes "a b " with a trailing space.
            for (String s : mChatCardBean.getTags()) {
                stringBuilder.append(s + " ");
            }
            //设置文本
            cardHolder.ivTag.setVisibility(View.VISIBLE);
            cardHolder.tvTags.setVisibility(View.VISIBLE);
            cardHolder.tvTags.setText(stringBuilder.toString());

        } else {
            // With null or empty tags, the tag icon and text stay visible and show a fixed
            // placeholder instead.
            cardHolder.ivTag.setVisibility(View.VISIBLE);
            cardHolder.tvTags.setVisibility(View.VISIBLE);
            cardHolder.tvTags.setText("用户暂无资料哦~");
        }

        if ((mChatCardBean.getLove_tags() != null && mChatCardBean.getLove_tags().size() > 0)) {
            cardHolder.rvLoveTags.setVisibility(View.VISIBLE);
            cardHolder.tvLoveTitle.setVisibility(View.VISIBLE);
            //显示标签
            if (mChatCardBean.getLove_tags().size() > 3) {
                // As with tags, more than three love tags are trimmed to the first three in the
                // bean itself.
                mChatCardBean.setLove_tags(mChatCardBean.getLove_tags().subList(0, 3));
            }
            //标签
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cardHolder.rvLoveTags.setLayoutManager(linearLayoutManager);
            // A new layout manager and CardLoveTagsAdapter are created on each bind, so addItems
            // fills a fresh adapter rather than the one from the previous bind.
            CardLoveTagsAdapter loveTagsAdapter = new CardLoveTagsAdapter(mContext);
            cardHolder.rvLoveTags.setAdapter(loveTagsAdapter);

            loveTagsAdapter.addItems(mChatCardBean.getLove_tags());

        } else {
            cardHolder.rvLoveTags.setVisibility(View.GONE);
            cardHolder.tvLoveTitle.setVisibility(View.GONE);
        }

        //如果照片有内容
        if (mChatCardBean.getPosters() != null && mChatCardBean.getPosters().size() > 0) {
            cardHolder.rvPhoto.setVisibility(View.VISIBLE);
            cardHolder.ivPhoto.setVisibility(View.VISIBLE);
            List<String> postList = mChatCardBean.getPosters();
            // Unlike tags, photos are limited to three only in the local postList. The bean keeps
            // its full poster list.
            if (mChatCardBean.getPosters().size() > 3) {
                postList = mChatCardBean.getPosters().subList(0, 3);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cardHolder.rvPhoto.setLayoutManager(linearLayoutManager);
            HomeItemImageAdapter imageAdapter = new HomeItemImageAdapter(mContext);
            cardHolder.rvPhoto.setAdapter(imageAdapter);

            imageAdapter.updateItems(postList);

        } else {
            cardHolder.rvPhoto.setVisibility(View.GONE);
            cardHolder.ivPhoto.setVisibility(View.GONE);
        }


        // The WeChat row appears only when show_wechat equals 1; any other value hides it.
        if (mChatCardBean.getShow_wechat() == 1) {
            cardHolder.llWx.setVisibility(View.VISIBLE);
        } else {
            cardHolder.llWx.setVisibility(View.GONE);
        }

        // Tapping anywhere on the card opens the profile page for the card's user id.
        cardHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailNewActivity.toActivity(mContext,mChatCardBean.getUser_id());
            }
        });
        cardHolder.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat request goes out only when ClickUtils.isFastClick() returns true;
                // otherwise the tap is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Logger.d(" onClick -->> ");
                UmEvent.onEventObject("msg_cardwx","消息名片-微信","微信");
                // The first request sends confirm 0. The server's answer decides whether a cost
                // dialog or a note dialog follows.
                lookWechat(0,mChatCardBean);
            }
        });
    }

    /**
     * Binds one message row, taking the message from mDatas at position - 1; adapter row 3 shows
     * mDatas[2]. The first matching instanceof test picks the type whose showMessage fills the
     * holder. A message of none of the listed types leaves the holder as it was last drawn.
     */
    private void initItemHolder(RecyclerView.ViewHolder holder, int position) {
        //正确位置
        final Message message = mDatas.get(position - 1);
        final ChatViewHolder itemHolder = (ChatViewHolder) holder;
        // The left avatar is made visible before drawing because a recycled holder keeps the view
        // state of the message it showed before.
        itemHolder.iv_head_left.setVisibility(View.VISIBLE);
        //根据不同的布局
        if (message instanceof TextMessage) {
            Logger.d(" TextMessage -->> ");
            TextMessage textMessage = (TextMessage) message;
            // Text messages also get the menu through their own long-click hook, which is set
            // before showMessage runs.
            textMessage.setOnLongClickListener(view -> {
                Logger.d("  setOnLongClickListener -->>");
                showMenu(itemHolder, position);
                return false;
            });
            textMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomImageMessage) {
            Logger.d(" CustomImageMessage -->> ");
            CustomImageMessage imageMessage = (CustomImageMessage) message;
            imageMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomTellHintMessage) {
            Logger.d(" CustomTellHintMessage -->> ");
            CustomTellHintMessage customTellHintMessage = (CustomTellHintMessage) message;
            customTellHintMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomVideoHintMessage) {
            Logger.d(" CustomVideoHintMessage -->> ");
            CustomVideoHintMessage customVideoHintMessage = (CustomVideoHintMessage) message;
            customVideoHintMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof HighVoiceMessage) {
            Logger.d(" HighVoiceMessage -->> ");
            HighVoiceMessage highVoiceMessage = (HighVoiceMessage) message;
            highVoiceMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomGiftMessage) {
            Logger.d(" CustomGiftMessage -->> ");
            CustomGiftMessage customGiftMessage = (CustomGiftMessage) message;
            customGiftMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomSystemMessage) {
            Logger.d(" CustomSystemMessage -->> ");
            CustomSystemMessage customSystemMessage = (CustomSystemMessage) message;
            customSystemMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomGiftReceiveMessage) {
            Logger.d(" CustomGiftReceiveMessage -->> ");
            CustomGiftReceiveMessage customGiftReceiveMessage = (CustomGiftReceiveMessage) message;
            customGiftReceiveMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomSVGAMessage) {
            Logger.d(" CustomSVGAMessage -->> ");
            CustomSVGAMessage svgaMessage = (CustomSVGAMessage) message;
            svgaMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomVideoMessage) {
            Logger.d(" CustomVideoMessage -->> ");
            CustomVideoMessage videoMessage = (CustomVideoMessage) message;
            videoMessage.showMessage(itemHolder, mContext);
        } else if (message instanceof CustomCardMessage) {
            Logger.d(" CustomCardMessage -->> ");
            // Card messages get no bubble; the whole row is set GONE.
            holder.itemView.setVisibility(View.GONE);
        } else if (message instanceof SystemHeartMessage) {
            Logger.d(" SystemHeartMessage -->> ");
            SystemHeartMessage heartMessage = (SystemHeartMessage) message;
            heartMessage.showMessage(itemHolder, mContext);
        }else if (message instanceof SystemIdentifyMessage) {
            Logger.d(" SystemIdentifyMessage -->> ");
            SystemIdentifyMessage identifyMessage = (SystemIdentifyMessage) message;
            identifyMessage.showMessage(itemHolder, mContext);
        }
        // A shared listener serves the six bubble, panel and avatar views. It captures the
        // position from bind time and returns false, so the long press is reported as not
        // consumed.
        View.OnLongClickListener longClickListener = view -> {
            Logger.d(" onLongClick  i =  " + position);
            showMenu(itemHolder, position);
            return false;
        };


        itemHolder.rightMessage.setOnLongClickListener(longClickListener);
        itemHolder.leftMessage.setOnLongClickListener(longClickListener);
        itemHolder.leftPanel.setOnLongClickListener(longClickListener);
        itemHolder.rightPanel.setOnLongClickListener(longClickListener);
        itemHolder.iv_head_left.setOnLongClickListener(longClickListener);
        itemHolder.iv_head_right.setOnLongClickListener(longClickListener);
    }

    /**
     * Asks the server about viewing the card user's WeChat, posting the user id from mChatCardBean
     * and the confirm flag. It returns at once with a null bean. The request is tagged with this
     * adapter, so OkGo can cancel it by that tag.
     */
    private void lookWechat(int confirm, ChatCardBean chatCardBean) {
        if (chatCardBean == null) {
            return;
        }
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiUrls.LOOK_WECHAT)
                .params("profile_user_id", mChatCardBean.getUser_id())
                .params("confirm", confirm)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {

                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        // Both callbacks can arrive after the request was sent from an older
                        // screen state. Each returns without any UI work when mContext is null,
                        // since the dialogs need it.
                        if (mContext == null) {
                            return;
                        }
                        Logger.d(" onError -->> " + new Gson().toJson(response.getException()));
                        if (response != null && response.getException() != null) {
                            if (response.getException() instanceof MyServerException) {
                                MyServerException myServerException = (MyServerException) response.getException();
                                // For code 400014 with WeChatLookBean data, WeChatNoteDialog opens
                                // and the server message becomes its title. Any other
                                // server code only shows a toast of its message. Errors that are
                                // not MyServerException show nothing.
                                if (myServerException.getCode() == 400014) {
                                    Logger.d(" exception -->> " + new Gson().toJson(myServerException));
                                    if (myServerException.getData() != null && myServerException.getData() instanceof WeChatLookBean) {
                                        WeChatLookBean weChatLookBean = (WeChatLookBean) myServerException.getData();
                                        new WeChatNoteDialog(mContext, weChatLookBean, myServerException.getMsg()).show();
                                    }
                                } else {
                                    ToastUtil.showToast(myServerException.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (mContext == null) {
                            return;
                        }
                        // A cost dialog opens only when the response data carries a non-empty
                        // cost_coin. Missing data or an empty cost ends silently.
                        if (response != null && response.body().data != null) {
                            WeChatLookBean weChatLookBean = response.body().data;
                            if (TextUtils.isEmpty(weChatLookBean.getCost_coin())) {
                                return;
                            }
                            if (chatCardBean == null) {
                                return;
                            }
                            // The dialog receives the coin amount and the card user's id from
                            // mChatCardBean.
                            new WechatCostDialog(mContext,weChatLookBean.getCost_coin(),mChatCardBean.getUser_id()).show();
                        }
                    }
                });
    }


    /**
     * 显示操作菜单
     */
    private void showMenu(ChatViewHolder chatViewHolder, int layoutAdapterPosition) {
        // Builds the long-press menu for an adapter position. It is anchored on the right avatar
        // for the user's own messages and on the left avatar otherwise.
        List<ChatMenuBean> chatMenuBeans = new ArrayList<>();
        Logger.d("  showMenu  layoutPos  = " + layoutAdapterPosition + ",  getDataSize = " + getDataSize());

        //布局 里边添加了一个新的名片 所以给人的感觉就是需要 layoutAdapterPosition  - 1 为正确位置
        int myDataPos = layoutAdapterPosition - 1;
        // Position 0 is the header, and a position at or past the data size has no message. Both
        // cases show no menu.
        if (layoutAdapterPosition <= 0) {
            return;
        }
        if (getDataSize() <= myDataPos) {
            return;
        }
        final Message message = getDatas().get(myDataPos);
        if (message == null) {
            return;
        }

        // Menu ids: 0 copy for text messages only and 1 delete for every message. Then comes
        // either 3 resend when sending failed, or 2 recall for the user's own message under a
        // minute old. A failed message never offers recall.
        if (message instanceof TextMessage) {
            chatMenuBeans.add(new ChatMenuBean(0, mContext.getString(R.string.chat_copy), myDataPos));
        }

        chatMenuBeans.add(new ChatMenuBean(1, mContext.getString(R.string.chat_del), myDataPos));
        if (message.isSendFail()) {
            chatMenuBeans.add(new ChatMenuBean(3, mContext.getString(R.string.chat_resend), myDataPos));
        } else if (message.isSelf() && new Date().getTime() - message.getMessage().getSentTime() < (60 * 1000)) {
            // Age is the current time minus getSentTime, in milliseconds. A message sent 45 s ago
            // gives 45000 < 60000 and offers recall; one sent 61 s ago does not.
            chatMenuBeans.add(new ChatMenuBean(2, mContext.getString(R.string.chat_pullback), myDataPos));
        }
        ChatMenuPopWindow chatMenuPopWindow = new ChatMenuPopWindow(mContext);
        if (message.isSelf()) {
            chatMenuPopWindow.showPop(chatMenuBeans, chatViewHolder.iv_head_right);
        } else {
            chatMenuPopWindow.showPop(chatMenuBeans, chatViewHolder.iv_head_left);
        }
    }



    @Override
    public int getItemCount() {
        // The list has one row more than the data for the header, so an empty chat still has one
        // row.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TOP;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both position and holder class are checked, so a holder whose type does not match its
        // position is left unbound rather than cast.
        if (position == 0 && holder instanceof ChatCardTopHolder) {
            initCardHolder(holder);
        } else if (position > 0 && holder instanceof ChatViewHolder) {
            initItemHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIEW_TYPE_NORMAL rows inflate item_message; everything else inflates the card layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
        } else {
            return new ChatCardTopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_card_view, parent, false));
        }
    }


    /**
     * position is a data index, so the row refreshed is position + 1. Only the wrapped message
     * object is swapped; the Message wrapper stays in the list.
     */
    public void replaceItem(io.rong.imlib.model.Message messageItem,int position){
        mDatas.get(position).setMessage(messageItem);

        notifyItemChanged(position+1);
    }

    public void setChatCardBean(ChatCardBean chatCardBean) {
        mChatCardBean = chatCardBean;
        // Rebinds only row 0. Passing null collapses the header on that bind.
        notifyItemChanged(0);
    }

    /**
     * Holder for the header row. ButterKnife.bind in the constructor fills the annotated fields by
     * id from item_message_card_view.
     */
    public class ChatCardTopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.rv_love_tags)
        RecyclerView rvLoveTags;
        @BindView(R.id.ll_card_wx)
        LinearLayout llWx;
        @BindView(R.id.cl_card)
        ConstraintLayout clCard;
        @BindView(R.id.fl_main)
        FrameLayout flMain;
        @BindView(R.id.iv_tags)
        ImageView ivTag;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_love_title)
        TextView tvLoveTitle;


        public ChatCardTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void removeItem(Message item) {
        // A null item does nothing. Items are matched by identity (==), not equals.
        if (null != item) {
            ListIterator<Message> lit = mDatas.listIterator();
            int i = 0;
            while (lit.hasNext()) {
                Message message = lit.next();
                // i is raised before the comparison, so it equals data index + 1, the matching
                // adapter position. Removing the first message calls notifyItemRemoved(1).
                // notifyDataSetChanged then runs whether or not a match was found.
                i++;
                if (message == item) {
                    lit.remove();
                    notifyItemRemoved(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the wrapper at data index position and refreshes adapter row position + 1.
     */
    public void replaceItem(Message item, int position) {
        mDatas.set(position,item);
        notifyItemChanged(position+1);
    }

    /**
     * Holder for every message row. ButterKnife.bind in the constructor fills the annotated fields
     * from item_message.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are public, unlike those of the card holder, so showMessage implementations
         * outside this package can reach them through the holder passed to them.
         */
        @BindView(R.id.iv_head_lelf)
        public ImageView iv_head_left;
        @BindView(R.id.rl_content)
        public RelativeLayout rl_content;
        @BindView(R.id.leftMessage)
        public RelativeLayout leftMessage;
        @BindView(R.id.rightMessage)
        public RelativeLayout rightMessage;
        @BindView(R.id.leftPanel)
        public RelativeLayout leftPanel;
        @BindView(R.id.rightPanel)
        public RelativeLayout rightPanel;
        @BindView(R.id.sending)
        public ProgressBar sending;
        @BindView(R.id.sendError)
        public ImageView error;
        @BindView(R.id.systemMessage)
        public TextView systemMessage;
        @BindView(R.id.rl_custom)
        public RelativeLayout rl_custom;
        @BindView(R.id.tv_custom_text)
        public TextView tv_custom_text;
        @BindView(R.id.tv_read)
        public TextView tv_read;
        @BindView(R.id.iv_head_right)
        public ImageView iv_head_right;


        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
