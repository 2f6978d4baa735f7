/*
 * Lists one user's moments from MOMENT_USER_LIST in a RecyclerView. init wires pull-to-refresh and
 * a bottom-of-list scroll listener. Both of these, and initData, call getList. getList's callback
 * updates page, hasMore and loading, which those listeners read before asking again. Audio started
 * from the list is stopped on refresh and whenever the page pauses.
 */
package com.talnevia.masxl.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.dynamic.DynamicListBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.dynamic.adapter.NewDynamicItemAdapter;
import com.talnevia.masxl.utils.AudioUtil;
import com.talnevia.masxl.utils.Shareds;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 一个用户的动态：下拉刷新，滑到底加载下一页，直到某页为空
 */
public class UserDynamicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_null)
    TextView tvNull;

    private final NewDynamicItemAdapter adapter = new NewDynamicItemAdapter(this);
    /**
     * Read from the extra in init, and 0 if none was passed.
     */
    private int userId;
    /**
     * Last page that loaded successfully; scrolling to the bottom asks for page + 1.
     */
    private int page = 1;
    /**
     * True while a request is in flight; reset in onFinish, which OkGo runs after success and
     * failure alike.
     */
    private boolean loading;
    /**
     * Starts false, so scroll paging only begins after page 1 comes back non-empty.
     */
    private boolean hasMore;

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void init() {
        userId = getIntent().getIntExtra("userId", 0);
        // The title depends on whether the list belongs to the signed-in user or to someone else.
        tvTitle.setText(userId == Shareds.getInstance().getUserId() ? "我的动态" : "TA的动态");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> {
            // Playback is stopped before reloading, because the items it may belong to are about
            // to be replaced.
            AudioUtil.getInstance().stop();
            getList(1);
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached; onScrolled fires
                // repeatedly there, and getList's loading guard keeps this to one request. For
                // example, with page 2 loaded, the next request is for page 3.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    getList(page + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getList(1);
    }

    /**
     * One request at a time; page 1 replaces the list, a later page appends, an empty one ends it.
     */
    private void getList(int pager) {
        if (loading) {
            return;
        }
        loading = true;
        OkGo.<LzyResponse<DynamicListBean>>post(ApiUrls.MOMENT_USER_LIST)
                .params("user_id", userId)
                .params("page", pager)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // The reply can arrive after the activity is gone; in that case neither
                        // the adapter nor any view is touched.
                        if (isDestroyed()) {
                            return;
                        }
                        List<DynamicListBean.ListBean> list = response.body().data.getList();
                        // page advances only on success, so a failed page 3 is requested again on
                        // the next scroll.
                        page = pager;
                        // An empty page turns paging off until a refresh brings back a non-empty
                        // page 1.
                        hasMore = !list.isEmpty();
                        if (pager == 1) {
                            adapter.updateItems(list);
                            // The empty hint is only updated on page 1; appended pages leave it as
                            // it is.
                            tvNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.addItems(list);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // loading is cleared even after destruction; only the refresh spinner
                        // needs a live activity.
                        loading = false;
                        if (!isDestroyed()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioUtil.getInstance().stop();
    }
}
