/*
 * Shows one icon's picture, name and description. All three are read from the intent extras
 * skill_icon, skill_name and skill_desc. The name and description go straight into text views, and
 * Glide loads the icon string into the image view.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

/**
 * One icon: its picture, name and description, as the icon grid passes them.
 */
public class ImageSkillChildThirdActivity extends LejBaseActivity {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_skill_icon)
    ImageView ivSkillIcon;
    @BindView(R.id.tv_skill_name)
    TextView tvSkillName;
    @BindView(R.id.tv_skill_desc)
    TextView tvSkillDesc;

    @Override
    protected int initLayout() {
        return R.layout.activity_image_skill_child_third;
    }

    @Override
    protected void initView() {
        tvPageTitle.setText("图标详情");
    }

    @Override
    protected void initData() {
        tvSkillName.setText(getIntent().getStringExtra("skill_name"));
        tvSkillDesc.setText(getIntent().getStringExtra("skill_desc"));
        // The load is tied to this activity through Glide.with(this).
        Glide.with(this).load(getIntent().getStringExtra("skill_icon")).into(ivSkillIcon);
    }

    /**
     * The back row closes the page.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
