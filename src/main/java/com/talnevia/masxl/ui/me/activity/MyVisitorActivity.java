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
import com.talnevia.masxl.bean.home.HomeListBean;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.me.adapter.MyFansAdapter;
import com.talnevia.masxl.utils.Shareds;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

/**
 * 功能描述:我的访客
 */
public class MyVisitorActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;

    private MyFansAdapter mAdapter;
    /** The server's list has been shown, so the row count is the visitor count. */
    private boolean loaded;

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity for this screen; it must contain iv_back, rv_list and
        // tv_null or binding fails.
        return R.layout.activity_my_visitor;
    }

    @Override
    protected void init() {
        // The layout manager and adapter are set before getData(), because the request callbacks
        // write straight into mAdapter.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyFansAdapter(mContext);
        rv_list.setAdapter(mAdapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Loads the list once per screen creation; there is no refresh or paging here.
        getData();

    }



    @Override
    protected void onDestroy() {
        // Once the server's list has been shown, saves the number of rows the adapter holds as the
        // visitor count. For example, 12 rows shown means visit_num becomes 12. If no user info is
        // stored, nothing is written.
        if(mAdapter!=null && loaded){
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if(myInfo!=null){
                myInfo.setVisit_num(mAdapter.getDataSize()); //更新本地数据条数
                Shareds.getInstance().setMyInfo(myInfo);
            }
        }
        // The count is saved before super.onDestroy().
        super.onDestroy();
    }

    /**
     * 获取数据
     */
    private void getData(){
        // FIRST_CACHE_THEN_REQUEST can deliver twice: cached data first, then the network reply.
        // Both go through onSuccess.
        OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.MY_VISITOR_LIST)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // The list replaces the rows, so an empty one clears them and shows
                        // tv_null.
                        loaded = !response.isFromCache();
                        mAdapter.updateItems(response.body().data.getList());
                        if(response.body().data.getList().size()>0){
                            tv_null.setVisibility(View.GONE);
                        }else {
                            tv_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // Cached data is handled exactly like fresh data.
                        onSuccess(response);
                    }
                });
    }
}
