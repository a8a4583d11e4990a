/*
 * Handles sign-up and payment for a long-distance training course. Fees for four licence and
 * subject options arrive as extras, and the radio group copies the chosen one into fee. Coupons
 * load at start, sponsors load on demand, and the licence photo is picked, compressed and
 * uploaded. fee, coupon, sponsor and driverLicence are the shared state: total() derives the price
 * from fee minus the coupon, and payOrder sends everything to TrainingSignUpPresenter. The payment
 * reply starts either the Alipay or the WeChat client, and the Alipay outcome comes back through
 * mHandler.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerTrainingSignUpComponent;
import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.example.lejiaxueche.mvp.presenter.TrainingSignUpPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CouponListAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.PayDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SponsorDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * 长途拉练报名: licence type and fee, driving-licence photo, coupon, sponsor, then payment.
 */
public class TrainingSignUpActivity extends BaseActivity<TrainingSignUpPresenter> implements TrainingSignUpContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_class)
    RadioGroup rgClass;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Product id from the caller, sent unchanged with the order.
     */
    private String productId;
    /**
     * The fee extra for the checked radio button. It is null until a button is checked, and both
     * the price display and payment wait for it.
     */
    private String fee;
    /**
     * URL of the uploaded licence photo. Only onUploadOnlyImagesSuccess sets it, and it is
     * required before paying.
     */
    private String driverLicence;
    /**
     * The ticked coupon, or null; total() subtracts its money.
     */
    private CouponListBean coupon;
    /**
     * Name picked from the sponsor list. It stays null when none is picked and is then sent as
     * null.
     */
    private String sponsor;
    private List<String> sponsors = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    /**
     * One map is reused for the coupon query and for the order, so each use clears it first.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Bound to the main looper, so the Alipay result made on a worker thread reaches the toast and
     * finish calls on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        // Only result status "9000" is treated as success. Every other status shows 支付失败 and keeps
        // the screen open.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            showMessage("支付成功");
            killMyself();
        } else {
            showMessage("支付失败");
        }
        return true;
    });

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTrainingSignUpComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_training_sign_up;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("拉练报名");
        productId = getIntent().getStringExtra("productId");
        ((TextView) findViewById(R.id.rb_c1_two)).setText("C1科二 ¥" + getIntent().getStringExtra("C1TwoFee"));
        ((TextView) findViewById(R.id.rb_c1_three)).setText("C1科三 ¥" + getIntent().getStringExtra("C1ThreeFee"));
        ((TextView) findViewById(R.id.rb_c2_two)).setText("C2科二 ¥" + getIntent().getStringExtra("C2TwoFee"));
        ((TextView) findViewById(R.id.rb_c2_three)).setText("C2科三 ¥" + getIntent().getStringExtra("C2ThreeFee"));
        rgClass.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button to its extra key; any id other than the first three falls
            // through to C2ThreeFee.
            fee = getIntent().getStringExtra(checkedId == R.id.rb_c1_two ? "C1TwoFee" : checkedId == R.id.rb_c1_three ? "C1ThreeFee"
                    : checkedId == R.id.rb_c2_two ? "C2TwoFee" : "C2ThreeFee");
            // Recomputes the price now that a fee exists, taking any coupon already chosen into
            // account.
            showTotal();
        });

        couponListAdapter = new CouponListAdapter(this, R.layout.item_coupon_list, null);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponListAdapter);
        couponListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A second tap on the chosen coupon drops it; the chosen one is ticked.
            CouponListBean tapped = couponListAdapter.getData().get(position);
            if (coupon != null) coupon.setSelected(false);
            coupon = coupon == tapped ? null : tapped;
            if (coupon != null) coupon.setSelected(true);
            // Position -1 marks no row as chosen after a coupon is dropped.
            couponListAdapter.setPos(coupon == null ? -1 : position);
            showTotal();
        });
        // Clearing here limits the first request to openid and couponStatus.
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("couponStatus", 1);
        mPresenter.getTrainingCoupons(CommonUtil.toRequestBody(true, map));
    }

    private String total() {
        // The fee is parsed as a double, the coupon value is subtracted, and a negative result is
        // clamped to 0 before rounding at scale 2. Fee 300 with a 50 coupon gives 250, while a 350
        // coupon gives 0 instead of -50.
        return BigDecimalUtils.roundByScale(Math.max(0, BigDecimalUtils.subtract(Double.parseDouble(fee), coupon == null ? 0 : coupon.getCouponMoney())), 2);
    }

    private void showTotal() {
        // total() parses fee, so nothing is shown until a fee is chosen; Double.parseDouble(null)
        // would throw.
        if (fee != null) {
            tvTotalPrice.setText("¥" + total());
        }
    }

    @Override
    public void onGetTrainingCoupons(List<CouponListBean> couponList) {
        // setList replaces the whole coupon list.
        couponListAdapter.setList(couponList);
    }

    @Override
    public void onUploadOnlyImagesSuccess(String imgUrl) {
        driverLicence = imgUrl;
        // Glide loads the uploaded image from the returned URL into the licence view.
        Glide.with(this).load(imgUrl).into(ivLicence);
    }

    @Override
    public void onGetSponsor(List<SponsorBean> sponsorBeans) {
        // Cleared so that repeated taps on the sponsor field do not pile up names.
        sponsors.clear();
        for (SponsorBean sponsorBean : sponsorBeans) {
            sponsors.add(sponsorBean.getName());
        }
        // A new dialog is built and shown for each reply.
        new XPopup.Builder(this).asCustom(new SponsorDialog(this, sponsors)).show();
    }

    /**
     * The sponsor picked in SponsorDialog.
     */
    @Subscriber
    public void onEvent(Object event) {
        // Only CommonStringEvent with type 0 is used; any other event reaching this subscriber is
        // ignored.
        if (event instanceof CommonStringEvent && ((CommonStringEvent) event).type == 0) {
            sponsor = ((CommonStringEvent) event).value;
            tvSponsor.setText(sponsor);
        }
    }

    @OnClick({R.id.tv_page_title, R.id.iv_licence, R.id.tv_sponsor, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.iv_licence:
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)
                        .needCrop(false)
                        .needCamera(false)
                        .maxNum(1)
                        .title("驾驶证")
                        .titleColor(Color.WHITE)
                        .build();
                // Request code 1001 is the one onActivityResult matches.
                ISNav.getInstance().toListActivity(this, config, 1001);
                break;
            case R.id.tv_sponsor:
                // Sponsors are fetched on every tap with no parameters; the dialog opens when the
                // reply arrives.
                mPresenter.getSponsor(new HashMap<>());
                break;
            case R.id.btn_pay:
                // Coupon and sponsor are optional; fee and licence photo are required before the
                // pay dialog opens.
                if (fee == null) {
                    showMessage("请选择报名类型");
                } else if (driverLicence == null) {
                    showMessage("请上传驾驶证照片");
                } else {
                    // PayDialog calls back with the chosen pay way. It is destroyed on dismiss, so
                    // each tap builds a new one.
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new PayDialog(this, payWay -> payOrder(payWay)))
                            .show();
                }
                break;
        }
    }

    private void payOrder(int payWay) {
        // Removes the coupon query keys so only order fields are sent.
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("productId", productId);
        // The amount is recomputed here from the current fee and coupon, so it matches the total
        // on screen.
        map.put("orderAmount", total());
        // payWay 1 selects wxpay_app; any other value selects alipay_app.
        map.put("payWay", payWay == 1 ? "wxpay_app" : "alipay_app");
        map.put("driverLicence", driverLicence);
        // Null when no coupon is chosen.
        map.put("couponDetailId", coupon == null ? null : coupon.getCouponDetailId());
        map.put("sponsor", sponsor);
        mPresenter.payOrder(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetPayResult(Object payResult) {
        // The reply is serialized and parsed back into a fastjson JSONObject, so its fields can be
        // read by name whatever the reply's type.
        JSONObject params = JSONObject.parseObject(JSON.toJSONString(payResult));
        // An orderStr key selects Alipay; otherwise the reply is read as WeChat payment fields.
        if (params.containsKey("orderStr")) {
            // payV2 is a blocking call, so it runs on a new thread, and its result map is posted
            // to mHandler as msg.obj.
            new Thread(() -> mHandler.obtainMessage(0, new PayTask(this).payV2(params.getString("orderStr"), true)).sendToTarget()).start();
        } else {
            // The request is filled from the reply's mchId, prepayId, nonceStr, timeStamp and
            // paySign fields, with the fixed package value Sign=WXPay.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = params.getString("mchId");
            req.prepayId = params.getString("prepayId");
            req.nonceStr = params.getString("nonceStr");
            req.timeStamp = params.getString("timeStamp");
            req.packageValue = "Sign=WXPay";
            req.sign = params.getString("paySign");
            // sendReq hands the filled request to the WeChat client.
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").sendReq(req);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and missing result data.
        if (requestCode != 1001 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The first picked path is compressed by BitmapUtil, and the path it returns is the one
        // uploaded.
        File file = new File(BitmapUtil.compressImage(data.getStringArrayListExtra("result").get(0)));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Sent as multipart field "image"; the resulting URL comes back in
        // onUploadOnlyImagesSuccess.
        mPresenter.upLoadDriverLicence(MultipartBody.Part.createFormData("image", file.getName(), requestFile));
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
