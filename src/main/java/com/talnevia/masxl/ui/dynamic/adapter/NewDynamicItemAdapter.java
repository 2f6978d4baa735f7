/*
 * Shows a feed of posts in a RecyclerView, with one banner row at position 0 and one post row per
 * item in mDatas, so post i sits at adapter position i + 1. onCreateViewHolder picks the holder by
 * view type, and onBindViewHolder routes to initTopHolder for the banner or to initItemHolder for
 * a post. Binding fills a row from its bean and attaches tap handlers. The like and follow
 * handlers post to the server through OkGo and, on success, change that same bean in place and
 * update the row. Banner data arrives separately through setBeanList and is kept in beanList.
 */
package com.talnevia.masxl.ui.dynamic.adapter;

import android.content.Context;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.adapter.BaseRecyclerMoreAdapter;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.dynamic.DynamicListBean;
import com.talnevia.masxl.bean.home.BannerBean;
import com.talnevia.masxl.bean.home.StartChatBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.dynamic.activity.DynamicDetailsActivity;
import com.talnevia.masxl.ui.gift.fragment.GiftDialog;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.ui.home.adapter.BannerAdapter;
import com.talnevia.masxl.ui.message.activity.ChatActivity;
import com.talnevia.masxl.utils.AudioUtil;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.view.LineWaveVoiceView;
import com.talnevia.masxl.view.SmallGSYVideoPlayer;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.to.aboomy.pager2banner.Banner;

import java.io.Serializable;
import java.util.List;

public class NewDynamicItemAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {

  /**
   * The two view-type values only need to differ; onCreateViewHolder treats every type other than
   * VIEW_TYPE_NORMAL as the banner.
   */
  private static int VIEW_TYPE_TOP = 5;
  private static int VIEW_TYPE_NORMAL = 8;
  /**
   * Banner items for the header row; when this is null or empty the banner view is hidden, but the
   * row stays.
   */
  private List<BannerBean.ListBean> beanList;

  public NewDynamicItemAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemCount() {
    // Adds one row for the banner, so 3 posts give 4 rows; when mDatas is null there are no rows
    // at all, banner included.
    return mDatas == null ? 0 : mDatas.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return VIEW_TYPE_TOP;
    } else {
      return VIEW_TYPE_NORMAL;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof TopItemHolder) {
      initTopHolder(holder);
    } else if (holder instanceof DynamicItemViewHolder) {
      // Undoes the banner offset, so position 1 maps to mDatas index 0; the range check skips a
      // post holder whose position has no matching item instead of throwing.
      int dataIndex = position - 1;
      if (dataIndex >= 0 && dataIndex < mDatas.size()) {
        Logger.d(" position = " + position);
        initItemHolder(holder, mDatas.get(dataIndex), position);
      }
    }
  }

  /**
   * Holders are reused across posts, so views that can be hidden are explicitly shown or hidden on
   * each bind, and listeners are reattached so they capture this bean and position.
   */
  private void initItemHolder(RecyclerView.ViewHolder holder, DynamicListBean.ListBean bean, int position) {
    DynamicItemViewHolder itemViewHolder = (DynamicItemViewHolder) holder;
    if (!TextUtils.isEmpty(bean.getNick_name())) {
      itemViewHolder.tvName.setText(bean.getNick_name());
    }
    if (TextUtils.isEmpty(bean.getWords())) {
      itemViewHolder.tvContent.setVisibility(View.GONE);
    } else {
      itemViewHolder.tvContent.setVisibility(View.VISIBLE);
      itemViewHolder.tvContent.setContent(bean.getWords());
    }
    ImageLoadeUtils.loadOvalImage(mContext, bean.getAvatar(), itemViewHolder.ivHead);
    // The status label shows only for the current user's own posts with status -1, where the
    // current user id comes from Shareds.
    if (bean.getStatus() == -1 && bean.getUser_id() == Shareds.getInstance().getUserId()) {
      itemViewHolder.tvStatus.setVisibility(View.VISIBLE);
    } else {
      itemViewHolder.tvStatus.setVisibility(View.GONE);
    }
    itemViewHolder.tvTime.setText("" + bean.getPub_time());
    // The selected state drives the follow button's look; its text is the followed label when
    // is_followed is 1 and the follow prompt otherwise.
    itemViewHolder.tvAttention.setSelected(bean.getIs_followed() == 1);
    itemViewHolder.tvAttention.setText(bean.getIs_followed() == 1 ? "已关注" : "+ 关注");

    itemViewHolder.tvPrise.setSelected(bean.getIs_liked() == 1);
    setPriseNum(itemViewHolder.tvPrise, bean.getLike_num());
    itemViewHolder.tvComment.setText("" + bean.getComment_num());
    itemViewHolder.tvComment.setVisibility(bean.getShow_comment() == 1 ? View.VISIBLE : View.GONE);
    // Opens the chat screen directly with the author's im_account, without a server call.
    itemViewHolder.iv_chat.setOnClickListener(v -> {
      Intent intent = new Intent(mContext, ChatActivity.class);
      intent.putExtra("im_account", bean.getIm_account());
      mContext.startActivity(intent);
    });
    // Sends the opposite of the current like state: option 0 when is_liked is 1, otherwise 1; the
    // bean changes only once the request succeeds.
    itemViewHolder.tvPrise.setOnClickListener(v -> {
      if (bean.getIs_liked() == 1) { //取消喜欢
        praiseMoment(itemViewHolder.tvPrise, bean, 0, position);
      } else { //喜欢
        praiseMoment(itemViewHolder.tvPrise, bean, 1, position);
      }
    });

    itemViewHolder.tvComment.setOnClickListener(v -> {
      // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the tap is dropped.
      if (!ClickUtils.isFastClick()) {
        return;
      }
      DynamicDetailsActivity.toActivity(bean.getMoment_id());
    });
    itemViewHolder.tvAttention.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same toggle as liking: op 0 unfollows when is_followed is 1, and op 1 follows otherwise.
        if (bean.getIs_followed() == 1) {
          user_follow(itemViewHolder.tvAttention, bean, 0);
        } else {
          user_follow(itemViewHolder.tvAttention, bean, 1);
        }
      }
    });

    itemViewHolder.ivGift.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!ClickUtils.isFastClick()){
          return;
        }
        showGiftDialog(bean);

      }
    });
    // The voice bar appears only when a voice object with a non-empty link exists; the duration is
    // shown followed by a quote mark.
    if (bean.getVoice() != null && !TextUtils.isEmpty(bean.getVoice().getLink())) {
      itemViewHolder.llVoice.setVisibility(View.VISIBLE);
      itemViewHolder.tvVoiceTime.setText(bean.getVoice().getDuration() + " ' ");
      itemViewHolder.llVoice.setOnClickListener(v -> playVoice(bean, itemViewHolder.lvv));
    } else {
      itemViewHolder.llVoice.setVisibility(View.GONE);
    }

    if (bean.getTags() != null && bean.getTags().size() > 0) {
      // Trims to the first four tags by replacing the bean's list with a subList view, so the cut
      // stays in the data; six tags A to F become A\r·\rB\r·\rC\r·\rD.
      if (bean.getTags().size() > 4) {
        bean.setTags(bean.getTags().subList(0, 4));
      }
      itemViewHolder.tvTags.setVisibility(View.VISIBLE);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < bean.getTags().size(); i++) {
        sb.append(bean.getTags().get(i));
        if (i != bean.getTags().size() - 1) {
          sb.append("\r·\r");
        }
      }
      itemViewHolder.tvTags.setText(sb.toString());
    } else {
      itemViewHolder.tvTags.setVisibility(View.GONE);
    }
    // The player gets the link, size and duration, and is tagged with the adapter position, so
    // each player is identified by the row it sits in.
    if (bean.getVideo() != null && !TextUtils.isEmpty(bean.getVideo().getLink())) {
      itemViewHolder.mPlayer.setVisibility(View.VISIBLE);
      itemViewHolder.mPlayer.setUp(bean.getVideo().getLink(), false, "");
      itemViewHolder.mPlayer.setParams(bean.getVideo().getWidth(), bean.getVideo().getHeight());
      itemViewHolder.mPlayer.setDuration(bean.getVideo().getDuration());
      itemViewHolder.mPlayer.setVisibility(View.VISIBLE);
      itemViewHolder.mPlayer.setPlayPosition(position);
      itemViewHolder.mPlayer.setPlayTag(position + "");
    } else {
      itemViewHolder.mPlayer.setVisibility(View.GONE);
    }

    // The grid needs both lists to be non-empty. Its adapter receives the full-size images while
    // its items are the thumbnails, and a new three-column layout manager and adapter are created
    // on each bind.
    if (bean.getThumb_images() != null
        && bean.getImages() != null
        && bean.getThumb_images().size() > 0
        && bean.getImages().size() > 0) {
      itemViewHolder.rvPhoto.setVisibility(View.VISIBLE);
      GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
      itemViewHolder.rvPhoto.setLayoutManager(layoutManager);
      BaseRecyclerMoreAdapter<String> adapter = new MomentPhotoAdapter(mContext, bean.getImages());
      itemViewHolder.rvPhoto.setAdapter(adapter);
      adapter.addItems(bean.getThumb_images());
    } else {
      itemViewHolder.rvPhoto.setVisibility(View.GONE);
    }

    // The selected state marks gender 1, and the same view shows the age as text.
    itemViewHolder.tvSex.setSelected(bean.getGender() == 1);
    itemViewHolder.tvSex.setText(bean.getAge() + "");

    itemViewHolder.ivRealName.setVisibility(bean.getReal_name() == 1 ? View.VISIBLE : View.GONE);

    // Tapping the row background opens the author's profile.
    itemViewHolder.clMain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
      }
    });

  }

  /**
   * Toggles playback for one row through the shared AudioUtil instance. If this row's wave view is
   * playing, it stops both the audio and the animation. Otherwise it plays the link and registers
   * a listener that stops the wave on onStop, and starts the wave only when haveWindowPermission
   * reports that permission was granted.
   */
  private void playVoice(DynamicListBean.ListBean bean, LineWaveVoiceView waveView) {
    if (bean == null || bean.getVoice() == null || TextUtils.isEmpty(bean.getVoice().getLink())) {
      return;
    }
    if (waveView.isPlaying()) {
      AudioUtil.getInstance().stop();
      waveView.stopPlay();
    } else {
      AudioUtil.getInstance().playVoice(mContext, bean.getVoice().getLink());
      AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
        @Override
        public void onDuration(int duration) {

        }

        @Override
        public void onStop() {
          if (waveView != null)
            waveView.stopPlay();
        }

        @Override
        public void haveWindowPermission(boolean granted) {
          Logger.d(" haveWindowPermission = " + granted);
          if (granted) {
            waveView.startPlay();
          }
        }
      });
    }
  }

  /**
   * Posts moment_id and option (1 like, 0 unlike), tagged with this adapter so the request can be
   * cancelled by tag. On success the bean's like flag and count are updated and the text is
   * refreshed (999 likes plus one becomes 1000, shown as 1.0k). The row at position is then
   * rebound with a payload.
   */
  private void praiseMoment(TextView tvPrise, DynamicListBean.ListBean bean, int op, int position) {
    OkGo.<LzyResponse<CommonBean>>post(ApiUrls.PRAISE_MOMENT).params("moment_id", bean.getMoment_id())
        .params("option", op)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<CommonBean>>() {
          @Override
          public void onSuccess(Response<LzyResponse<CommonBean>> response) {
            Logger.d("onSuccess = " + position);
            // Skips the update when the adapter no longer has a context, or when an earlier
            // request already made the same change (a second quick tap).
            if (mContext == null || bean.getIs_liked() == op) {
              return;
            }

            bean.setIs_liked(op);
            if (op == 1) {
              bean.setLike_num(bean.getLike_num() + 1);
              setPriseNum(tvPrise, bean.getLike_num());
            } else {
              bean.setLike_num(bean.getLike_num() - 1);
              setPriseNum(tvPrise, bean.getLike_num());
            }
            notifyItemChanged(position, "");
          }

          @Override
          public void onFinish() {
          }
        });
  }

  /**
   * Shortens counts: 10000 and up are divided by 10000 and get the suffix w (12345 shows 1.2w),
   * 1000 and up are divided by 1000 and get the suffix k (1500 shows 1.5k), and smaller counts
   * print as they are. String.format uses the default locale, so the decimal mark can vary.
   */
  private void setPriseNum(TextView textView, int num) {
    if (textView == null)
      return;
    if (num >= 10000) {
      textView.setText(String.format("%.1f", num * 0.0001) + "w");
    } else if (num >= 1000) {
      textView.setText(String.format("%.1f", num * 0.001) + "k");
    } else {
      textView.setText(num + "");
    }
  }

  /**
   * Keeps the given list itself, and rebinds only row 0 with a payload, so the post rows are not
   * redrawn.
   */
  public void setBeanList(List<BannerBean.ListBean> beanList) {
    this.beanList = beanList;
    Logger.d(" setBeanList -->> ");
    notifyItemChanged(0, "");
  }



  /**
   * Builds a new BannerAdapter each time the header is bound, and starts auto-turning at 10
   * seconds per page.
   */
  private void initTopHolder(RecyclerView.ViewHolder holder) {
    TopItemHolder topItemHolder = (TopItemHolder) holder;

    if (beanList != null && beanList.size() != 0) {
      Logger.d(" bind ");
      topItemHolder.banner.setVisibility(View.VISIBLE);
      topItemHolder.banner.setAutoPlay(true);
      topItemHolder.banner.setAutoTurningTime(10000L);
      BaseRecyclerMoreAdapter<BannerBean.ListBean> adapter = new BannerAdapter(mContext);
      topItemHolder.banner.setAdapter(adapter);
      adapter.updateItems(beanList);
      // The first page stays longer than the following ones
      topItemHolder.banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
          super.onPageSelected(position);
          Logger.d("  onPageSelected = " + position);
          // The turning time is reset on every page change: 10 s when page 0 is selected and 3 s
          // for any other page.
          if (position == 0) {
            topItemHolder.banner.setAutoTurningTime(10000L);
          } else {
            topItemHolder.banner.setAutoTurningTime(3000L);
          }
        }
      });
    } else {
      topItemHolder.banner.setVisibility(View.GONE);
      Logger.d(" bind null");
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Logger.d(" onCreateViewHolder = " + viewType);
    // Both layouts are inflated without attaching to parent, because RecyclerView adds the view
    // itself.
    if (viewType == VIEW_TYPE_NORMAL) {
      return new DynamicItemViewHolder(
          LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_new_view, parent, false));
    } else {
      return new TopItemHolder(
          LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_banner, parent, false));
    }
  }

  @Override
  public long getItemId(int position) {
    // The id is the adapter position, so ids follow positions rather than posts.
    return position;
  }


  /**
   * ButterKnife.bind in the constructor fills these fields from the item view that
   * onCreateViewHolder inflates from item_dynamic_new_view.
   */
  public static class DynamicItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_praise)
    TextView tvPrise;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.player)
    SmallGSYVideoPlayer mPlayer;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;

    public DynamicItemViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public static class TopItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner)
    Banner banner;

    public TopItemHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Opens the gift dialog for the post's author only when the adapter's context is a
   * FragmentActivity; with any other context, or no context, the tap does nothing.
   */
  private void showGiftDialog(final DynamicListBean.ListBean bean) {
    if (bean == null) {
      return;
    }

    if (mContext != null && mContext instanceof FragmentActivity) {
      FragmentActivity fragmentActivity = (FragmentActivity) mContext;
      new GiftDialog(fragmentActivity)
          .showDialog(bean.getIm_account(), bean.getUser_id(), bean.getNick_name());
    }
  }

  /**
   * Asks the server to start a chat with the post's author, sending the user id and a from value
   * of 6, then opens ChatActivity with the im_account that the server returns.
   */
  private void startOneChat(DynamicListBean.ListBean bean, int pos) {

    Logger.d("startOneChat  toUserId = " + bean.getUser_id());
    OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT)
        .params("chat_user_id", bean.getUser_id())
        .params("from", "6")
        .tag(this)
        .execute(new JsonCallback<LzyResponse<StartChatBean>>() {
          @Override
          public void onError(Response<LzyResponse<StartChatBean>> response) {
            super.onError(response);
          }

          @Override
          public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
            // No chat opens once the adapter's context is null.
            if (mContext == null) {
              return;
            }
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("im_account", response.body().data.getIm_account());
            Logger.d(" old chat_type =  " + bean.getChat_type());
            // When chat_type is not 1, any automatic messages in the response go to the chat
            // screen as a serializable extra under auto_bean, and chat_type is set to 1 so later
            // calls skip this step; the row is then rebound before the chat opens.
            if (bean.getChat_type() != 1) {
              List<?> autoBeans = response.body().data.getAutoMsgs();
              if (autoBeans != null && autoBeans.size() > 0) {
                Logger.d(" autoMsgs =  " + new Gson().toJson(autoBeans));
                Bundle bundle = new Bundle();
                bundle.putSerializable("auto_bean", (Serializable) autoBeans);
                intent.putExtras(bundle);
              }

              bean.setChat_type(1);
            }
            Logger.d(" new chat_type =  " + bean.getChat_type());
            notifyItemChanged(pos, "");
            mContext.startActivity(intent);
          }
        });
  }




  /**
   * Posts profile_user_id and op (1 follow, 0 unfollow), tagged with the context rather than the
   * adapter. On success it stores op in the bean and sets the text and selection of the passed
   * view directly, with no notify call, so only that view changes.
   */
  private void user_follow(TextView tvAt, DynamicListBean.ListBean bean, int op) {
    OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
        .params("profile_user_id", bean.getUser_id())
        .params("op", op)
        .tag(mContext)
        .execute(new JsonCallback<LzyResponse<CommonBean>>() {
          @Override
          public void onError(Response<LzyResponse<CommonBean>> response) {
            super.onError(response);
          }

          @Override
          public void onSuccess(Response<LzyResponse<CommonBean>> response) {
            bean.setIs_followed(op);
            if (bean.getIs_followed() == 1) {
              tvAt.setText("已关注");
              tvAt.setSelected(true);
            } else {
              tvAt.setText("+关注");
              tvAt.setSelected(false);
            }
          }
        });
  }
}
