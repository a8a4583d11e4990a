/*
 * Shows a privacy-policy screen with a white toolbar, the title text and the policy itself loaded
 * with Glide as one remote image. initData does nothing, and tapping the page-title label finishes
 * the activity.
 */
package com.example.lejiaxueche.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.jess.arms.utils.ArmsUtils;

public class SecretPolicyActivity extends LejBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_policy)
    ImageView ivPolicy;

    @Override
    protected int initLayout() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initView() {

        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        // tv_page_title is made visible here because its click handler below is the way back out
        // of the screen.
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("隐私政策");

        // The policy content is a server-hosted picture, so changing the text needs no app change.
        Glide.with(this).load("https://api.app-host.example/app/stu/app_policy.jpg").into(ivPolicy);

    }

    @Override
    protected void initData() {

    }



    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
