/*
 * Shows the icon-skill landing screen: a vertical list of four fixed categories, each with a
 * title, a count string and four drawable ids. Dagger injection wires the presenter, initView sets
 * a white status bar with dark text and returns the layout, and initData sets the page title and
 * builds the list. A tap on the first row opens ImageSkillChildFirstActivity with no extras. Any
 * other row opens ImageSkillChildSecondActivity with that row's skill name, which the next screen
 * uses to query its icons. No method here calls the injected presenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerImageSkillComponent;
import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconSkillBean;
import com.example.lejiaxueche.mvp.presenter.ImageSkillPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.IconSkillAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：图标技巧
 */

public class ImageSkillActivity extends BaseActivity<ImageSkillPresenter> implements ImageSkillContract.View {

    @BindView(R.id.rv_image_skills)
    RecyclerView rvImageSkills;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private IconSkillAdapter iconSkillAdapter;
    /**
     * Backs the adapter, and the click handler indexes this same list by row position, so the
     * order of the adds below decides which screen and name a tap produces.
     */
    private List<IconSkillBean> iconSkillBeans = new ArrayList<>();
    /**
     * Holds one list of four drawable ids per category, resIds1 for the first row through resIds4
     * for the fourth; each list is handed to its row's bean.
     */
    private List<Integer> resIds1 = new ArrayList<>();
    private List<Integer> resIds2 = new ArrayList<>();
    private List<Integer> resIds3 = new ArrayList<>();
    private List<Integer> resIds4 = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerImageSkillComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_image_skill; //返回页面布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("图标技巧");
        initAdapter();
    }

    /**
     * Runs from initData and must complete before any tap, because the listener reads
     * iconSkillBeans by position.
     */
    private void initAdapter() {
        resIds1.add(R.drawable.tb01_01);
        resIds1.add(R.drawable.tb01_02);
        resIds1.add(R.drawable.tb01_03);
        resIds1.add(R.drawable.tb01_04);
        resIds2.add(R.drawable.tb02_01);
        resIds2.add(R.drawable.tb02_02);
        resIds2.add(R.drawable.tb02_03);
        resIds2.add(R.drawable.tb02_04);
        resIds3.add(R.drawable.tb03_01);
        resIds3.add(R.drawable.tb03_02);
        resIds3.add(R.drawable.tb03_03);
        resIds3.add(R.drawable.tb03_04);
        resIds4.add(R.drawable.tb04_01);
        resIds4.add(R.drawable.tb04_02);
        resIds4.add(R.drawable.tb04_03);
        resIds4.add(R.drawable.tb04_04);
        // The middle argument is a plain string passed as given; the order of these four adds
        // fixes positions 0 to 3.
        iconSkillBeans.add(new IconSkillBean("交通标志大全", "563", resIds1));
        iconSkillBeans.add(new IconSkillBean("汽车仪表盘指示灯", "21", resIds2));
        iconSkillBeans.add(new IconSkillBean("车内功能按键", "6", resIds3));
        iconSkillBeans.add(new IconSkillBean("交通事故图解", "35", resIds4));
        iconSkillAdapter = new IconSkillAdapter(ImageSkillActivity.this, iconSkillBeans);
        rvImageSkills.setLayoutManager(new LinearLayoutManager(ImageSkillActivity.this, LinearLayoutManager.VERTICAL, false));
        // GridItemDecoration gets the vertical orientation to match the LinearLayoutManager set
        // just above.
        rvImageSkills.addItemDecoration(new GridItemDecoration(ImageSkillActivity.this, LinearLayoutManager.VERTICAL));
        rvImageSkills.setAdapter(iconSkillAdapter);

        iconSkillAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 is "交通标志大全", which has its own screen, while positions 1 to 3 share
                // ImageSkillChildSecondActivity. Example: tapping position 2 sends skill_name
                // "车内功能按键".
                if (position == 0) {
                    Intent toImageSkillChildFirstActivity = new Intent(ImageSkillActivity.this, ImageSkillChildFirstActivity.class);
                    launchActivity(toImageSkillChildFirstActivity);
                } else {
                    Intent toImageSkillChildSecondActivity = new Intent(ImageSkillActivity.this, ImageSkillChildSecondActivity.class);
                    // The key "skill_name" is the one ImageSkillChildSecondActivity reads back
                    // from its intent.
                    toImageSkillChildSecondActivity.putExtra("skill_name", iconSkillBeans.get(position).getSkillName());
                    launchActivity(toImageSkillChildSecondActivity);
                }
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
        // checkNotNull throws on a null message, so no toast is attempted with null.
        Preconditions.checkNotNull(message);
        ToastUtil.show(ImageSkillActivity.this, message);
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
     * The back area in the toolbar finishes the screen through killMyself, the same path the
     * contract exposes.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        killMyself();
    }
}
