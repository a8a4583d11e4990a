/*
 * Lets a student book a lesson with a coach. initData sets up two lists and fires two independent
 * requests: one for the coach's details, kept for the confirm dialog, and one for the coach's
 * schedule in the given subject. When the schedule arrives, the first day is selected and its
 * courses are loaded; tapping another day reloads courses for that day. A child click on a course
 * opens the confirm dialog, whose OK books the course. A successful booking reloads the same day's
 * courses. Every request reuses one map that is cleared before it is filled.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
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
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerAppointCoachComponent;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.example.lejiaxueche.mvp.presenter.AppointCoachPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CoachAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCourseDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Books a lesson with the student's coach: the coach's working days (CoachScheduleBean), the
 * courses of the chosen day (CourseBean), and AppointCourseDialog to confirm one.
 */
public class AppointCoachActivity extends BaseActivity<AppointCoachPresenter> implements AppointCoachContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_schedule)
    RecyclerView rvSchedule;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    private CoachAdapter<CoachScheduleBean> scheduleAdapter;
    private CoachAdapter<CourseBean> courseAdapter;
    /**
     * Shared by every request. Each builder clears it first, so keys left over from an earlier
     * request never reach the next one.
     */
    private Map<String, Object> map = new HashMap<>();
    private String subject, coachId;
    /**
     * Null until onGetTeacherDetailInfo runs, and showAppointDialog does nothing while it is null.
     */
    private CoachDetailInfoBean detailInfoBean;
    /**
     * The day whose courses are shown. getCourses sets it, and both the dialog's time text and the
     * booking request read it.
     */
    private String scheduleDate;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAppointCoachComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_appoint_coach;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subject = getIntent().getStringExtra("subject");
        coachId = getIntent().getStringExtra("coachId");
        // coachName is optional; without it the title reads 预约教练.
        tvTitle.setText("预约" + (getIntent().getStringExtra("coachName") == null ? "教练" : getIntent().getStringExtra("coachName")));

        scheduleAdapter = new CoachAdapter<>(this, R.layout.item_schedule_date, null);
        rvSchedule.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSchedule.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position is passed to the adapter before that day's courses are
            // requested.
            scheduleAdapter.setPosition(position);
            getCourses(scheduleAdapter.getData().get(position).getScheduleDate());
        });

        courseAdapter = new CoachAdapter<>(this, R.layout.item_course, null);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(courseAdapter);
        // A click on a child view of a course row, not on the row itself, opens the dialog for
        // that course.
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> showAppointDialog(courseAdapter.getData().get(position)));

        map.clear();
        map.put("teacherId", coachId);
        mPresenter.getTeacherDetailInfo(CommonUtil.toRequestBody(true, map));
        // Cleared between the two requests because the schedule request needs subject as well as
        // teacherId. The details and the schedule may arrive in either order.
        map.clear();
        map.put("teacherId", coachId);
        map.put("subject", subject);
        mPresenter.getCourseScheduleInfo(CommonUtil.toRequestBody(true, map));
    }

    private void getCourses(String date) {
        // Stored before the request, so the dialog and onAppointSuccess refer to this day.
        scheduleDate = date;
        map.clear();
        map.put("teacherId", coachId);
        map.put("date", date);
        mPresenter.getCoursesBySchedule(CommonUtil.toRequestBody(true, map));
    }

    private void showAppointDialog(CourseBean course) {
        // The dialog shows the coach's school and address, so it waits for the coach's details.
        if (detailInfoBean == null) {
            return;
        }
        // The time text joins the day and the course duration with a space; a day D and a duration
        // 9:00-10:00 give "D 9:00-10:00".
        new AppointCourseDialog(this, detailInfoBean, scheduleDate + " " + course.getDuration(), course.getCourseTime(), new AppointCourseDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                // The map is cleared again because other requests may have filled it while the
                // dialog was open.
                map.clear();
                // An empty stuId is sent when no student id has been stored.
                map.put("stuId", SPUtils.getString(AppointCoachActivity.this, "stu_id", ""));
                map.put("courseId", course.getCourseId());
                // scheduleDate is read when OK is tapped, not when the dialog opened, so it is the
                // day selected at that moment.
                map.put("date", scheduleDate);
                mPresenter.appointCourse(CommonUtil.toRequestBody(true, map));
            }
        }).show();
    }

    @Override
    public void onGetTeacherDetailInfo(CoachDetailInfoBean detailInfoBean) {
        this.detailInfoBean = detailInfoBean;
    }

    @Override
    public void onGetCourseScheduleInfo(List<CoachScheduleBean> scheduleBeans) {
        // A null or empty schedule only shows a toast and leaves both lists as they were.
        if (scheduleBeans == null || scheduleBeans.isEmpty()) {
            showMessage("教练暂无排班");
            return;
        }
        scheduleAdapter.setNewInstance(scheduleBeans);
        // The first day is selected and its courses are loaded, so the course list fills without a
        // tap.
        scheduleAdapter.setPosition(0);
        getCourses(scheduleBeans.get(0).getScheduleDate());
    }

    @Override
    public void onGetCoursesBySchedule(List<CourseBean> courseBeans) {
        courseAdapter.setNewInstance(courseBeans);
    }

    @Override
    public void onAppointSuccess() {
        showMessage("预约成功");
        // The same day is reloaded so the booked course's new state shows.
        getCourses(scheduleDate);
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
