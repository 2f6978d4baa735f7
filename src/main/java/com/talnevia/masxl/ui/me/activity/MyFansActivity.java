/*
 * Lists the user's fans and keeps the cached profile's fan count in step with that list. init sets
 * up the RecyclerView and adapter, then requests the list; a stored copy is shown first and the
 * server copy then replaces it, both through onSuccess. onDestroy writes the adapter's item count
 * back into the profile in Shareds, but only after a server reply has been shown.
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
import com.talnevia.masxl.bean.home.HomeListBean;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.me.adapter.MyFansAdapter;
import com.talnevia.masxl.utils.Shareds;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class MyFansActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;
    private MyFansAdapter mAdapter;
    /** The server's list has been shown, so the row count is the fan count. */
    private boolean loaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new MyFansAdapter(mContext);
        rv_list.setAdapter(mAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }
    /**
     * 获取我的 粉丝列表
     */
    private void getData() {
        // FIRST_CACHE_THEN_REQUEST hands a stored reply, if one exists, to onCacheSuccess before
        // the network reply reaches onSuccess.
        PostRequest<LzyResponse<HomeListBean>> request = OkGo.<LzyResponse<HomeListBean>>post(ApiUrls.MY_FANS_LIST).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this);
        request.execute(new JsonCallback<LzyResponse<HomeListBean>>() {
            // isFromCache separates the two deliveries: the stored copy leaves loaded false, while
            // the server copy sets it to true.
            @Override
            public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                // The list replaces the rows, so an empty one clears them and shows tv_null.
                loaded = !response.isFromCache();
                mAdapter.updateItems(response.body().data.getList());
                if(response.body().data.getList().size()>0){
                    tv_null.setVisibility(View.GONE);
                }else{
                    tv_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<HomeListBean>> response) {
                // Routing the stored reply through onSuccess gives it the same rendering, while
                // isFromCache still keeps loaded false for it.
                onSuccess(response);
            }

            @Override
            public void onError(Response<LzyResponse<HomeListBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // On leaving, once the server's list has been shown, the cached profile's fan count is set
        // to the number of adapter items. For example, 12 rows shown gives fans_num 12.
        if(null !=mAdapter && loaded){
            // If no server list was shown, for example after a network error, loaded stays false
            // and the stored fan count is left as it was.
            LoginBean.UserInfoBean myInfo=Shareds.getInstance().getMyInfo();
            if(null !=myInfo){
                myInfo.setFans_num(mAdapter.getDataSize());
                Shareds.getInstance().setMyInfo(myInfo);
            }
        }
        super.onDestroy();
    }
}
