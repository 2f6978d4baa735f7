/*
 * Lets the user pick one amount from a three-column grid and request a withdrawal of it. On start
 * it loads the income balance and the list of amounts. A tap on an item stores its value, and the
 * withdraw button sends that value. It refuses when nothing was picked and closes the screen once
 * the server accepts.
 */
package com.talnevia.masxl.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.base.CommonBean;
import com.talnevia.masxl.bean.me.WithdrawCashBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.ui.me.adapter.WithDrawCashItemAdapter;
import com.talnevia.masxl.utils.ClickUtils;
import com.talnevia.masxl.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 提现：选一个金额，用收益金币提现
 */
public class WithDrawCashActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    private WithDrawCashItemAdapter mAdapter;
    /**
     * The last tapped amount as passed by the adapter. It stays null until a tap and is then sent
     * unchanged as the rmb parameter.
     */
    private String choiceMoney;

    /**
     * Starts from the application context, which is not an activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), WithDrawCashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected void init() {
        iv_back.setOnClickListener(v -> finish());
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new WithDrawCashItemAdapter(mContext);
        mAdapter.setOnItemClickListener(money -> choiceMoney = money);
        rv_list.setAdapter(mAdapter);
        // Calls withdraw only when ClickUtils.isFastClick() returns true; otherwise the tap does
        // nothing.
        tv_withdraw.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                withdraw();
            }
        });
        // Fills the balance and amount list once each time the screen is created; the + "" turns
        // the coin value into text for setText.
        OkGo.<LzyResponse<WithdrawCashBean>>post(ApiUrls.WITHDRAW_ITEMS)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WithdrawCashBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WithdrawCashBean>> response) {
                        tv_income.setText(response.body().data.getIncome_coin() + "");
                        mAdapter.updateItems(response.body().data.getList());
                    }
                });
    }

    private void withdraw() {
        // TextUtils.isEmpty covers both cases: no tap yet (null) and an empty amount string.
        if (TextUtils.isEmpty(choiceMoney)) {
            ToastUtil.showToast("请选择提现金额");
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.WITHDRAW)
                .params("rmb", choiceMoney)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The screen closes only on success, so after a failed request the user
                        // can retry with the same choice.
                        ToastUtil.showToast("提现申请已提交");
                        finish();
                    }
                });
    }
}
