/*
 * Lists the coupons the caller passes in, without any network request. The serialized couponList
 * extra is cast back to a list of CouponListBean and handed to CouponListAdapter with the
 * item_coupon row layout. Tapping the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.ui.adapter.CouponListAdapter;

import java.util.List;

/**
 * My coupons, handed over in the couponList extra (type "2": shown only, none is chosen).
 */
public class CouponListActivity extends LejBaseActivity {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    @Override
    protected int initLayout() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initView() {
        tvPageTitle.setText("我的优惠券");
    }

    /**
     * getSerializableExtra returns a plain Serializable, so the cast to a typed list is unchecked.
     * It holds as long as the caller puts a list of CouponListBean under couponList.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        List<CouponListBean> couponList = (List<CouponListBean>) getIntent().getSerializableExtra("couponList");
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(new CouponListAdapter(this, R.layout.item_coupon, couponList));
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
