/*
 * Shows the detail page for one teaching-program item. The item's index arrives as the string
 * extra "position" and is parsed to an int. That int selects one entry of the "result" array in
 * the teachingprogram.txt JSON, read through GetJsonUtils. The entry fills the title, picture,
 * description and prompt views, and its "stepList" becomes the rows of a vertical RecyclerView
 * through TeachingProgramAdapter. setupActivityComponent builds the Dagger component from the app
 * component and this view, and tapping the page title finishes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TeachingProgramBean;
import com.example.lejiaxueche.app.utils.GetJsonUtils;
import com.example.lejiaxueche.di.component.DaggerTeachingContentComponent;
import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.example.lejiaxueche.mvp.presenter.TeachingContentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.TeachingProgramAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TeachingContentActivity extends BaseActivity<TeachingContentPresenter> implements TeachingContentContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_safety_belt_title)
    TextView tvSafetyBeltTitle;
    @BindView(R.id.iv_safety_belt_titlePic)
    ImageView ivSafetyBeltTitlePic;
    @BindView(R.id.tv_safety_belt_titleDesc)
    TextView tvSafetyBeltTitleDesc;

    @BindView(R.id.rv_step)
    RecyclerView rvStep;

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Collects the step rows built in initTitle. This same list instance is handed to
     * TeachingProgramAdapter, so the adapter shows whatever the list holds.
     */
    private List<TeachingProgramBean.StepListBean> stepListBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeachingContentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_teaching_content;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("乐驾学车");
        // Without the extra, no content is loaded and only the page title is set. A value that is
        // not a decimal integer makes Integer.parseInt in initContent throw NumberFormatException.
        if (getIntent().getStringExtra("position") != null) {
            initContent(getIntent().getStringExtra("position"));
        }
    }

    private void initContent(String position) {
        initTitle(Integer.parseInt(position));
    }

    private void initTitle(int position) {
        // The JSON text is read and parsed again on every call. The "result" array is indexed by
        // the position sent from the menu screen, so "2" selects result[2].
        JSONObject jsonObject = JSONObject.parseObject(GetJsonUtils.getJson("teachingprogram.txt", this));
        JSONArray result = jsonObject.getJSONArray("result");
        // The bounds cover exactly one index, position itself, so the body runs once per call.
        for (int i = position; i < position + 1; i++) {
            JSONObject itemObject = result.getJSONObject(i);
            // A fixed suffix is appended to the entry's "title". The "titlePic" value is what
            // Glide loads into the header image.
            tvSafetyBeltTitle.setText(itemObject.getString("title") + "注意事项");
            Glide.with(this).load(itemObject.getString("titlePic")).into(ivSafetyBeltTitlePic);
            tvSafetyBeltTitleDesc.setText(itemObject.getString("titleDesc"));
            tvPrompt.setText(itemObject.getString("prompt"));
            rvStep.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Each stepList object is copied into a StepListBean that holds only its stepDesc and
            // stepPic. Rows are added in array order, so the on-screen order matches the JSON.
            for (int j = 0; j < itemObject.getJSONArray("stepList").size(); j++) {
                JSONObject stepJsonObject = itemObject.getJSONArray("stepList").getJSONObject(j);
                TeachingProgramBean.StepListBean bean = new TeachingProgramBean.StepListBean();
                String stepDesc = stepJsonObject.getString("stepDesc");
                String stepPic = stepJsonObject.getString("stepPic");
                bean.setStepPic(stepPic);
                bean.setStepDesc(stepDesc);
                stepListBeans.add(bean);
            }
            // The adapter is created after the list is filled, so its first layout already
            // includes every step.
            TeachingProgramAdapter teachingProgramAdapter = new TeachingProgramAdapter(this, stepListBeans);
            rvStep.setAdapter(teachingProgramAdapter);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate returns. It attaches the @BindView fields and
        // the title click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
