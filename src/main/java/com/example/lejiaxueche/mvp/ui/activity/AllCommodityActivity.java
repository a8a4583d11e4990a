/*
 * Lists all commodities in a two-column grid. initData sets the title and toolbar colour, then
 * requests the list using the stored open id. onGetCommodity receives the list, builds a
 * CommodityAdapter over it, and opens CommodityActivity with the tapped item's id. The loading
 * callbacks do nothing, messages appear as snackbars, and the title label closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.di.component.DaggerAllCommodityComponent;
import com.example.lejiaxueche.mvp.contract.AllCommodityContract;
import com.example.lejiaxueche.mvp.presenter.AllCommodityPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommodityAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCommodityActivity extends BaseActivity<AllCommodityPresenter> implements AllCommodityContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_all_commodity)
    RecyclerView rvAllCommodity;

    /**
     * Both are reused on every use and cleared first, so keys from an earlier request or click do
     * not carry over.
     */
    private Map<String, Object> map = new HashMap<>();
    private Bundle bundle = new Bundle();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAllCommodityComponent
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
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_all_commodity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("全部商品");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        initAllCommodity();
    }

    /**
     * get commodity info
     */
    private void initAllCommodity() {
        map.clear();
        // If no open id is stored, "123456" is sent.
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        mPresenter.getCommodity(CommonUtil.toRequestBody(true, map));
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
    public void onGetCommodity(List<CommodityBean> commodityBeans) {
        // Each call builds a new adapter and layout manager, replacing whatever list was shown
        // before.
        CommodityAdapter commodityAdapter = new CommodityAdapter(this, commodityBeans);
        rvAllCommodity.setLayoutManager(new GridLayoutManager(this, 2));
        rvAllCommodity.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the same list that was handed to the adapter, so the id
                // matches the tapped cell.
                bundle.clear();
                bundle.putString("commodity_id", commodityBeans.get(position).getId());
                Intent intentCommodity = new Intent(AllCommodityActivity.this, CommodityActivity.class);
                intentCommodity.putExtras(bundle);
                // The commodity_id travels in the intent extras set just above.
                startActivity(intentCommodity, bundle);


            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has set up the activity.
        ButterKnife.bind(this);
    }

    /**
     * The page-title label acts as the back control and finishes the activity.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
