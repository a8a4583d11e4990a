/*
 * Loads and shows the exam rules for one subject before a mock exam. initData picks the subject,
 * then sends openid, subject and the stored rank_type to PreExamPresenter. onGetExamRule keeps the
 * returned ExamRuleBean and fills in the exam time, question count and pass mark. The start button
 * goes on only once that bean is stored, and it passes the subject and the rules to
 * ExerciseActivity. The loading callbacks do nothing here.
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

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerPreExamComponent;
import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.presenter.PreExamPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * The rules of the mock exam of a subject; starting it opens ExerciseActivity in exam mode.
 */
public class PreExamActivity extends BaseActivity<PreExamPresenter> implements PreExamContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_topic_count)
    TextView tvTopicCount;
    @BindView(R.id.tv_pass_score)
    TextView tvPassScore;
    /**
     * Used when the caller passes no subject extra.
     */
    private String subject = "1";
    /**
     * Null until onGetExamRule runs; the start button checks it.
     */
    private ExamRuleBean examRuleBean;
    /**
     * Held as a field, and only initData fills it.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPreExamComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets a white status bar with dark icons before the layout id is returned;
        // fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_pre_exam;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("模拟考试");
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("subject", subject);
        // rank_type falls back to 1 when nothing is stored.
        map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
        mPresenter.getExamRule(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetExamRule(ExamRuleBean examRuleBean) {
        this.examRuleBean = examRuleBean;
        tvExamTime.setText("考试时间：" + examRuleBean.getExamTime() + "分钟");
        tvTopicCount.setText("题目数量：" + examRuleBean.getTopicCount() + "题");
        tvPassScore.setText("合格标准：满分100分，" + examRuleBean.getPassScore() + "分及格");
    }

    @OnClick({R.id.tv_page_title, R.id.btn_start_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_start_exam:
                // Catches a tap that comes before the rules have arrived, or when no rule reply
                // was received.
                if (examRuleBean == null) {
                    showMessage("暂未获取到考试规则");
                    return;
                }
                Intent intent = new Intent(this, ExerciseActivity.class);
                intent.putExtra("subject", subject);
                // ExerciseActivity gets the same rule bean that is shown on this screen.
                intent.putExtra("examRule", examRuleBean);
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
        // checkNotNull throws on null, which enforces the @NonNull contract at runtime.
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
