/*
 * Feeds a RecyclerView of user cards on a home tab, using one layout for the whole list as set
 * through setLayoutType: 0 gives the big-image card and any other value gives the list row.
 * onBindViewHolder dispatches by holder class to initBigImageHolder or initListHolder, which fill
 * the views from an ItemUserInfoBean and wire the click handlers. Chat taps go through
 * toChatOrAccost, which uses the viewer's gender flag isShowMan and the bean's chat_type to pick a
 * path. It can open ChatActivity directly, call the start-chat endpoint, or send an accost request
 * handled by AccostCallback. After a successful accost or first chat, the bean's chat_type is set
 * to 1 and that row is refreshed.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.bean.base.ChatAccostBean;
import com.talnevia.masxl.bean.home.ItemUserInfoBean;
import com.talnevia.masxl.bean.home.StartChatBean;
import com.talnevia.masxl.bean.message.RemindAccostBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.dialog.ChatGuideAccostDialog;
import com.talnevia.masxl.dialog.ChatGuideRealDialog;
import com.talnevia.masxl.dialog.ChatGuidetureManDialog;
import com.talnevia.masxl.eventbean.ChatAutoBean;
import com.talnevia.masxl.listener.FinishCallback;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.SpUtils;
import com.talnevia.masxl.utils.ToastUtil;
import com.google.gson.Gson;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;
import com.orhanobut.logger.Logger;

/**
 * 首页item  tab
 */
public class HomeItemAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    //0 大图  1 详情
    private int  layoutType;
    /**
     * Only the value "nearby" changes rendering: it lets the grid card show the distance text.
     */
    private String tabType;


    /**
     * True only when the cached own profile exists and has gender 0. It selects love tags over
     * moment photos in list rows and picks the chat flow in toChatOrAccost.
     */
    private boolean isShowMan;

    //大图的图片宽高
    private int itemW;
    /**
     * Right margin given to grid cards at odd positions.
     */
    private int rightMargin;

    //详情的图片宽高
    private int imageW;
    /**
     * Avatar height used only when the photo strip is visible; otherwise the list avatar is a
     * square of imageW.
     */
    private int imageH;

    /**
     * Set from outside, and reset to false once a start-chat request succeeds.
     */
    private boolean showGuideChat;
    /**
     * Kept as an Activity because AccostCallback builds its note dialog from this field.
     */
    Activity mActivity;


    /**
     * Reads the own gender once here, so isShowMan does not follow a later profile change for this
     * adapter.
     */
    public HomeItemAdapter(Activity context, String tabType) {
        super(context);
        mActivity = context;
        this.tabType = tabType;
        if(Shareds.getInstance().getMyInfo()!=null && Shareds.getInstance().getMyInfo().getGender()==0) {
            isShowMan = true;
        }
        else{
            isShowMan = false;
        }
        // Two grid cards share the screen width minus 33dp. With a 1080px-wide screen and 33dp
        // converted to 99px, this gives (1080 - 99) / 2 = 490 by integer division.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance())-ScreenUtils.dip2px(MyApplication.getInstance(),33))/2;
        rightMargin = ScreenUtils.dip2px(MyApplication.getInstance(),9);


        // List avatar size: 80dp wide, and 110dp tall when photos are shown.
        imageW = ScreenUtils.dip2px(MyApplication.getInstance(),80);
        imageH = ScreenUtils.dip2px(MyApplication.getInstance(),110);

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the whole list switches layout together.
        return layoutType;
    }

    public boolean isShowGuideChat() {
        return showGuideChat;
    }

    /**
     * Holder for the big-image grid card; ButterKnife.bind fills the fields through the matching
     * _ViewBinding class.
     */
    static class HomeShowImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tags)
        TextView tvTags;

        @BindView(R.id.iv_head)
        ImageView iv_head;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.ll_online)
        LinearLayout vOnline;

        @BindView(R.id.iv_chat)
        ImageView ivChat;

        @BindView(R.id.iv_high)
        ImageView ivHigh;

        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public HomeShowImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 大图holder
     * @param holder
     * @param bean
     */
    private void initBigImageHolder(RecyclerView.ViewHolder holder, final ItemUserInfoBean bean, final int position) {
        // The cast relies on onBindViewHolder passing only HomeShowImageHolder instances here.
        final HomeShowImageHolder imageHolder = (HomeShowImageHolder)holder;
        //设置宽高
        if(itemW>0){
            // The card avatar is a square itemW on each side; it gets new params on every bind, so
            // a recycled view never keeps the margin from an earlier position.
            ConstraintLayout.LayoutParams cp = new ConstraintLayout.LayoutParams(itemW,itemW);
            //隔一个间距
            if(rightMargin>0 && position%2!=0){
                cp.rightMargin = rightMargin;
            }
            imageHolder.iv_head.setLayoutParams(cp);
        }
        imageHolder.iv_head.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadCornerImage(mContext,bean.getAvatar(),12,imageHolder.iv_head);
        imageHolder.tvName.setText(bean.getNick_name());

        // Distance appears only on the "nearby" tab and only when the bean has a non-empty
        // distance; in every other case it is hidden.
        if(!TextUtils.isEmpty(tabType) && tabType.equals("nearby") && !TextUtils.isEmpty(bean.getDistance())){
            imageHolder.tvDistance.setVisibility(View.VISIBLE);
            imageHolder.tvDistance.setText(bean.getDistance());
        }
        else{
            imageHolder.tvDistance.setVisibility(View.GONE);
        }


        // Online marker and recommend badge show only when their flags equal 1.
        imageHolder.vOnline.setVisibility(bean.getOnline_status()==1 ? View.VISIBLE:View.GONE);
        imageHolder.ivHigh.setVisibility(bean.getIs_recommend()==1 ? View.VISIBLE:View.GONE);

        imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击条目进入用户详情
                UserDetailNewActivity.toActivity(mContext,bean.getUser_id());
            }
        });


        if(bean.getTags()!=null && bean.getTags().size()>0) {
            // The bean itself is truncated to its first four tags, so later binds and other
            // readers see at most four.
            if (bean.getTags().size() > 4) {
                bean.setTags(bean.getTags().subList(0, 4));
            }

            imageHolder.tvTags.setVisibility(View.VISIBLE);
            // Tags are joined with " | " and no separator after the last; for example [a, b, c]
            // becomes "a | b | c".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.getTags().size(); i++) {
                sb.append(bean.getTags().get(i));
                if(i != bean.getTags().size()-1){
                    sb.append(" | ");
                }
            }
            imageHolder.tvTags.setText(sb.toString());

        }else {
            imageHolder.tvTags.setVisibility(View.GONE);
        }
        // chat_type 1 means the user has already been messaged, which selects the chat icon.
        if(bean.getChat_type()==1) { //已私信
            imageHolder.ivChat.setImageResource(R.mipmap.icon_home_chat_msg);
        }
        else{
            imageHolder.ivChat.setImageResource(R.mipmap.icon_home_chat_normal);
        }

        imageHolder.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when ClickUtils.isFastClick() returns true; otherwise it is
                // ignored.
                if(!ClickUtils.isFastClick()){
                    return;
                }

                //分男女
                toChatOrAccost(bean,imageHolder.iv_head,position);
            }
        });
    }


    /**
     * Holder for the list row; its fields are filled by the matching _ViewBinding class.
     */
    static class HomeListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_head)
        ImageView iv_head;

        @BindView(R.id.iv_real_name)
        ImageView ivRealName;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.view_online)
        View vOnline;

        @BindView(R.id.tv_tags)
        TextView tvTags;

        @BindView(R.id.tv_chat)
        TextView tvChat;

        @BindView(R.id.iv_is_accost)
        ImageView ivIsAccost;

        @BindView(R.id.iv_is_real)
        ImageView ivIsReal;

        @BindView(R.id.rv_photos)
        RecyclerView rvPhoto;

        @BindView(R.id.ll_love_tags)
        LinearLayout llLoveTags;
        @BindView(R.id.rv_love_tags)
        RecyclerView rvLoveTag;

        @BindView(R.id.tv_sign)
        TextView tvSign;




        public HomeListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 列表holder
     * @param holder
     * @param bean
     * @param position
     */
    private void initListHolder(RecyclerView.ViewHolder holder, final ItemUserInfoBean bean, final int position) {
        HomeListHolder listHolder = (HomeListHolder)holder;

        // Real-name and real-avatar badges show only for flag value 1.
        listHolder.ivRealName.setVisibility(bean.getReal_name()==1?View.VISIBLE :View.GONE);
        listHolder.tvName.setText(bean.getNick_name());
        listHolder.ivIsReal.setVisibility(bean.getReal_avatar()==1?View.VISIBLE:View.GONE);
        listHolder.vOnline.setVisibility(bean.getOnline_status()==1 ? View.VISIBLE:View.GONE);

        // Same four-tag limit and " | " joining as the grid card, and it also truncates the bean.
        if(bean.getTags()!=null && bean.getTags().size()>0) {
            if (bean.getTags().size() > 4) {
                bean.setTags(bean.getTags().subList(0, 4));
            }
            listHolder.tvTags.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.getTags().size(); i++) {
                sb.append(bean.getTags().get(i));
                if(i != bean.getTags().size()-1){
                    sb.append(" | ");
                }
            }
            listHolder.tvTags.setText(sb.toString());

        }else {
            listHolder.tvTags.setVisibility(View.GONE);
        }

        //显示恋爱标签，无标签时隐藏
        if(isShowMan){
            // For isShowMan viewers the photo strip is always hidden and love tags take its place.
            listHolder.rvPhoto.setVisibility(View.GONE);

            if (bean.getLove_tags() != null && bean.getLove_tags().size() > 0) {
                listHolder.llLoveTags.setVisibility(View.VISIBLE);
                // Love tags are cut to three on the bean itself, unlike moment photos, which are
                // cut only in a local list.
                if (bean.getLove_tags().size() > 3) {
                    bean.setLove_tags(bean.getLove_tags().subList(0, 3));
                }

                // A new layout manager and adapter are created on every bind, so a recycled row
                // never shows a previous user's tags.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                listHolder.rvLoveTag.setLayoutManager(linearLayoutManager);

                //初始化适配器
                BaseRecyclerMoreAdapter<String> tagsAdapter = new HomeLoveTagsAdapter(mContext);
                listHolder.rvLoveTag.setAdapter(tagsAdapter);
                tagsAdapter.addItems(bean.getLove_tags());

            } else {
                listHolder.llLoveTags.setVisibility(View.GONE);
            }

        }
        else{
            // For other viewers love tags are hidden and up to three moment photos are shown
            // instead.
            listHolder.llLoveTags.setVisibility(View.GONE);
            //显示动态照片，最多3张，无照片时隐藏
            if(bean.getMoment_pics()!=null && bean.getMoment_pics().size()>0){
                listHolder.rvPhoto.setVisibility(View.VISIBLE);

                List<String> subImage = bean.getMoment_pics();
                // subList gives a view of the first three entries; the bean's own list keeps all
                // its photos.
                if(subImage.size()>3){
                    subImage = subImage.subList(0,3);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                listHolder.rvPhoto.setLayoutManager(linearLayoutManager);

                //初始化适配器
                BaseRecyclerMoreAdapter<String> photoAdapter = new HomeItemImageAdapter(mContext);
                listHolder.rvPhoto.setAdapter(photoAdapter);
                photoAdapter.updateItems(subImage);

            }
            else{
                listHolder.rvPhoto.setVisibility(View.GONE);
            }


        }


        //设置宽高
        if(listHolder.rvPhoto.getVisibility()==View.VISIBLE){
            // The avatar is 80x110dp beside a visible photo strip and 80x80dp otherwise. The check
            // reads the visibility set just above, so it must stay after both branches.
            ConstraintLayout.LayoutParams cp = new ConstraintLayout.LayoutParams(imageW,imageH);
            listHolder.iv_head.setLayoutParams(cp);
        }
        else{
            ConstraintLayout.LayoutParams cp = new ConstraintLayout.LayoutParams(imageW,imageW);
            listHolder.iv_head.setLayoutParams(cp);
        }

        // The avatar is loaded with corner 8 only for a non-empty URL.
        if(!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadCornerImage(mContext,bean.getAvatar(),8,listHolder.iv_head);
        }

        // An empty self-intro falls back to a fixed default sign line.
        if(!TextUtils.isEmpty(bean.getSelf_intro())) {
            listHolder.tvSign.setText(bean.getSelf_intro());
        }else{
            listHolder.tvSign.setText("有你的陪伴，生活才会更美好~");
        }

        // chat_type 1 shows the selected "聊聊" label and hides the accost icon; any other value
        // shows "心动" with the icon.
        if(bean.getChat_type()==1){ //已银取

            listHolder.tvChat.setText("聊聊");
            listHolder.tvChat.setSelected(true);
            listHolder.ivIsAccost.setVisibility(View.GONE);
        }
        else{
            listHolder.tvChat.setText("心动");
            listHolder.tvChat.setSelected(false);
            listHolder.ivIsAccost.setVisibility(View.VISIBLE);
        }

        // Uses the same click gate as the grid chat icon and passes the list avatar so its
        // position can be measured.
        listHolder.tvChat.setOnClickListener(v->{
            if(!ClickUtils.isFastClick()){
                return;
            }

                //分男女
                toChatOrAccost(bean,listHolder.iv_head,position);

        });

        // Tapping anywhere else on the row opens the user detail screen for the bean's user id.
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击条目进入用户详情
                UserDetailNewActivity.toActivity(mContext,bean.getUser_id());
            }
        });


    }

    /**
     * 银取
     */
    private void showAccostGift(int userId,int [] location,int position,ItemUserInfoBean bean){
        // Sends the target user id to the accost endpoint. The request is tagged with this adapter
        // so it can be cancelled by tag, and AccostCallback updates the row.
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST)
                .params("chat_user_id", userId)
                .tag(this)
                .execute(new AccostCallback(this,false,bean,position,location,userId));

    }


    /**
     * 私信
     * @param bean
     */
    private void startChat(ItemUserInfoBean bean, FinishCallback finishCallback){
        // Opens a chat by posting the target user id with from set to "6". On success it starts
        // ChatActivity and then runs finishCallback if one was given.
        Logger.d("startOneChat  toUserId = "+bean.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)
                .params("chat_user_id",bean.getUser_id())
                .params("from","6")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false){
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        // Server-coded errors pick a guide dialog: 400005 opens the real-name
                        // guide, 400011 opens ChatGuidetureManDialog, and 3000003 opens the accost
                        // guide; any other code shows its message as a toast.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException serverException = (MyServerException) response.getException();
                            if (serverException == null) return;
                            switch (serverException.getCode()){
                                case 400005:
                                    new ChatGuideRealDialog(mContext).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(mContext).show();
                                    break;
                                case 3000003: //提示心动
                                    new ChatGuideAccostDialog(mContext).show();
                                    break;
                                default:
                                    ToastUtil.showToast(serverException.getMsg());
                            }
                        } else if (response.body() != null && response.body() instanceof LzyResponse) {
                            ToastUtil.showToast(response.body().res_info);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // A null context ends handling before any state is saved or any screen is
                        // started.
                        if(mContext==null){
                            return;
                        }
                        showGuideChat = false;

                        // Records the current user id as JSON under "guide_cache_author_to_chat"
                        // after the chat starts.
                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        Logger.d("  startOneChat = "+ new Gson().toJson(response.body().data));
                            // The IM account comes from the response, not from the bean. Auto
                            // messages are attached as a Serializable bundle extra only when the
                            // list is non-empty.
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                            if(autoMsgs!=null && autoMsgs.size()>0){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable)autoMsgs);
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);

                        // Runs after startActivity; toChatOrAccost passes a callback only for a
                        // first chat by an isShowMan viewer.
                        if(finishCallback!=null) {
                            finishCallback.onFinish();
                        }

                    }
                });
    }

    /**
     * 聊天或者银取
     * @param bean
     * @param imageView
     * @param position
     */
    private void toChatOrAccost(ItemUserInfoBean bean,View imageView,int position){
        //判断是否可以私聊
        if(bean.getChat_type()==1){
            // Already chatted: isShowMan viewers go straight to ChatActivity with the bean's IM
            // account and no request, while others go through startChat with no follow-up.
            if(isShowMan){
                //私聊
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                mContext.startActivity(intent);
            }
            else{
                //聊天
                startChat(bean,null);
            }
        }
        else{
            // Not yet chatted: isShowMan viewers start a chat and then have the row marked
            // chatted, while others send an accost.
            if(isShowMan){
                //私聊
                startChat(bean,new FinishCallback() {
                    @Override
                    public void onFinish() {
                        if(mContext==null){
                            return;
                        }
                        bean.setChat_type(1);
                        notifyItemChanged(position,"");
                    }
                });
            }
            else {
                //银取
                int[] location = new int[2];
                // Stores the avatar's screen coordinates in location[0] and location[1] for the
                // accost dialog and gift event.
                imageView.getLocationOnScreen(location);
                showAccostGift(bean.getUser_id(),location,position,bean);
            }
        }
    }

    /**
     * View type 0 inflates the big-image card; any other type inflates the list row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //0 大图  1 列表
        if(viewType==0){
            return new HomeShowImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_show_big_image_view,parent,false));
        }
        return new HomeListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_show_list_view,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder class gets its own bind routine; a holder of another class is left
        // untouched.
        final ItemUserInfoBean bean = mDatas.get(position);
        if(holder instanceof HomeShowImageHolder){
            initBigImageHolder(holder,bean,position);
        }
        else if(holder instanceof HomeListHolder){
            initListHolder(holder,bean,position);
        }
    }

    /**
     * Only stores the type; no refresh is triggered here.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Read through isShowGuideChat, and cleared by a successful startChat.
     */
    public void setShowGuideChat(boolean showGuideChat) {
        this.showGuideChat = showGuideChat;
    }
}
