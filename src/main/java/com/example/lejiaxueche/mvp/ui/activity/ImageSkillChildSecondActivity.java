/*
 * Lists the icons of one category in a two-column grid, using the category name passed in the
 * "skill_name" extra. initData sets the toolbar texts and background, reads the extra and asks the
 * presenter to query the icons. The result comes back through onQueryIconExrInfo, which builds the
 * grid and its click handler. A tap opens ImageSkillChildThirdActivity with that icon's name,
 * description and picture path as extras. The request map and skillName are fields shared between
 * initData and the request helper.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerImageSkillChildSecondComponent;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
import com.example.lejiaxueche.mvp.presenter.ImageSkillChildSecondPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.IconSkillGridAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSkillChildSecondActivity extends BaseActivity<ImageSkillChildSecondPresenter> implements ImageSkillChildSecondContract.View {

    @BindView(R.id.rv_child_second)
    RecyclerView rvChildSecond;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private IconSkillGridAdapter iconSkillGridAdapter;
    /**
     * Stays null when the launching intent carries no "skill_name" extra.
     */
    private String skillName;
    /**
     * Request body fields. Only the "name" key is ever put, so a repeated put overwrites it rather
     * than adding an entry.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerImageSkillChildSecondComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_image_skill_child_second; //返回页面布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("乐驾学车");
        // The page title view is made visible here, though this class never sets its text.
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(ImageSkillChildSecondActivity.this, R.color.white));
        // The extra is read twice, once to test for null and once to store it, so a missing extra
        // leaves skillName as it was.
        if (getIntent().getStringExtra("skill_name") != null) {
            skillName = getIntent().getStringExtra("skill_name");
        }
        getIconListExtraInfo();
    }

    /**
     * Sends whatever skillName holds, null included, as the "name" field. The result arrives later
     * in onQueryIconExrInfo, not as a return value.
     */
    private void getIconListExtraInfo() {
        map.put("name", skillName);
        mPresenter.queryIconExrInfo(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.show(ImageSkillChildSecondActivity.this, message);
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
     * Builds a fresh adapter on every call, so a repeated result replaces the grid instead of
     * adding to it.
     */
    @Override
    public void onQueryIconExrInfo(final List<IconListExtraBean> iconListExtraBeans) {
        iconSkillGridAdapter = new IconSkillGridAdapter(ImageSkillChildSecondActivity.this, iconListExtraBeans);
        // With span count 2, position p sits in row p / 2 and column p % 2. Position 3 is row 1,
        // column 1: the right cell of the second row.
        rvChildSecond.setLayoutManager(new GridLayoutManager(ImageSkillChildSecondActivity.this, 2));
        rvChildSecond.setAdapter(iconSkillGridAdapter);

        // The list is final so this listener can capture it, and positions index the same list the
        // adapter displays.
        iconSkillGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent toImageSkillChildThirdActivity = new Intent(ImageSkillChildSecondActivity.this, ImageSkillChildThirdActivity.class);
                // Every extra comes from the bean at the tapped position, so the name, description
                // and picture always belong to the same icon.
                toImageSkillChildThirdActivity.putExtra("skill_name", iconListExtraBeans.get(position).getIcon_name());
                toImageSkillChildThirdActivity.putExtra("skill_desc", iconListExtraBeans.get(position).getIcon_des());
                toImageSkillChildThirdActivity.putExtra("skill_icon", iconListExtraBeans.get(position).getPicture_path());
                launchActivity(toImageSkillChildThirdActivity);
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        killMyself();
    }
}
