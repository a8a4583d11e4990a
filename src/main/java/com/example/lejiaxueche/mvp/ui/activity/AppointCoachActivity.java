package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

public class AppointCoachActivity extends LejBaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.activity_appoint_coach;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
