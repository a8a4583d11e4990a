/*
 * Shows a subject's answering tips in a vertical list. initData uses mPresenter, so the Dagger
 * injection in setupActivityComponent must already have run. initData builds and attaches the
 * adapter, then asks the presenter for the tips of the subject passed in the intent. The presenter
 * answers through onQueryFreeSkill, which swaps in the received list.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerAnswerSkillComponent;
import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AnswerSkillBean;
import com.example.lejiaxueche.mvp.presenter.AnswerSkillPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题技巧: the answering tips of one subject, each title with its text.
 */
public class AnswerSkillActivity extends BaseActivity<AnswerSkillPresenter> implements AnswerSkillContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_answer_skill)
    RecyclerView rvAnswerSkill;

    /**
     * Created in initData before the query is sent. onQueryFreeSkill relies on it existing, so the
     * adapter must be set up before the request goes out.
     */
    private BaseQuickAdapter<AnswerSkillBean, BaseViewHolder> skillAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAnswerSkillComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_answer_skill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("答题技巧");
        // Each row shows one tip's title and content. The layout item_answer_skill must contain
        // both tv_skill_title and tv_skill_content.
        skillAdapter = new BaseQuickAdapter<AnswerSkillBean, BaseViewHolder>(R.layout.item_answer_skill) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AnswerSkillBean item) {
                holder.setText(R.id.tv_skill_title, item.getTitle());
                holder.setText(R.id.tv_skill_content, item.getContent());
            }
        };
        rvAnswerSkill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAnswerSkill.setAdapter(skillAdapter);
        Map<String, Object> map = new HashMap<>();
        // The subject is taken straight from the intent, so a missing extra puts null into the
        // request map.
        map.put("subject", getIntent().getStringExtra("subject"));
        mPresenter.queryFreeSkillByTitle(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryFreeSkill(List<AnswerSkillBean> list) {
        // setNewInstance replaces the whole list rather than appending, so a repeated query shows
        // only the latest tips.
        skillAdapter.setNewInstance(list);
    }

    /**
     * This screen shows no loading state, so both loading hooks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before it reaches the toast.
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

    /**
     * The back label finishes the screen through killMyself.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked(View view) {
        killMyself();
    }
}
