/*
 * Shows one order that the caller hands over as a serialized MyOrderBean. initData fills in the
 * product name, order number, status text, amount and creation time straight from that bean.
 * initData makes no presenter call, and the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerOrderDetailsComponent;
import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.example.lejiaxueche.mvp.presenter.OrderDetailsPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 订单详情: the order handed over by the order list (extra "order").
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_productName)
    TextView tvOrderProductName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_totalFee)
    TextView tvOrderTotalFee;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;

    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderDetailsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        // The extra is required, because every line below reads from order.
        MyOrderBean order = (MyOrderBean) getIntent().getSerializableExtra("order");
        tvOrderProductName.setText(order.getProductName());
        tvOrderId.setText("订单号：" + order.getOrderId());
        // Status "1" shows 未付款 and "2" shows 已付款; any other value, null included, shows 已完成.
        tvOrderState.setText("1".equals(order.getOrderStatus()) ? "未付款" : "2".equals(order.getOrderStatus()) ? "已付款" : "已完成");
        // The amount is shown as the bean returns it, followed by 元.
        tvOrderTotalFee.setText("订单金额：" + order.getOrderTotalFee() + "元");
        // The stored time is parsed with the pattern yyyyMMddHHmmss, digits from year to seconds
        // with no separators, and then reformatted by TimeUtil.dateToStr for display.
        tvOrderCreateTime.setText("下单时间：" + TimeUtil.dateToStr(TimeUtil.strToDate(order.getOrderCreateTime(), "yyyyMMddHHmmss")));
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void showLoading() {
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
