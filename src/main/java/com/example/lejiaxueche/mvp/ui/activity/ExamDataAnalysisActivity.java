/*
 * Loads and displays a subject's exam statistics. initData sends the openid, the subject extra and
 * the stored rank_type once. onGetExamDataAnalysis reads three nested parts of the reply (mock
 * exams, wrong answers and exercises) into four text views. Messages appear as toasts, and tapping
 * the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerExamDataAnalysisComponent;
import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.presenter.ExamDataAnalysisPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * The practice and mock exam figures of a subject.
 */
public class ExamDataAnalysisActivity extends BaseActivity<ExamDataAnalysisPresenter> implements ExamDataAnalysisContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.tv_err_count)
    TextView tvErrCount;
    @BindView(R.id.tv_exercise_count)
    TextView tvExerciseCount;
    /**
     * Filled once in initData. The request is made only there, so the figures are not reloaded
     * when the user comes back to this screen.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExamDataAnalysisComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is set white with dark icons before the layout is returned, the same as
        // on the wrong and collected questions screen.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_exam_data_analysis;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("考试数据分析");
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("subject", getIntent().getStringExtra("subject"));
        // rank_type is read with the same key and default of 1 as on the wrong and collected
        // questions screen.
        map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
        mPresenter.getExamDataAnalysis(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean) {
        ExamDataAnalysisBean.Exam2SimulDtoBean simul = examDataAnalysisBean.getExam2SimulDto();
        // An empty or null average shows "暂无" instead of a score. Otherwise the unit is appended,
        // so "85" becomes "平均成绩：85分".
        tvAvgScore.setText("平均成绩：" + (TextUtils.isEmpty(simul.getAvgScore()) ? "暂无" : simul.getAvgScore() + "分"));
        tvScoreCount.setText("模拟考试：" + simul.getScoreCount() + "次");
        // Both counters come from the same wrong-answer part on one line. For example, 12 in total
        // and 3 today give "累计错题：12道，今日错题：3道".
        tvErrCount.setText("累计错题：" + examDataAnalysisBean.getExam2StuErrDto().getErrCount() + "道，今日错题："
                + examDataAnalysisBean.getExam2StuErrDto().getTodayErrCount() + "道");
        // Progress is shown as done over total, so 200 of 1000 gives "已练习：200/1000题".
        tvExerciseCount.setText("已练习：" + examDataAnalysisBean.getExamStuExerciseDto().getExerciseCount() + "/"
                + examDataAnalysisBean.getExamStuExerciseDto().getTotalCount() + "题");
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
        Preconditions.checkNotNull(message);
        ToastUtil.show(this, message);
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
}
