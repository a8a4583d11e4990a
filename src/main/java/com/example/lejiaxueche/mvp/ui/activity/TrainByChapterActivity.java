/*
 * Lists exam-question chapters for one subject. initData builds a request map from the "subject"
 * extra and the stored "rank_type" preference, converts it to a request body and asks the
 * presenter for chapters. The presenter answers through onQueryExercisesByChapterIds, which sets
 * up the RecyclerView, its adapter and the click handling. Tapping a chapter opens
 * ExerciseActivity with that chapter's id and the same subject. Messages are shown as toasts
 * through ToastUtil.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerTrainByChapterComponent;
import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.example.lejiaxueche.mvp.presenter.TrainByChapterPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ChapterAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainByChapterActivity extends BaseActivity<TrainByChapterPresenter> implements TrainByChapterContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    private ChapterAdapter chapterAdapter;
    private List<TopicChapterBean> topicChapterBeans;
    /**
     * Stays the empty string when the intent has no "subject" extra. The same value goes into the
     * request and is passed on to ExerciseActivity.
     */
    private String subject = "";
    /**
     * Request parameters for the chapter query, filled once in initData.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTrainByChapterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_train_by_chapter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("章节练习");
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        map.put("subject", subject);
        // rankType falls back to 1 when no "rank_type" value has been stored.
        map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
        // The presenter reports back through onQueryExercisesByChapterIds, and that callback is
        // where the list gets built.
        mPresenter.queryExercisesByChapterIds(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryExercisesByChapterIds(List<TopicChapterBean> topicChapterBeans) {
        // The layout manager, divider, adapter and click listener are all set in this callback, so
        // the RecyclerView shows nothing until chapters arrive.
        chapterAdapter = new ChapterAdapter<>(R.layout.item_chapter_train, topicChapterBeans);
        rvChapter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvChapter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvChapter.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(TrainByChapterActivity.this, ExerciseActivity.class);
                // topicChapterBeans here is the callback parameter, not the field of the same
                // name. The tapped index therefore looks up the same list the adapter was built
                // from.
                intent.putExtra("chapterId", topicChapterBeans.get(position).getChapterId());
                intent.putExtra("subject", subject);
                launchActivity(intent);
            }
        });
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
        // Rejects a null message, then shows it as a toast instead of a snackbar.
        ToastUtil.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Rejects a null intent before ArmsUtils starts it.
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
