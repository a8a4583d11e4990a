/*
 * Lists exam-site routes. initData asks the presenter for one page of routes. onGetExamRoute sets
 * the layout manager and a new ExamRouteAdapter built from the reply. Messages go to snackbars,
 * and tapping the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ExamRouteBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.di.component.DaggerExamRouteComponent;
import com.example.lejiaxueche.mvp.contract.ExamRouteContract;
import com.example.lejiaxueche.mvp.presenter.ExamRoutePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ExamRouteAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考场路线: the routes of the exam sites.
 */
public class ExamRouteActivity extends BaseActivity<ExamRoutePresenter> implements ExamRouteContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_exam_route)
    RecyclerView rvExamRoute;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerExamRouteComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_route;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("考场路线");
        Map<String, Object> map = new HashMap<>();
        // Requests page 1 with a limit of 100. No later page is requested anywhere on this screen,
        // so the list shows only what this one reply holds.
        map.put("pageNum", 1);
        map.put("limit", 100);
        mPresenter.getExamRoute(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetExamRoute(List<ExamRouteBean> list) {
        // The adapter and layout manager are set only when a reply arrives, so the list stays
        // empty until the request succeeds.
        rvExamRoute.setLayoutManager(new LinearLayoutManager(this));
        rvExamRoute.setAdapter(new ExamRouteAdapter(list));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
