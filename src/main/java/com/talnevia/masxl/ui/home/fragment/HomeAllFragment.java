/*
 * Builds the home screen: a ViewPager of three HomeItemFragment lists under a MagicIndicator tab
 * strip, three banners, a horizontal avatar ranking, a wealth-tree note, and toolbar buttons for
 * filtering and searching. init wires the pager, the indicator and the ranking adapter, and
 * loadData then fetches HOME_TOP and fills the top views. The filter and search choices are held
 * in filter and keyword and are always broadcast together as one SearchEvent on EventBus. The
 * classify button posts a ClassifyEvent, so this fragment calls no list page directly and leaves
 * the reaction to subscribers.
 */
package com.talnevia.masxl.ui.home.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseFragment;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.home.BannerBean;
import com.talnevia.masxl.bean.home.HomeTopBean;
import com.talnevia.masxl.bean.search.SearchChoiceBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.event.ClassifyEvent;
import com.talnevia.masxl.event.SearchEvent;
import com.talnevia.masxl.ui.home.adapter.BannerAdapter;
import com.talnevia.masxl.ui.home.adapter.HomeTopAdapter;
import com.talnevia.masxl.ui.tree.TreeRankRuleActivity;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：推荐 / 同城 / 附近 三个用户列表，顶部轮播、排行、财富树榜首，切换样式和筛选
 */
public class HomeAllFragment extends BaseFragment {
    /**
     * Index-aligned with TITLES: page i loads list type TYPES[i] and its tab reads TITLES[i], so
     * both arrays must keep the same length and order.
     */
    private static final String[] TYPES = {"rec", "city", "nearby"};
    private static final String[] TITLES = {"推荐", "同城", "附近"};
    /**
     * Index-aligned with FILTER_KEYS: dialog row 1 sets filter to "online", and row 0 maps to
     * null, which postSearch treats as no filter.
     */
    private static final String[] FILTER_NAMES = {"全部", "只看在线", "只看实名认证"};
    private static final String[] FILTER_KEYS = {null, "online", "real_name"};

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.dy_banner)
    Banner mDyBanner;
    @BindView(R.id.rv_banner)
    Banner mRvBanner;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;
    @BindView(R.id.cl_mt_note)
    ConstraintLayout clMtNote;
    @BindView(R.id.iv_mt_head)
    ImageView ivMtHead;
    @BindView(R.id.tv_mt_nick_name)
    TextView tvMtNickName;
    @BindView(R.id.tv_mt_total)
    TextView tvMtTotal;

    private HomeTopAdapter mTopAdapter;
    /**
     * Null means no filter. It survives keyword changes, just as keyword survives filter changes,
     * because postSearch sends both every time.
     */
    private String filter;
    private String keyword = "";

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_all, null);
    }

    @Override
    public void init() {
        // A limit of three with three pages keeps every page alive once created, so switching tabs
        // does not rebuild the lists.
        mViewPager.setOffscreenPageLimit(TYPES.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return HomeItemFragment.getInstance(TYPES[position]);
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public SimplePagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setTextSize(17);
                titleView.setNormalColor(Color.parseColor("#888888"));
                titleView.setSelectedColor(Color.parseColor("#F55363"));
                // Tapping a title moves the pager, and ViewPagerHelper.bind below carries pager
                // scrolls back to the indicator, so the two stay in sync.
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        mTopAdapter = new HomeTopAdapter(mActivity);
        rvTopList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvTopList.setAdapter(mTopAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A single POST brings banners, ranking and note together. The request is tagged with this
        // fragment so OkGo can match it by tag.
        OkGo.<LzyResponse<HomeTopBean>>post(ApiUrls.HOME_TOP).tag(this).execute(new JsonCallback<LzyResponse<HomeTopBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<HomeTopBean>> response) {
                HomeTopBean data = response.body().data;
                // Leaves every view untouched when the body carries no data or mBanner is null,
                // for example once the view bindings are cleared.
                if (data == null || mBanner == null) {
                    return;
                }
                showBanner(mBanner, data.getBanner());
                showBanner(mDyBanner, data.getDy_banner());
                showBanner(mRvBanner, data.getRv_banner());
                mTopAdapter.updateItems(data.getTop_list());
                // Shown only when the adapter ends up with at least one item; with zero items the
                // row is GONE.
                rvTopList.setVisibility(mTopAdapter.getDataSize() > 0 ? View.VISIBLE : View.GONE);
                HomeTopBean.MtNoteBean note = data.getMt_note();
                // A missing note hides the whole block, including its click target. Otherwise the
                // avatar, the nickname and "财富树累计 " followed by the total fill it.
                clMtNote.setVisibility(note == null ? View.GONE : View.VISIBLE);
                if (note != null) {
                    ImageLoadeUtils.loadOvalImage(mActivity, note.getAvatar(), ivMtHead);
                    tvMtNickName.setText(note.getNick_name());
                    tvMtTotal.setText("财富树累计 " + note.getTotal());
                }
            }
        });
    }

    /**
     * A null or empty list hides the banner. Otherwise each call creates a fresh BannerAdapter
     * that turns automatically every 3000 ms (3 seconds), and the items are given only after the
     * adapter is attached.
     */
    private void showBanner(Banner banner, List<BannerBean.ListBean> list) {
        if (list == null || list.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        BannerAdapter adapter = new BannerAdapter(mActivity);
        banner.setAutoPlay(true).setAutoTurningTime(3000L).setAdapter(adapter);
        adapter.updateItems(list);
    }

    @OnClick({R.id.iv_sort, R.id.iv_search, R.id.iv_classify, R.id.cl_mt_note})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_classify) {
            // Only the icon's selected state records whether classify is on; the posted
            // ClassifyEvent carries no state.
            ivClassify.setSelected(!ivClassify.isSelected());
            EventBus.getDefault().post(new ClassifyEvent());
        } else if (id == R.id.iv_sort) {
            new AlertDialog.Builder(mActivity).setTitle("筛选").setItems(FILTER_NAMES, (dialog, which) -> {
                // which is the tapped row index, so row 2 sets filter to "real_name" and
                // rebroadcasts it at once together with the existing keyword.
                filter = FILTER_KEYS[which];
                postSearch();
            }).show();
        } else if (id == R.id.iv_search) {
            EditText editText = new EditText(mActivity);
            editText.setHint("昵称或 ID");
            editText.setText(keyword);
            new AlertDialog.Builder(mActivity).setTitle("搜索").setView(editText)
                    .setPositiveButton("搜索", (dialog, which) -> {
                        // Trimmed, so a whitespace-only entry becomes "" and postSearch then sends
                        // no keyword choice.
                        keyword = editText.getText().toString().trim();
                        postSearch();
                    })
                    .setNegativeButton("清除", (dialog, which) -> {
                        // Clearing drops only the keyword; the chosen filter stays in effect.
                        keyword = "";
                        postSearch();
                    }).show();
        } else if (id == R.id.cl_mt_note) {
            TreeRankRuleActivity.toActivity();
        }
    }

    /**
     * 当前的筛选和搜索词一起发给正在看的列表
     */
    private void postSearch() {
        // Builds at most two choices, filter first: filter "online" with keyword "ab" gives
        // [("online","1"), ("keyword","ab")]. With no filter and an empty keyword the list is
        // empty, but the event is still posted.
        List<SearchChoiceBean> list = new ArrayList<>();
        if (filter != null) {
            list.add(new SearchChoiceBean(filter, "1"));
        }
        if (!TextUtils.isEmpty(keyword)) {
            list.add(new SearchChoiceBean("keyword", keyword));
        }
        EventBus.getDefault().post(new SearchEvent(list));
    }
}
