/*
 * Shows the user's points balance and a preview of goods that can be redeemed. The balance comes
 * in as the "integral" intent extra and is shown with the number enlarged. The goods list is
 * requested through the presenter with the stored openid. onGetCommodity then shows at most six
 * goods in a two-column grid, and tapping one opens CommodityActivity. onViewClicked sends the
 * header, record and earn entries to other screens and answers the three game entries with a
 * placeholder toast.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyIntegralComponent;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.example.lejiaxueche.mvp.presenter.MyIntegralPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommodityAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIntegralActivity extends BaseActivity<MyIntegralPresenter> implements MyIntegralContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_watch_all)
    TextView tvWatchAll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_earn_integral)
    Button btnEarnIntegral;
    @BindView(R.id.rl_my_exchange)
    RelativeLayout rlMyExchange;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.rl_my_bill)
    RelativeLayout rlMyBill;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_lottery)
    TextView tvLottery;
    @BindView(R.id.tv_smash)
    TextView tvSmash;
    @BindView(R.id.tv_turntable)
    TextView tvTurntable;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;

    /**
     * initCommodity clears and refills these request parameters on each call, so no earlier key is
     * sent again.
     */
    private Map<String,Object> map = new HashMap<>();
    private String integral;
    private CommodityAdapter commodityAdapter;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyIntegralComponent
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
        return R.layout.activity_my_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("我的积分");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        // getStringExtra returns null when the extra is missing; the concatenation in
        // initMyIntegral then turns it into the text "null", which is shown enlarged.
        integral = getIntent().getStringExtra("integral");
        initMyIntegral(integral);
        initCommodity();
    }

    /**
     * 初始化我的积分
     */
    private void initMyIntegral(String integral) {
        String myIntegral = integral + "积分";//拼接字符串
        SpannableString spannableString = new SpannableString( myIntegral);//创建spannable对象

        RelativeSizeSpan span = new RelativeSizeSpan(2f);//2f表示两倍，默认为1.0f
        // Example: "120" becomes "120积分", length 5, so the span covers indices 0 to 3, only the
        // digits; the last two characters keep normal size.
        spannableString.setSpan( span,0,myIntegral.length() -2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);////设置字体大小

        tvIntegral.setText(spannableString);
    }

    private void initCommodity() {
        map.clear();
        // If no "open_id" is stored, the default given here is used; CommonUtil.toRequestBody
        // turns the map into the body the presenter sends.
        map.put("openid",SPUtils.getString(this,"open_id","123456"));
        mPresenter.getCommodity(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onGetCommodity(List<CommodityBean> commodityBeans){
        if (commodityBeans.size()>6){
            commodityAdapter = new CommodityAdapter(this,commodityBeans.subList(0,6));
        }else {
            commodityAdapter = new CommodityAdapter(this,commodityBeans);
        }
        rvCommodity.setLayoutManager(new GridLayoutManager(this,2));
        rvCommodity.setAdapter(commodityAdapter);
        //item的点击事件
        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            // 将商品id带入下个跳转的页面
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's own data, which is the capped list, so the id
                // sent as "commodity_id" matches the tapped cell.
                Intent intentCommodity = new Intent(MyIntegralActivity.this, CommodityActivity.class);
                intentCommodity.putExtra("commodity_id",commodityAdapter.getData().get(position).getId());
                launchActivity(intentCommodity);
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
        Preconditions.checkNotNull(message);
        // Messages here show as a snackbar through ArmsUtils, not as a toast.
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
        // After the base onCreate, binds the @BindView fields and @OnClick handlers to this
        // activity.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_page_title, R.id.tv_watch_all, R.id.btn_earn_integral, R.id.rl_my_exchange, R.id.rl_my_bill, R.id.tv_lottery, R.id.tv_smash, R.id.tv_turntable})
    public void onViewClicked(View view) {
        // Tapping the page title closes the screen. Both record rows open ExchangeRecordActivity
        // and differ only in the "menuIndex" string extra: "1" from the exchange row, "2" from the
        // bill row.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_watch_all:
                launchActivity(new Intent(this,AllCommodityActivity.class));
                break;
            case R.id.btn_earn_integral:
                launchActivity(new Intent(this,EarnIntegralActivity.class));
                break;
            case R.id.rl_my_exchange:
                Intent intentMyExchange = new Intent(this, ExchangeRecordActivity.class);
                intentMyExchange.putExtra("menuIndex","1");
                launchActivity(intentMyExchange);
                break;
            case R.id.rl_my_bill:
                Intent intentMyBill = new Intent(this, ExchangeRecordActivity.class);
                intentMyBill.putExtra("menuIndex","2");
                launchActivity(intentMyBill);
                break;
            case R.id.tv_lottery:
                ToastUtil.normal(this,"敬请期待~");
                break;
            case R.id.tv_smash:
                ToastUtil.normal(this,"敬请期待~");
                break;
            case R.id.tv_turntable:
                ToastUtil.normal(this,"敬请期待~");
                break;
        }
    }
}
