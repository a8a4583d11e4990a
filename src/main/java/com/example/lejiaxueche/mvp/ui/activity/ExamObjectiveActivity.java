/*
 * Shows a fixed list of exam items read from string resources, with no request. Tapping the page
 * title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

/**
 * 考试目标: the exam items of subject "2" or "3" (extra "subject").
 */
public class ExamObjectiveActivity extends LejBaseActivity {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.lv_exam_objective)
    ListView lvExamObjective;

    @Override
    protected int initLayout() {
        return R.layout.activity_exam_objective;
    }

    @Override
    protected void initView() {
        tvPageTitle.setText("考试目标");
    }

    @Override
    protected void initData() {
        // TextUtils.equals handles a null extra, so any subject other than exactly "3", including
        // a missing one, falls back to the subject 2 list.
        int items = TextUtils.equals(getIntent().getStringExtra("subject"), "3") ? R.array.exam_objective_subject3 : R.array.exam_objective_subject2;
        // The platform's simple_list_item_1 row shows each string as a single line of text.
        lvExamObjective.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(items)));
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
