/*
 * Lists the user's school evaluations. The request is sent from onResume rather than initData, so
 * it runs when the page first shows and again each time the user returns, for example after
 * writing a follow-up in ReviewActivity. Each reply builds a new adapter, and its child click
 * opens ReviewActivity with that row's evaluation id.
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
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyCommentComponent;
import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.example.lejiaxueche.mvp.presenter.MyCommentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MySchoolEvaluateAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评论: the user's school evaluations; "追评" opens ReviewActivity for a follow-up, and the list
 * is loaded again on return.
 */
public class MyCommentActivity extends BaseActivity<MyCommentPresenter> implements MyCommentContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initData, which runs before the first onResume, so it exists before the first
     * request shows it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyCommentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The layout is shared with the order list. tv_page_title is made visible as the back
        // control, and tv_title holds the heading.
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的评论");
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        // Same openid lookup with a fixed fallback. A new map is built on every resume.
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        mPresenter.getMySchoolEvaluate(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetMySchoolEvaluate(List<MySchoolEvaluateBean> data) {
        // A new adapter is built on each load and replaces the previous one.
        MySchoolEvaluateAdapter adapter = new MySchoolEvaluateAdapter(this, data);
        // The lambda reads the data list captured for this load, so positions match this adapter's
        // rows.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Intent intent = new Intent(this, ReviewActivity.class);
            intent.putExtra("evaluateId", data.get(position).getEvaluateId());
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
