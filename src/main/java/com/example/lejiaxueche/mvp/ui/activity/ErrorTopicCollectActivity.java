/*
 * Counts a subject's wrong and collected questions and starts practice on either set. The subject
 * comes from the intent and defaults to "1". Each onResume sends openid, subject and the stored
 * rank_type to two presenter calls, and their replies refill errorIds and collectIds and the two
 * counters. Tapping a set passes its ids as topicList to ExerciseActivity, or shows a toast when
 * that set is empty.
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
import com.example.lejiaxueche.di.component.DaggerErrorTopicCollectComponent;
import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.presenter.ErrorTopicCollectPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My wrong and my collected questions of a subject, each set practised in ExerciseActivity.
 */
public class ErrorTopicCollectActivity extends BaseActivity<ErrorTopicCollectPresenter> implements ErrorTopicCollectContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    /**
     * Keeps the "1" default when the intent has no subject extra. It is the same value for both
     * queries and for the practice intent.
     */
    private String subject = "1";
    /**
     * These hold only the exercise ids from the latest replies. Each reply clears and refills its
     * list in the same method that sets the counter, so the count shown matches the set that a tap
     * would open.
     */
    private ArrayList<String> errorIds = new ArrayList<>();
    private ArrayList<String> collectIds = new ArrayList<>();
    /**
     * One body shared by both requests in onResume. It is cleared first so each resume starts from
     * the same three fields.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerErrorTopicCollectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is set white with dark icons, and content is kept clear of the system
        // bars before the layout is inflated.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_error_topic_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("错题收藏");
        // Reads the extra only when it is present, so a missing subject keeps the default rather
        // than becoming null.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
    }

    /** Reloaded on each return, since practising changes both sets. */
    @Override
    protected void onResume() {
        super.onResume();
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("subject", subject);
        // rank_type defaults to 1 when nothing is saved.
        map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
        mPresenter.queryErrexerciseList2(CommonUtil.toRequestBody(true, map));
        mPresenter.queryCollectExercises(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetErrorTopics(List<CollectTopicBean> list) {
        errorIds.clear();
        // Only the ids are kept. For example, a reply of three beans shows "3题" and gives a
        // three-id practice set.
        for (CollectTopicBean bean : list) errorIds.add(bean.getExerciseid());
        tvErrorNum.setText(errorIds.size() + "题");
    }

    @Override
    public void onGetCollectTopics(List<CollectTopicBean> list) {
        collectIds.clear();
        for (CollectTopicBean bean : list) collectIds.add(bean.getExerciseid());
        tvCollectNum.setText(collectIds.size() + "题");
    }

    @OnClick({R.id.tv_page_title, R.id.ll_error, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.ll_error:
                practise(errorIds, "暂无错题");
                break;
            case R.id.ll_collect:
                practise(collectIds, "暂无收藏的题目");
                break;
        }
    }

    /**
     * Used for both sets. An empty set shows the given toast and returns, so ExerciseActivity is
     * never opened with an empty topicList.
     */
    private void practise(ArrayList<String> ids, String empty) {
        if (ids.isEmpty()) {
            showMessage(empty);
            return;
        }
        Intent intent = new Intent(this, ExerciseActivity.class);
        intent.putExtra("subject", subject);
        // The list is passed as a string-array-list extra, so ExerciseActivity reads it under
        // topicList along with the subject.
        intent.putStringArrayListExtra("topicList", ids);
        launchActivity(intent);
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
