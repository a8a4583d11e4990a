package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

public class ErrorTopicCollectActivity extends LejBaseActivity {
    @Override
    protected int initLayout() {
        return R.layout.activity_error_topic_collect;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
