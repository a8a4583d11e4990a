/*
 * Books a slot on an AI simulator through a chain of four lists. initData asks for the student's
 * sign-up places. The first place's machines load at once, and tapping another place reloads them.
 * A child click on a machine stores its id, fills the date list with the next seven days and loads
 * that machine's periods for today; tapping a date reloads the periods. Tapping a period books it
 * with machineId, date and the period's duration. On success, a dialog shows the returned code and
 * the periods are refreshed. A single map is cleared before each request.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerAppointSimulatorComponent;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.presenter.AppointSimulatorPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SimulatorAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCodeDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Books an AI simulator: the sign-up places with machines, the machines of the chosen place, the
 * next 7 days ("yyyy-MM-dd,week,MM-dd" rows) and the periods of the chosen machine and day. A tap
 * on a period books it and shows its booking code.
 */
public class AppointSimulatorActivity extends BaseActivity<AppointSimulatorPresenter> implements AppointSimulatorContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_sign_up)
    RecyclerView rvSignUp;
    @BindView(R.id.rv_simulator)
    RecyclerView rvSimulator;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.rv_time_period)
    RecyclerView rvTimePeriod;

    private SimulatorAdapter<SignUpOfAIBean> signUpAdapter;
    private SimulatorAdapter<SimulatorBean> simulatorAdapter;
    private SimulatorAdapter<String> dateAdapter;
    private SimulatorAdapter<AITimePeriodBean> periodAdapter;
    /**
     * Shared by all requests and cleared before each one, so no key from an earlier request is
     * sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * machineId is set only by a machine click, and date only by getAITimePeriod. The period click
     * reads both, so a booking uses the last machine and day whose periods were requested.
     */
    private String machineId, date;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAppointSimulatorComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_appoint_simulator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("预约模拟器");
        signUpAdapter = new SimulatorAdapter<>(this, R.layout.item_single_center_string, null);
        rvSignUp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSignUp.setAdapter(signUpAdapter);
        signUpAdapter.setOnItemClickListener((adapter, view, position) -> {
            signUpAdapter.setPosition(position);
            getMachineList(signUpAdapter.getData().get(position).getName());
        });

        simulatorAdapter = new SimulatorAdapter<>(this, R.layout.item_simulator, null);
        rvSimulator.setLayoutManager(new LinearLayoutManager(this));
        rvSimulator.setAdapter(simulatorAdapter);
        simulatorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            machineId = simulatorAdapter.getData().get(position).getMachineId();
            dateAdapter.setNewInstance(nextDays());
            // Each newly chosen machine starts again on the first row, today.
            dateAdapter.setPosition(0);
            // split(",")[0] keeps only the yyyy-MM-dd part of a row shaped
            // yyyy-MM-dd,weekday,MM-dd.
            getAITimePeriod(dateAdapter.getData().get(0).split(",")[0]);
        });

        dateAdapter = new SimulatorAdapter<>(this, R.layout.item_schedule_date, null);
        rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDate.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener((adapter, view, position) -> {
            dateAdapter.setPosition(position);
            getAITimePeriod(dateAdapter.getData().get(position).split(",")[0]);
        });

        periodAdapter = new SimulatorAdapter<>(this, R.layout.item_ai_time_period, null);
        // Periods are laid out three to a row.
        rvTimePeriod.setLayoutManager(new GridLayoutManager(this, 3));
        rvTimePeriod.setAdapter(periodAdapter);
        periodAdapter.setOnItemClickListener((adapter, view, position) -> {
            map.clear();
            // Falls back to an empty stuId when no student id is stored.
            map.put("stuId", SPUtils.getString(this, "stu_id", ""));
            map.put("machineId", machineId);
            map.put("date", date);
            map.put("duration", periodAdapter.getData().get(position).getDuration());
            mPresenter.appointAI(CommonUtil.toRequestBody(true, map));
        });

        map.clear();
        map.put("stuId", SPUtils.getString(this, "stu_id", ""));
        mPresenter.querySignUpOfAI(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Starts from the current time and adds one day per step, giving seven rows beginning with
     * today. Adding to DAY_OF_MONTH rolls over month and year ends, and Locale.CHINA makes EEE a
     * Chinese weekday name.
     */
    private List<String> nextDays() {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd,EEE,MM-dd", Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void getMachineList(String signupName) {
        map.clear();
        map.put("stuId", SPUtils.getString(this, "stu_id", ""));
        // Machines are looked up by the place's name, not by an id.
        map.put("signupName", signupName);
        mPresenter.getMachineList(CommonUtil.toRequestBody(true, map));
    }

    private void getAITimePeriod(String date) {
        this.date = date;
        map.clear();
        map.put("machineId", machineId);
        map.put("date", date);
        mPresenter.getAITimePeriod(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSignUpOfAI(List<SignUpOfAIBean> signUpOfAIBeans) {
        // A null or empty list only shows a toast, and no machine request follows.
        if (signUpOfAIBeans == null || signUpOfAIBeans.isEmpty()) {
            showMessage("暂无可预约的模拟器");
            return;
        }
        signUpAdapter.setNewInstance(signUpOfAIBeans);
        // The first place's machines load at once, so the machine list fills without a tap.
        getMachineList(signUpOfAIBeans.get(0).getName());
    }

    @Override
    public void onGetMachineList(List<SimulatorBean> simulatorBeans) {
        // A new place's machines replace the list, but machineId, the dates and the periods keep
        // the previous machine's state until a machine is tapped.
        simulatorAdapter.setNewInstance(simulatorBeans);
    }

    @Override
    public void onGetAITimePeriod(List<AITimePeriodBean> periodBeans) {
        periodAdapter.setNewInstance(periodBeans);
    }

    @Override
    public void onAppointAISuccess(Object reserveId) {
        showMessage("预约成功");
        // String.valueOf turns whatever type reserveId has into the code text; a null becomes the
        // text "null".
        new AppointCodeDialog(this, String.valueOf(reserveId)).show();
        // The same machine and day are reloaded so the booked period's new state shows.
        getAITimePeriod(date);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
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

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
