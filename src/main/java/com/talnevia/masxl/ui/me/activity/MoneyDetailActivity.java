/*
 * Shows the paged coin record list. Pull-to-refresh reloads page 1 and replaces the rows, and
 * pull-up requests the page after the last one loaded and appends it. Both paths go through
 * getData, which records the page only after a successful reply and stops both refresh animations
 * when the request ends.
 */
package com.talnevia.masxl.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.me.WithdrawListBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.me.adapter.WithdrawListAdapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 金币明细：下拉刷新第一页，上拉加载下一页
 */
public class MoneyDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    private WithdrawListAdapter mAdapter;
    /** 已加载到的页，从 1 开始 */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected void init() {
        iv_back.setOnClickListener(v -> finish());
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WithdrawListAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        // Refresh and load-more share getData. For example, with page 3 loaded, pull-up asks for
        // 4; if that fails, page stays 3 and the next pull-up retries 4.
        refreshLayout.setOnRefreshListener(layout -> getData(1));
        refreshLayout.setOnLoadMoreListener(layout -> getData(page + 1));
        getData(1);
    }

    /**
     * p is the page to request: 1 replaces the list and any other value appends to it.
     */
    private void getData(final int p) {
        OkGo.<LzyResponse<WithdrawListBean>>post(ApiUrls.COIN_RECORDS)
                .params("page", p)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WithdrawListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WithdrawListBean>> response) {
                        // The reply can arrive after the screen is closed, and this check keeps it
                        // from touching released views.
                        if (isDestroyed()) {
                            return;
                        }
                        page = p;
                        if (p == 1) {
                            mAdapter.updateItems(response.body().data.getList());
                        } else {
                            mAdapter.addItems(response.body().data.getList());
                        }
                        // The empty hint follows the adapter's total size, so an empty later page
                        // keeps the earlier rows and leaves the hint hidden.
                        tv_null.setVisibility(mAdapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFinish() {
                        // Stops both animations because onFinish does not know which gesture
                        // started the request; OkGo also calls onFinish after a failure.
                        if (!isDestroyed()) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
