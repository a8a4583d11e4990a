/*
 * Lists the user's orders, loaded once when the page is created. initData sets up the shared list
 * layout and sends the request. onGetMyOrder builds an adapter over the reply, and tapping a row
 * passes that row's bean as the "order" extra to OrderDetailsActivity. Unlike the comment list,
 * this page does not reload when the user returns to it.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyOrderComponent;
import com.example.lejiaxueche.mvp.contract.MyOrderContract;
import com.example.lejiaxueche.mvp.presenter.MyOrderPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MyOrderAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单: the user's orders; a tap opens the order's details.
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initData before the request is sent, so it exists when the presenter shows it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyOrderComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The same layout as the comment list: the back control is made visible and tv_title holds
        // the heading.
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的订单");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        // This is the only place the orders are requested, so the list stays as first loaded until
        // the page is opened again.
        mPresenter.getMyOrder(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetMyOrder(List<MyOrderBean> data) {
        // A new adapter is built for each reply.
        MyOrderAdapter adapter = new MyOrderAdapter(this, data);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            // The whole bean for the tapped row is passed, so the details page needs no id lookup
            // of its own.
            intent.putExtra("order", data.get(position));
            launchActivity(intent);
        });
        rvList.setAdapter(adapter);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void showLoading() {
        // The presenter shows and hides this dialog around the request.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
