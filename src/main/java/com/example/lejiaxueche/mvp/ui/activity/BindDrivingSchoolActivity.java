/*
 * Binds the student to a driving school in three requests. initData loads the school list.
 * onGetBindSchool builds the adapter around it, and a child click on a school records its id and
 * opens CommitBindSchoolDialog. The dialog's first callback asks for an SMS code for the entered
 * number. The second saves the whole form and asks for the code to be checked. Once the check
 * passes, onGetCheckSms sends the saved form plus openid and schoolId. On success, the returned
 * student id is stored and the screen closes.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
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

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerBindDrivingSchoolComponent;
import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.bean.signup.BindDrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.example.lejiaxueche.mvp.presenter.BindDrivingSchoolPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.BindSchoolAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommitBindSchoolDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定驾校: the schools to bind to; "绑定" opens the form, whose SMS code is checked before the binding
 * is committed.
 */
public class BindDrivingSchoolActivity extends BaseActivity<BindDrivingSchoolPresenter> implements BindDrivingSchoolContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private LoadingDialog loadingDialog;
    /**
     * Kept so that onGetCommitBindSchool can dismiss it after the binding succeeds.
     */
    private Dialog commitDialog;
    /**
     * The form from the dialog's second callback, held until the SMS check answers; onGetCheckSms
     * copies it.
     */
    private JSONObject form;
    /**
     * Overwritten on each school click, so the school whose dialog was opened last is the one
     * bound.
     */
    private String schoolId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindDrivingSchoolComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("绑定驾校");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // An empty map is sent, so the list request carries no filters.
        mPresenter.getBindSchoolList(CommonUtil.toRequestBody(true, new HashMap<>()));
    }

    @Override
    public void onGetBindSchool(List<BindDrivingSchoolBean> data) {
        // A new adapter is built around each list that arrives.
        BindSchoolAdapter adapter = new BindSchoolAdapter(this, data);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            schoolId = data.get(position).getSchoolId();
            commitDialog = new CommitBindSchoolDialog(this, data.get(position).getSchoolName(), (dialog, account) -> {
                Map<String, Object> map = new HashMap<>();
                map.put("msisdn", account);
                mPresenter.getSendSms(CommonUtil.toRequestBody(true, map));
            }, (dialog, jsonObject) -> {
                form = jsonObject;
                Map<String, Object> map = new HashMap<>();
                // Only the number and the code go to the check, while the full form waits in the
                // form field.
                map.put("msisdn", jsonObject.getString("msisdn"));
                map.put("checkNum", jsonObject.getString("checkNum"));
                mPresenter.getCheckSms(CommonUtil.toRequestBody(true, map));
            });
            commitDialog.show();
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void onGetCheckSms() {
        // Copying form keeps every field the dialog supplied, then openid and schoolId are added;
        // a form key with either name is overwritten.
        Map<String, Object> map = new HashMap<>(form);
        // openid falls back to 123456 when none is stored.
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("schoolId", schoolId);
        mPresenter.getCommitBindSchool(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetCommitBindSchool(CommitBindSchoolBean data) {
        // The new id is stored under stu_id, the key the booking screens read for their requests.
        SPUtils.putString(this, "stu_id", data.getStuId());
        showMessage("绑定成功");
        commitDialog.dismiss();
        killMyself();
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    /**
     * The loading hooks show and hide the dialog created in initData, so they rely on initData
     * having run.
     */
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
