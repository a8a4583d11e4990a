/*
 * Shows the detail entries of one fail point. initData takes the subject and deductId extras set
 * by the list screen and sends one request through the injected presenter. onGetFailPoint fills a
 * vertical list with the returned entries, and tapping the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.di.component.DaggerFailPointContentComponent;
import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.example.lejiaxueche.mvp.presenter.FailPointContentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.FailPointContentAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FailPointContentActivity extends BaseActivity<FailPointContentPresenter> implements FailPointContentContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_fail_point_content)
    RecyclerView rvFailPointContent;
    /**
     * Request map; it is cleared before being filled so only the current keys are sent.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, used by initFailPointContent, with this activity as the contract
        // view.
        DaggerFailPointContentComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_fail_point_content;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("易挂考点详情");
        String subject;
        String deductId;

        // Must be launched with extras, as FailPointActivity does; a key missing from them comes
        // back as null.
        Bundle bundle = getIntent().getExtras();
        subject = bundle.getString("subject");
        deductId = bundle.getString("deductId");
        initFailPointContent(deductId, subject);
    }

    private void initFailPointContent(String deductId, String subject) {
        //如果是科目二，科目三 调用的同一个接口
        if (TextUtils.equals(subject, "2")) {
            map.clear();
            map.put("deductId", deductId);
            map.put("subject", 2);
            // Page 1 with limit 100 in a single request; no further pages are loaded.
            map.put("pageNum", 1);
            map.put("limit", 100);
            // The answer arrives in onGetFailPoint.
            mPresenter.getFailPoint(CommonUtil.toRequestBody(true, map));
        } else {
            map.clear();
            map.put("deductId", deductId);
            map.put("subject", 3);
            map.put("pageNum", 1);
            map.put("limit", 100);
            mPresenter.getFailPoint(CommonUtil.toRequestBody(true, map));
        }
    }

    @Override
    public void onGetFailPoint(List<FailPointContentBean> failPointContentBeanList) {
        // A new adapter and vertical layout manager are set on each response, replacing what was
        // shown.
        FailPointContentAdapter failPointContentAdapter = new FailPointContentAdapter(this, failPointContentBeanList);
        rvFailPointContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFailPointContent.setAdapter(failPointContentAdapter);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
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
        // Binds the view fields and the title click handler to this activity's views.
        ButterKnife.bind(this);
    }
    /**
     * Tapping the page title finishes the activity, acting as back.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
