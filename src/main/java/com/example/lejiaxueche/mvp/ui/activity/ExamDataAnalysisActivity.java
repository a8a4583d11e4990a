package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

public class ExamDataAnalysisActivity extends LejBaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.activity_exam_data_analysis;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
