/*
 * Static about screen: initView shows the back label and title, then initData fills the app name
 * from resources and the version from CommonUtil.getVersionName.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.utils.CommonUtil;

/**
 * 关于我们: the app's name and version.
 */
public class AboutAppActivity extends LejBaseActivity {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int initLayout() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initView() {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("关于我们");
    }

    @Override
    protected void initData() {
        tvAppName.setText(R.string.app_name);
        // The version is prefixed with a V, so a version name of 2.1.0 shows as 版本号：V2.1.0.
        tvVersion.setText("版本号：V" + CommonUtil.getVersionName(this));
    }

    /**
     * Tapping the back label closes the screen.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
