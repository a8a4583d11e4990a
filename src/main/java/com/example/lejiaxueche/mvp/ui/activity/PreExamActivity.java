package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

public class PreExamActivity extends LejBaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.activity_pre_exam;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
