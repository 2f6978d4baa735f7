/*
 * Shows a rules screen. On startup it builds a three-column gift grid, then posts one request to
 * the tree rule endpoint and fills the rule text and the grid from the reply. initData runs
 * initAdapter before getData, so the adapter exists by the time the reply arrives. The static
 * toActivity opens the screen from the application context, and the back button only finishes it.
 */
package com.talnevia.masxl.ui.tree;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.adapter.tree.TreeGiftAdapter;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.tree.TreeGiftBean;
import com.talnevia.masxl.bean.tree.TreeRuleBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import com.orhanobut.logger.Logger;

public class TreeRankRuleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_gift)
    RecyclerView mRvGift;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    private TreeGiftAdapter mAdapter;

    /**
     * Posts with no parameters and tags the request with this activity; on error it only logs, so
     * the views stay unchanged.
     */
    private void getData() {
        OkGo.<LzyResponse<TreeRuleBean>>post(ApiUrls.TREE_RULE).tag(this).execute(new JsonCallback<LzyResponse<TreeRuleBean>>() {
            @Override
            public void onError(Response<LzyResponse<TreeRuleBean>> response) {
                super.onError(response);
                Logger.d(" onError ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<TreeRuleBean>> response) {
                Logger.d(" onSuccess ");
                // Drops a reply that arrives while the activity is finishing, so no view is
                // touched once the screen is going away.
                if (mContext==null||mContext.isFinishing())return;
                if (response == null)return;
                if (response.body().data==null)return;
                String rules = response.body().data.getRules();
                // An empty or null rules string keeps whatever text the layout already shows.
                if (!TextUtils.isEmpty(rules)){
                    mTvRule.setText(rules);
                }
                List<TreeGiftBean> list = response.body().data.getGift_list();
                // A null or empty gift list returns before the adapter is reached, so the grid
                // keeps its previous items.
                if (list==null||list.size()<=0)return;
                if (mAdapter==null)return;
                mAdapter.updateItems(list);
            }
        });
    }

    private void initAdapter(){
        // Builds the adapter and grid only once; a repeated call leaves the existing adapter and
        // layout manager in place.
        if (mAdapter==null){
            mAdapter = new TreeGiftAdapter(mContext);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mRvGift.setLayoutManager(layoutManager);
            mRvGift.setAdapter(mAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_rank_rule;
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
        getData();
    }

    public static void toActivity(){
        Intent intent = new Intent(MyApplication.getInstance(), TreeRankRuleActivity.class);
        // The Intent is started from the application context, not from an activity, so Android
        // requires the new-task flag here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
