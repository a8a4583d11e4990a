/*
 * Shows one points-shop item and exchanges it for points. initData sends the openid and the
 * commodity_id extra to load the item's picture, name and point cost. The exchange button sends
 * the same two fields to request the exchange. Both requests are built from the one reusable map
 * that commodity() fills, and the presenter answers through onGetCommodityInfo and
 * onExchangeSuccess. Messages appear as snackbars.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.di.component.DaggerCommodityComponent;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.example.lejiaxueche.mvp.presenter.CommodityPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * One good of the points shop (extra commodity_id), exchanged for points.
 */
public class CommodityActivity extends BaseActivity<CommodityPresenter> implements CommodityContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_point)
    TextView tvCommodityPoint;

    /**
     * Shared by both requests. commodity() clears and refills it before each use, so no field from
     * an earlier request carries over.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommodityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_commodity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("商品详情");
        mPresenter.getCommodityInfo(CommonUtil.toRequestBody(true, commodity()));
    }

    /**
     * Returns the field itself, not a copy, so each call overwrites what the previous call
     * returned. The body is read only after it has been turned into a request.
     */
    private Map<String, Object> commodity() {
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("id", getIntent().getStringExtra("commodity_id"));
        return map;
    }

    @Override
    public void onGetCommodityInfo(CommodityBean commodityBean) {
        // Glide loads the picture path into the image view, tied to this activity's lifecycle.
        Glide.with(this).load(commodityBean.getPicturePath()).into(ivCommodity);
        tvCommodityName.setText(commodityBean.getName());
        // Appends the points suffix to the cost, so a point value of 500 shows as "500积分".
        tvCommodityPoint.setText(commodityBean.getPointValue() + "积分");
    }

    @Override
    public void onExchangeSuccess() {
        showMessage("兑换成功");
    }

    /**
     * One handler serves two views. The page title finishes the screen, and any other bound view,
     * which here can only be btn_exchange, triggers the exchange.
     */
    @OnClick({R.id.tv_page_title, R.id.btn_exchange})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_page_title) {
            killMyself();
        } else {
            // Rebuilds the same openid and id body, so the exchange names the item that was
            // loaded.
            mPresenter.getExchangeByPoint(CommonUtil.toRequestBody(true, commodity()));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws a NullPointerException on a null message instead of
        // passing it on to the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
