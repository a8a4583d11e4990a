/*
 * Lists the steps of the student's learning record. initData reuses the shared list layout and
 * sends the stored open_id to MyTravelPresenter, wrapped by CommonUtil.toRequestBody. The reply
 * arrives in onGetTravel, which hands the items to MyTravelAdapter. The presenter controls the
 * loading dialog, and the page title closes the screen.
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
import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyTravelComponent;
import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.example.lejiaxueche.mvp.presenter.MyTravelPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MyTravelAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的行程: the steps of the student's learning record.
 */
public class MyTravelActivity extends BaseActivity<MyTravelPresenter> implements MyTravelContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyTravelComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Same list layout as the score screen; only the title text set in initData differs.
        return R.layout.activity_my_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built first so the presenter can show it as soon as getTravel starts.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的行程");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        // The openid map is converted into a request body before the call.
        mPresenter.getTravel(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetTravel(List<TravelBean> data) {
        // Each reply installs a new adapter, so the list only ever shows the latest data.
        rvList.setAdapter(new MyTravelAdapter(this, data));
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
