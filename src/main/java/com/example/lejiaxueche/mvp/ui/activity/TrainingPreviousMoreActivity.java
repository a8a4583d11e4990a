/*
 * Serves two lists on one screen, chosen by the string extra "position". "0" shows promotional
 * advertisements, and any other value shows past review posts. Each branch sets the page title and
 * puts its own parameters into the shared map before calling the presenter. The result comes back
 * through onGetAdvertisement or onGetPreviousReview, and both callbacks set up the same
 * RecyclerView with their own adapter. Tapping a review entry opens either WebActivity or
 * TrainingReviewActivity, depending on whether the entry carries post content.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.di.component.DaggerTrainingPreviousMoreComponent;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.example.lejiaxueche.mvp.presenter.TrainingPreviousMorePresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.AdvertisementAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.PreviousReviewAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingPreviousMoreActivity extends BaseActivity<TrainingPreviousMorePresenter> implements TrainingPreviousMoreContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_previous_review)
    RecyclerView rvPreviousReview;
    /**
     * Request parameters shared by both loaders. Each loader clears the map first, so keys from
     * one request never reach the other.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTrainingPreviousMoreComponent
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
        return R.layout.activity_training_previous_more;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller has to supply the "position" extra, because equals is called on it directly.
        // Only the exact string "0" selects advertisements; "1", "00" or any other value selects
        // the review list.
        if (getIntent().getStringExtra("position").equals("0")) {
            initAdvertisement();
            tvPageTitle.setText("优惠专区");
        } else {
            tvPageTitle.setText("往期回顾");
            initPrevious();
        }

    }

    private void initAdvertisement() {
        // Clearing first keeps the limit and page keys of a review request out of the
        // advertisement query.
        map.clear();
        map.put("productType", 8);
        mPresenter.getAdvertisement(map);
    }

    @Override
    public void onGetAdvertisement(List<AdvertisementBean> advertisementBeans) {
        // The layout manager is set inside the callback, so the RecyclerView has none until the
        // advertisement data arrives.
        rvPreviousReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AdvertisementAdapter advertisementAdapter = new AdvertisementAdapter(this, advertisementBeans);
        rvPreviousReview.setAdapter(advertisementAdapter);
        advertisementAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    private void initPrevious() {
        // Clearing first keeps productType out of the review query.
        map.clear();
        // Asks for page 1 with a limit of 100. No later page is requested here, so at most 100
        // reviews are listed, assuming the server honours the limit.
        map.put("limit", 100);
        map.put("page", 1);
        mPresenter.getPreviousReview(map);
    }

    @Override
    public void onGetPreviousReview(List<PreviousReviewBean> previousReviewBeans) {
        // Same RecyclerView as the advertisement branch. Only one branch runs per screen, so just
        // one adapter is attached.
        rvPreviousReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        PreviousReviewAdapter previousReviewAdapter = new PreviousReviewAdapter(this, R.layout.item_previous_review_all, previousReviewBeans);
        previousReviewAdapter.setPosition(1);
        rvPreviousReview.setAdapter(previousReviewAdapter);
        previousReviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An entry with postContent opens in WebActivity as inline HTML (is_url false). An
                // entry without it (null or empty) opens TrainingReviewActivity by its productId.
                if (previousReviewAdapter.getData().get(position).getPostContent() != null && !previousReviewAdapter.getData().get(position).getPostContent().isEmpty()) {
                    Intent intent = new Intent(TrainingPreviousMoreActivity.this, WebActivity.class);
                    // The post's HTML text itself travels in the intent, rather than an address
                    // WebActivity would load.
                    intent.putExtra("data_html", previousReviewAdapter.getData().get(position).getPostContent());
                    intent.putExtra("is_url", false);
                    intent.putExtra("title", "乐驾学车");
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(TrainingPreviousMoreActivity.this, TrainingReviewActivity.class);
                    // Entries without post content are opened by their productId alone, and
                    // TrainingReviewActivity receives nothing else.
                    intent.putExtra("productId", previousReviewAdapter.getData().get(position).getProductId());
                    launchActivity(intent);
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
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Rejects a null intent before ArmsUtils starts it.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the title click handler after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
