/*
 * Displays a student's training contract as plain text. initData sends the openid and the userName
 * and schoolId extras to the presenter. The archived contract comes back as an untyped object in
 * onGetArchiveContract. Its content field fills the single contract text view. The presenter can
 * show and hide the LoadingDialog created in initData through showLoading and hideLoading.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerContractComponent;
import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.example.lejiaxueche.mvp.presenter.ContractPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 培训合同: the student's archived training contract (extras "userName", "schoolId").
 */
public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_contract)
    TextView tvContract;

    /**
     * Created at the start of initData. showLoading and hideLoading use it directly, so they work
     * only once initData has run, which happens before the request that triggers them is sent.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContractComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contract;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Made before the request below, so the presenter can show it as soon as loading begins.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("培训合同");
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("userName", getIntent().getStringExtra("userName"));
        map.put("schoolId", getIntent().getStringExtra("schoolId"));
        mPresenter.getArchiveContract(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetArchiveContract(Object data) {
        // The reply's type is not fixed here, so fastjson serialises it to a JSON string and
        // parses it back as a JSONObject, which allows lookup by key. For example, a payload whose
        // content key holds the contract text puts that text on screen. Without a content key,
        // getString returns null and the view shows nothing.
        JSONObject contract = JSONObject.parseObject(JSON.toJSONString(data));
        tvContract.setText(contract.getString("content"));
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
