/*
 * Presents one driving school. initData reads school_id and school_name from the intent, then asks
 * the presenter for the school's details and its evaluation list, both with the same schoolId and
 * openid body. Details arrive in onGetSchoolDetail and are spread over seven text views and the
 * honour list by ParsingDataUtils, while evaluations fill the EvaluateAdapter. The write button
 * opens WriteSchoolEvaluateActivity with the same id and name. A bus event of NoticeEvent type 6
 * reloads only the evaluations.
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
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ParsingDataUtils;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerDrivingSchoolIntroComponent;
import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.presenter.DrivingSchoolIntroPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.EvaluateAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 驾校简介: the school's intro (ParsingDataUtils), its evaluations, and the way to write one.
 */
public class DrivingSchoolIntroActivity extends BaseActivity<DrivingSchoolIntroPresenter> implements DrivingSchoolIntroContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_school_intro)
    TextView tvSchoolIntro;
    @BindView(R.id.tv_school_establish_time)
    TextView tvSchoolEstablishTime;
    @BindView(R.id.tv_school_area)
    TextView tvSchoolArea;
    @BindView(R.id.tv_school_base)
    TextView tvSchoolBase;
    @BindView(R.id.tv_school_car)
    TextView tvSchoolCar;
    @BindView(R.id.tv_school_coach)
    TextView tvSchoolCoach;
    @BindView(R.id.tv_school_qualification)
    TextView tvSchoolQualification;
    @BindView(R.id.rv_honor)
    RecyclerView rvHonor;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;

    /**
     * Set once in initData from the intent. Every request and the write-evaluation intent reuse
     * it, so all of them refer to the same school.
     */
    private String school_id;
    private String school_name;
    private EvaluateAdapter evaluateAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDrivingSchoolIntroComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_driving_school_intro;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        school_id = getIntent().getStringExtra("school_id");
        school_name = getIntent().getStringExtra("school_name");
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(school_name);
        // Starts with no items and is attached before any request, so onGetSchoolEvaluate always
        // has an adapter to fill.
        evaluateAdapter = new EvaluateAdapter(this, null);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluate.setAdapter(evaluateAdapter);

        // Details and evaluations are two separate requests that fill different views, so neither
        // depends on the other's reply.
        mPresenter.getSchoolDetail(CommonUtil.toRequestBody(true, schoolMap()));
        initEvaluate();
    }

    /**
     * Builds a fresh map on each call, so the details request and every evaluation request get
     * their own body.
     */
    private Map<String, Object> schoolMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", school_id);
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        return map;
    }

    /**
     * A separate method so the event handler can reload the evaluations without fetching the
     * school details again.
     */
    private void initEvaluate() {
        mPresenter.querySchoolEvaluateList(CommonUtil.toRequestBody(true, schoolMap()));
    }

    @Override
    public void onGetSchoolDetail(SchoolIntroBean schoolIntroBean) {
        // ParsingDataUtils receives the bean both in its constructor and in ParsingData. The views
        // go in the order intro, establish time, area, base, car, coach, qualification, then the
        // honour RecyclerView, and the call's parameter order must keep them matched.
        new ParsingDataUtils(this, schoolIntroBean).ParsingData(schoolIntroBean, tvSchoolIntro, tvSchoolEstablishTime,
                tvSchoolArea, tvSchoolBase, tvSchoolCar, tvSchoolCoach, tvSchoolQualification, rvHonor);
    }

    @Override
    public void onGetSchoolEvaluate(List<SchoolEvaluateBean> schoolEvaluateBeans) {
        // Replaces the adapter's items, so a reload after the event shows the new full list rather
        // than adding to the old one.
        evaluateAdapter.setList(schoolEvaluateBeans);
    }

    /**
     * NoticeEvent(6): an evaluation was written, so the list is loaded again.
     */
    @Subscriber
    public void onEvent(Object event) {
        // Every event posted on the bus arrives here as an Object. Anything other than a
        // NoticeEvent whose type is 6 is ignored.
        if (event instanceof NoticeEvent && ((NoticeEvent) event).type == 6) {
            initEvaluate();
        }
    }

    @OnClick({R.id.tv_page_title, R.id.btn_write_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_write_evaluate:
                // Passes the id and name on, so the evaluation screen targets this school and can
                // show its name.
                Intent intent = new Intent(this, WriteSchoolEvaluateActivity.class);
                intent.putExtra("school_id", school_id);
                intent.putExtra("school_name", school_name);
                launchActivity(intent);
                break;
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
