/*
 * Shows a vertical list of coaches. initData attaches an empty CoachAdapter to the RecyclerView,
 * then sends the user's openid and the stored longitude and latitude to the presenter. The reply
 * comes back through onGetCoachList, which hands the list to the adapter. Loading callbacks do
 * nothing, messages appear as toasts, and tapping the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerCoachComponent;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.example.lejiaxueche.mvp.presenter.CoachPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CoachAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找教练: the coach ranking near the user.
 */
public class CoachActivity extends BaseActivity<CoachPresenter> implements CoachContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coach)
    RecyclerView rvCoach;

    /**
     * Created in initData with no items before the request goes out, so a reply always finds an
     * adapter already attached to the RecyclerView.
     */
    private CoachAdapter<CoachBean> coachAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app-wide AppComponent and this view, and inject
        // fills mPresenter, which initData then uses.
        DaggerCoachComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // ButterKnife binds the fields above to views in this layout, so every bound id must exist
        // in it.
        return R.layout.activity_coach;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("找教练");
        coachAdapter = new CoachAdapter<>(this, R.layout.item_coach, null);
        rvCoach.setLayoutManager(new LinearLayoutManager(this));
        rvCoach.setAdapter(coachAdapter);

        // SharedPreferences gives a fixed default openid and empty longitude and latitude when
        // nothing is saved, so the request is sent even without a stored location.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("longitude", SPUtils.getString(this, "lon", ""));
        map.put("latitude", SPUtils.getString(this, "lat", ""));
        // CommonUtil.toRequestBody wraps the map as the request body, and the presenter's answer
        // arrives in onGetCoachList.
        mPresenter.getCoachList(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetCoachList(List<CoachBean> coachBeans) {
        // Replaces whatever the adapter held with the list from this reply, so nothing is appended
        // to older items.
        coachAdapter.setList(coachBeans);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
