/*
 * Shows one of two point histories for the stored user as a plain list of text lines. initData
 * reads the menuIndex extra, sets the matching title and asks the presenter for that history. The
 * presenter answers through one of the two callbacks, which turns each record into one formatted
 * line and passes the lines to showLines for display.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.di.component.DaggerExchangeRecordComponent;
import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.example.lejiaxueche.mvp.presenter.ExchangeRecordPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * menuIndex "1": my exchanges of points for goods; "2": the points bill.
 */
public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.View {
    /**
     * The page title also works as the back control, through the click handler below.
     */
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExchangeRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The request carries only the user's openid, read from preferences with a fixed fallback
        // when none is stored.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        // Only the exact extra "1" selects the exchange history. A missing extra or any other
        // value falls through to the points bill. TextUtils.equals also accepts a null extra
        // without throwing.
        if (TextUtils.equals(getIntent().getStringExtra("menuIndex"), "1")) {
            tvPageTitle.setText("兑换记录");
            mPresenter.getExchangeRecord(CommonUtil.toRequestBody(true, map));
        } else {
            tvPageTitle.setText("积分账单");
            mPresenter.getIntegralBill(CommonUtil.toRequestBody(true, map));
        }
    }

    @Override
    public void onGetExchangeRecord(List<ExchangeRecordBean> exchangeRecordBeans) {
        List<String> lines = new ArrayList<>();
        for (ExchangeRecordBean bean : exchangeRecordBeans) {
            // Each line joins the time, the goods name and the points spent, separated by two
            // spaces.
            lines.add(bean.getCreateTime() + "  " + bean.getSalesName() + "  " + bean.getPointValue() + "积分");
        }
        showLines(lines);
    }

    @Override
    public void onGetIntegralBill(List<IntegralBillBean> integralBillBeans) {
        List<String> lines = new ArrayList<>();
        for (IntegralBillBean bean : integralBillBeans) {
            // A positive value gets an explicit plus sign. A negative value already prints its
            // minus, and zero prints with no sign. For example 20 shows "+20" and -15 shows "-15".
            lines.add(bean.getCreateTime() + "  " + bean.getRemarks() + "  " + (bean.getPointValue() > 0 ? "+" : "") + bean.getPointValue());
        }
        showLines(lines);
    }

    /**
     * Sets a new layout manager and a new adapter on every call, so the list shows only the latest
     * lines instead of adding to earlier ones.
     */
    private void showLines(List<String> lines) {
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_center_string, lines) {
            @Override
            protected void convert(BaseViewHolder holder, String line) {
                holder.setText(R.id.tv_content, line);
            }
        });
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

    /**
     * Messages appear as a snackbar rather than a toast.
     */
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
}
