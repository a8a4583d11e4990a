/*
 * Submits a follow-up text for an earlier evaluation. The commit button sends openid, the
 * evaluation id from the intent and the trimmed text through ReviewPresenter. onCommitSuccess
 * confirms with a toast and closes the screen. The presenter drives the loading dialog while the
 * request runs.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerReviewComponent;
import com.example.lejiaxueche.mvp.contract.ReviewContract;
import com.example.lejiaxueche.mvp.presenter.ReviewPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 追评: a follow-up to one of my school evaluations (extra "evaluateId").
 */
public class ReviewActivity extends BaseActivity<ReviewPresenter> implements ReviewContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_review)
    EditText etReview;

    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReviewComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_review;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before any commit is possible, so showLoading from the presenter always has a
        // dialog.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("追评");
    }

    @OnClick({R.id.tv_page_title, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Only two views are bound to this handler, so any id other than the page title is the
        // commit button.
        if (view.getId() == R.id.tv_page_title) {
            killMyself();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        // Read from the intent on each tap; a missing extra puts null under evaluateId.
        map.put("evaluateId", getIntent().getStringExtra("evaluateId"));
        // Leading and trailing whitespace is removed before sending.
        map.put("appendContent", etReview.getText().toString().trim());
        mPresenter.commitReview(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onCommitSuccess() {
        // The toast is raised before finish(), and the screen closes right after it.
        showMessage("追评成功");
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
