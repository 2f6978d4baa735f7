/*
 * Shows one tab of the home user list in a pull-to-refresh RecyclerView, paging requests with OkGo
 * and reacting to EventBus events for tab reselect, layout toggle, search filters and gift
 * animations. init reads the tab type, builds the adapter and wires refresh and load-more to
 * getUserList, which every load path goes through and which shares the pager and isLoadUserList
 * fields with its callback. For the "city" type, loads wait on location service and permission,
 * with a banner that leads to settings or a permission request. Users whose stored gender is not 0
 * also get a scroll listener that may fetch and show a video-call invitation dialog, no more than
 * once an hour for the same user id.
 */
package com.talnevia.masxl.ui.home.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseFragment;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.guide.AllDialogBean;
import com.talnevia.masxl.bean.guide.AllDialogDetailBean;
import com.talnevia.masxl.bean.guide.DialogVideoCallDetailBean;
import com.talnevia.masxl.bean.guide.GuideCacheBean;
import com.talnevia.masxl.bean.home.HomeListBean;
import com.talnevia.masxl.bean.search.SearchChoiceBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.dialog.GuideVideoCallDialog;
import com.talnevia.masxl.event.AccostGiftEvent;
import com.talnevia.masxl.event.ClassifyEvent;
import com.talnevia.masxl.event.FastClickEvent;
import com.talnevia.masxl.event.MainTabEvent;
import com.talnevia.masxl.event.SearchEvent;
import com.talnevia.masxl.location.LocationHelper;
import com.talnevia.masxl.ui.home.adapter.HomeItemAdapter;
import com.talnevia.masxl.utils.AudioUtil;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.MyPermissionUtil;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ShowDialogHelper;
import com.talnevia.masxl.utils.SpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeItemFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mater_header)
    MaterialHeader mater_header;

    @BindView(R.id.iv_gift)
    ImageView ivGift;

    @BindView(R.id.tv_null)
    TextView tvNull;

    @BindView(R.id.mLlLocation)
    LinearLayout mLlLocation;//开启定位的提示


    /**
     * Guards the two-stage gift animation: set when the grow stage starts and cleared when the
     * shrink stage ends or fails, so a gift event arriving mid-animation is dropped rather than
     * restarting it.
     */
    private boolean isPlayAnim;

    private GridLayoutManager mGridManager;
    private LinearLayoutManager mLinearManager;
    private HomeItemAdapter mHomeItemAdapter;
    /**
     * Flipped by each ClassifyEvent; true pairs with mLinearManager and adapter layout type 1,
     * false with the two-column grid and type 0.
     */
    private boolean isNormalType = true;//是否是默认显示样式，默认一列垂直显示
    /**
     * 1-based page number of the last request that started. Refresh, tab reselect, search and the
     * location-settings return ask for page 1, and load-more for the next one. onSuccess reads this
     * field to choose between replacing and appending, so page 3 appends.
     */
    private int pager = 1;
    /**
     * Sent as the "type" request parameter and given to the adapter; "city" turns on the location
     * checks in getUserList. init replaces it with the "type" argument, which becomes null if
     * arguments exist but lack that key.
     */
    private String type = "rec";//列表类型，默认 rec
    /**
     * Extra filters from the last SearchEvent, each sent as its own type/value parameter with
     * every list request, load-more pages included.
     */
    private List<SearchChoiceBean> paramList = new ArrayList<>();

    /**
     * Request code for the location settings screen; onActivityResult matches it to reload page 1.
     */
    private static final int HOME_OPEN_LOCATION_SERVER = 10001;

    /**
     * Stores the tab type under "type" in the arguments, where init reads it back.
     */
    public static HomeItemFragment getInstance(String from) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_item, null);
    }

    /**
     * True when stored user info exists with gender 0, which picks the USER_LIST_SHOW_MAN
     * endpoint. The scroll-triggered invitation is added only for non-null info with gender other
     * than 0, so null info gets neither.
     */
    private boolean isShowMan;

    @Override
    public void init() {
        // Paired with unregister in onDestroy; the @Subscribe methods receive nothing before init
        // runs.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Arguments must be read before initAdapter, which passes type to the adapter constructor.
        if (bundle != null) {
            type = bundle.getString("type");
        }
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));

        initAdapter();

        // Pull-to-refresh stops any playing audio and reloads page 1; load-more asks for one past
        // the last requested page, e.g. 2 after the first load.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {

            AudioUtil.getInstance().stop(); //停止播放

            getUserList(1);

        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {

            getUserList(pager + 1);
        });

    }

    /**
     * Time in milliseconds of the last MainTabEvent that passed the five-second gate.
     */
    private long loadTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        //间隔5秒 才刷新
        if (System.currentTimeMillis() - loadTime < 5 * 1000) {
            return;
        }
        // The timestamp is taken before the tag and visibility checks, so an event with another
        // tag, or one reaching a fragment without the user-visible hint, still starts a new
        // five-second window. Example: an accepted event at 0 s blocks one at 3 s; one at 6 s
        // passes.
        loadTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(event.tag)) {
            if (event.tag.equals("main")) {


                if (!getUserVisibleHint()) {
                    return;
                }
                getUserList(1);
            }

        }
    }

    //是否正在加载用户列表
    private boolean isLoadUserList;

    //获取首页用户列表
    private void getUserList(int page) {

        // Only one list request runs at a time. Calls made while one is running change no page,
        // only close the indicator their gesture opened, and the flag is cleared in onFinish after
        // success or error.
        if (isLoadUserList) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // For the "city" tab a load needs an enabled location provider and location permission;
        // otherwise the indicators close, the banner replaces the list and no request is sent, so
        // pager keeps its old value.
        if ("city".equals(type)) {
            if (!isLocServiceEnable(mActivity) || !MyPermissionUtil.checkLocationPermission(mActivity)) { //如果没有打开定位权限
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                setLocationView(false);
                return;
            } else {
                setLocationView(true);
            }
        }

        // Flag and page are set only once the request is certain to go out; onFinish clears the
        // flag.
        isLoadUserList = true;
        this.pager = page;
        PostRequest request;
        if (isShowMan) {
            request = OkGo.post(ApiUrls.USER_LIST_SHOW_MAN);
        } else {
            request = OkGo.post(ApiUrls.USER_LIST);
        }
        request.params("type", type);
        request.params("page", page);

        // Each filter becomes its own form parameter, so an empty paramList sends only type and
        // page.
        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean searchChoiceBean : paramList) {
                Logger.d(" type = " + searchChoiceBean.getType() + "  value = " + searchChoiceBean.getValue());
                request.params(searchChoiceBean.getType(), searchChoiceBean.getValue());
            }
        }

        // NO_CACHE makes every load hit the network; tagging with this fragment lets OkGo cancel
        // the request by that tag.
        request.cacheMode(CacheMode.NO_CACHE);
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<HomeListBean>>(){

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so a failed request does not block later
                // loads.
                isLoadUserList = false;
            }

            @Override
            public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                Logger.d("getUserListData -->>  " , "onSuccess");

                // UI work is skipped if the host is going away; onFinish still clears
                // isLoadUserList.
                if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                    return;
                }

                // Reads the field rather than the page argument; the two match because no other
                // load can start while isLoadUserList is set.
                if (HomeItemFragment.this.pager == 1) {
                    if (mHomeItemAdapter != null){
                        mHomeItemAdapter.updateItems(response.body().data.getList());
                    }

                    // The header closes after a 500 ms delay; a null or empty first page swaps the
                    // list for the empty-state text.
                    refreshLayout.finishRefresh(500);

                    if (response.body().data.getList() == null || response.body().data.getList().size() == 0) { //数据为空
                        rv_list.setVisibility(View.GONE);
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        tvNull.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For later pages a null or empty list ends paging with the no-more-data
                    // footer instead of appending.
                    if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                        if (mHomeItemAdapter != null){
                            mHomeItemAdapter.addItems(response.body().data.getList());
                        }

                        refreshLayout.finishLoadMore();

                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }


    /**
     * Each object is created only while still null. The list starts with the vertical linear
     * manager and adapter layout type 1, matching isNormalType starting true.
     */
    private void initAdapter(){
        if (mGridManager == null) {
            mGridManager = new GridLayoutManager(mActivity, 2);
        }
        if (mLinearManager == null) {
            mLinearManager = new LinearLayoutManager(mActivity);
        }
        if (mHomeItemAdapter == null) {
            mHomeItemAdapter = new HomeItemAdapter(mActivity, type);
            mHomeItemAdapter.setLayoutType(1);
        }


        rv_list.setLayoutManager(mLinearManager);
        rv_list.setAdapter(mHomeItemAdapter);

        //弹窗邀请视频连接用户
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {

            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When scrolling stops with the first visible position past 7 (8 or beyond),
                    // the invitation dialog is tried. The position is read from the manager in
                    // use, linear or grid.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) { //界面停止滚动

                        int firstVisibleItem = 0;
                        // The cast holds for both managers because GridLayoutManager extends
                        // LinearLayoutManager.
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                        if (manager != null) {
                            firstVisibleItem = manager.findFirstVisibleItemPosition();
                            Logger.d(" firstVisibleItem = " + firstVisibleItem);
                            if (firstVisibleItem > 7) {
                                // Called on every idle stop past that point; the one-hour cache in
                                // isShowGuideVideoDialog keeps it from requesting each time.
                                showGuideVideoDialog(); //弹窗
                            }
                        }

                    }
                }
            });
        }
    }

    @OnClick({R.id.mLlLocation})
    @SuppressLint("CheckResult")
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.mLlLocation) {
            // With location off, the system location settings screen opens and onActivityResult
            // reloads on return; with it on, coarse and fine permissions are both requested, and
            // RxPermissions emits true only when all are granted.
            if (!isLocServiceEnable(mActivity)) { //如果没有打开
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, HOME_OPEN_LOCATION_SERVER);
            } else {//如果已经打开
                RxPermissions rxPermissions = new RxPermissions(mActivity);
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                    if (granted) {//权限允许
                        setLocationView(true);

                        LocationHelper.getInstance().startLocaltion();

                        getUserList(1);
                    } else {
                        setLocationView(false);
                    }
                });
            }
        }
    }

    //是否打开定位服务
    public static boolean isLocServiceEnable(Context context) {
        // A null context counts as enabled. Otherwise the result is true if either the GPS or the
        // network provider is enabled, and any exception, such as a missing LocationManager,
        // yields false.
        if (context == null) {
            return true;
        }
        try {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // 等同于GPS_PROVIDER
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // 等同于NETWORK_PROVIDER
            boolean networkEnabled
                    = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || networkEnabled) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 弹窗判断
     */
    private boolean isShowGuideVideoDialog() {

        // The cache is a JSON GuideCacheBean with the user id and the time of the last attempt,
        // written by showGuideVideoDialog. For the same user id, anything under 3,600,000 ms (one
        // hour) refuses: saved 30 minutes ago refuses, 61 minutes ago continues; a different id
        // also continues.
        String cachedGuide = SpUtils.getString("guide_video_call", "");
        if (!TextUtils.isEmpty(cachedGuide)) {
            GuideCacheBean cacheBean = new Gson().fromJson(cachedGuide, GuideCacheBean.class);
            if (cacheBean != null && cacheBean.getUserId() == Shareds.getInstance().getUserId()) {
                //判断时间间隔大于 1小时
                if (System.currentTimeMillis() - cacheBean.getTime() < 1 * 60 * 60 * 1000) {
                    Logger.d(" 时间间隔小于 1小时");
                    return false;
                }
            }
        }

        // Past the cache, the dialog also needs a "call_video" entry in
        // ShowDialogHelper.extraDialogMap with a nonzero show value; an empty map or missing entry
        // refuses.
        if (ShowDialogHelper.extraDialogMap.size() == 0) {
            return false;
        }
        AllDialogBean.ShowListDTO dto = ShowDialogHelper.extraDialogMap.get("call_video");
        if (dto == null) {
            Logger.d(" dto = null ");
            return false;
        } else {
            if (dto.getShow() != 0)
                return true;
            else {
                Logger.d(" dto = null ");
                return false;
            }
        }
    }

    //这里是显示邀请视频连接弹窗
    private void showGuideVideoDialog() {
        Logger.d(" showGuideVideoDialog -->> ");
        if (!isShowGuideVideoDialog()) {
            return;
        }

        // The attempt time is saved before the request, so even a failed request or one without
        // call_video data starts the one-hour wait.
        GuideCacheBean cacheBean = new GuideCacheBean(Shareds.getInstance().getUserId(), System.currentTimeMillis());
        SpUtils.put("guide_video_call", new Gson().toJson(cacheBean));

        // Fetches the "call_video" popup content; the dialog shows only when the activity is alive
        // and the data and its call_video part are present.
        PostRequest request = OkGo.post(ApiUrls.POP_DIALOG_DETAIL);
        request.params("pop_type", "call_video");
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>(){
            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                Logger.d(" showGuideVideoDialog onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {

                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                if (response == null || response.body().data == null) {
                    return;
                }

                Logger.d(" showGuideVideoDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                DialogVideoCallDetailBean videoCallData = response.body().data.getCall_video();
                if (videoCallData == null){
                    return;
                }
                GuideVideoCallDialog dialog = new GuideVideoCallDialog(mActivity, videoCallData);
                dialog.show();

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassEvent(ClassifyEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        // Each event flips the style, so two events bring back the original layout; the managers
        // are kept and reused across switches.
        isNormalType = !isNormalType;
        //通知adapter更新布局样式
        if (mHomeItemAdapter != null) {
            //设置布局样式
            if (isNormalType) {
                if (mLinearManager == null) {
                    mLinearManager = new LinearLayoutManager(mActivity);
                    mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
                }
                rv_list.setLayoutManager(mLinearManager);
                mHomeItemAdapter.setLayoutType(1);
            } else {
                if (mGridManager == null) {
                    mGridManager = new GridLayoutManager(mActivity, 2);
                }
                rv_list.setLayoutManager(mGridManager);
                mHomeItemAdapter.setLayoutType(0);
            }
            //刷新适配器
            mHomeItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击tab回顶部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        Logger.d(" onFastClickEvent -->> index = " + event.tag);
        // Scrolls to the top only for the "main" tag and only when the adapter holds items.
        if (!TextUtils.isEmpty(event.tag)) {
            if (event.tag.equals("main")) {

                if (rv_list != null && mHomeItemAdapter != null && mHomeItemAdapter.getDatas() != null && mHomeItemAdapter.getDatas().size() > 0) {
                    Logger.d("  滚动到第一项 -->> ");
                    rv_list.smoothScrollToPosition(0);
                }

            }
        }
    }

    /**
     * 带礼物跳转TAB 开始的礼物动画
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        Logger.d(" isHidden =  " + isHidden());

        // Only a visible, not hidden fragment plays the animation, and only for events of type 1.
        if (!getUserVisibleHint() ) {
            return;
        }

        //停止界面后或者隐藏后 不能显示礼物动画
        if (isHidden()) {
            return;
        }

        if (event.getType() == 1 && getUserVisibleHint() ) {
            Logger.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));
            starGiftLargeAnimation(event.getGiftUrl(), event.getLocation());
        }

    }

    /**
     * Stage one shows ivGift with the gift image and, over 2000 ms, scales it 0 to 1.2 to 1 while
     * fading in; its end listener starts the shrink stage. A missing activity, empty URL or null
     * ivGift clears isPlayAnim and plays nothing.
     */
    private void starGiftLargeAnimation(String giftUrl, int[] location) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || TextUtils.isEmpty(giftUrl)) {
            isPlayAnim = false;
            return;
        }

        if (ivGift != null) {
            // A call while isPlayAnim is set returns here, leaving the running animation
            // untouched.
            if (isPlayAnim) return;
            isPlayAnim = true;

            ivGift.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mActivity, giftUrl, ivGift);

            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(ivGift, "scaleX", 0, 1.2f, 1);
            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(ivGift, "scaleY", 0, 1.2f, 1);
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(ivGift, "alpha", 0, 1, 1);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleXAnimation).with(scaleYAnimation).with(alphaAnimation);
            animatorSet.setDuration(2000);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Logger.d(" -- playLargeAnimation -->> start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Logger.d(" -- playLargeAnimation -->> end ");
                    // The host may have gone during the 2 s; then the flag is cleared and the
                    // shrink stage is skipped.
                    if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || ivGift == null) {
                        isPlayAnim = false;
                        return;
                    }
                    playSmallAnimation(ivGift, location);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } else {
            isPlayAnim = false;
        }
    }

    /**
     * 缩小的动画
     *
     * @param imageView
     * @param location
     */
    private void playSmallAnimation(ImageView imageView, int[] location) {
        // Stage two moves the image from where it sits to the given screen point while shrinking
        // and fading out over 1000 ms. The offset is target minus current screen position: image
        // at (500, 900) and target (100, 1700) give moveX -400 and moveY 800. A null location
        // shrinks in place.
        try {

            int[] screenLocation = new int[2];
            imageView.getLocationOnScreen(screenLocation);
            int moveX = 0, moveY = 0;

            if (location != null) {
                moveX = location[0] - screenLocation[0];
                moveY = location[1] - screenLocation[1];
            }

            ObjectAnimator translationXAnimation = ObjectAnimator.ofFloat(imageView, "translationX", 0, moveX);
            ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(imageView, "translationY", 0, moveY);

            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(imageView, "alpha", 1, 0);
            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0);
            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.playTogether(translationXAnimation, translationYAnimation, alphaAnimation, scaleXAnimation, scaleYAnimation);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resetting translation and hiding the view leaves it at its layout position
                    // for the next gift; clearing the flag then lets a new event play.
                    if (imageView != null) {
                        imageView.setTranslationX(0);
                        imageView.setTranslationY(0);
                        imageView.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        } catch (Exception e) {
            // A failure while setting up hides the image and clears the flag so later gift events
            // are not blocked.
            isPlayAnim = false;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            Logger.d(" Exception =  " + e.toString());
        }
    }

    /**
     * 定位设置回来的刷新
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reloads page 1, and getUserList rechecks the provider and permission for
        // the "city" tab.
        if (HOME_OPEN_LOCATION_SERVER == requestCode) { //定位设置返回刷新
            getUserList(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }

        // Only the fragment actually on screen applies the search.
        if (!getUserVisibleHint() || !isVisible()) {
            return;
        }

        Logger.d("  onSearchEvent -->> isVisible = " + isVisible() + " getUserVisibleHint = " + getUserVisibleHint());

        // Filters are replaced, not merged. autoRefresh then runs the refresh listener from init,
        // which reloads page 1 with the new filters.
        if (paramList != null) {
            paramList.clear();
            paramList.addAll(event.getList());
        }

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Uses the current pager rather than 1; before any load that is page 1.
        getUserList(pager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Showing the banner also hides the list and the empty text; hiding it restores neither, which
     * the next page-1 success does.
     */
    private void setLocationView(boolean locationAllowed) {
        if (locationAllowed) {//权限允许
            mLlLocation.setVisibility(View.GONE);
        } else {
            mLlLocation.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
            tvNull.setVisibility(View.GONE);
        }

    }

}
