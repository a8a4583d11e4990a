/*
 * Lists the ways to earn points. initData sends only the user's openid to the presenter, and
 * onGetIntegral builds the list view from the reply. Messages appear as snackbars, and tapping the
 * page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.di.component.DaggerEarnIntegralComponent;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.example.lejiaxueche.mvp.presenter.EarnIntegralPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.IntegralAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tasks that earn points, with what is left of each today.
 */
public class EarnIntegralActivity extends BaseActivity<EarnIntegralPresenter> implements EarnIntegralContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEarnIntegralComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earn_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("赚积分");
        // The openid falls back to a fixed default when none is saved, so the request always
        // carries the field.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        mPresenter.getIntegral(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetIntegral(List<IntegralBean> integralBeans) {
        // The layout manager and a new IntegralAdapter are set here on each reply, not in
        // initData. The RecyclerView therefore has no adapter until the first answer arrives, and
        // any later reply replaces the adapter entirely.
        rvIntegral.setLayoutManager(new LinearLayoutManager(this));
        rvIntegral.setAdapter(new IntegralAdapter(this, integralBeans));
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Same null check for intents before ArmsUtils starts the activity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
