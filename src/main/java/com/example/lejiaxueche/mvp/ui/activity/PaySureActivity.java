/*
 * Confirms and pays for an order that is either a driving-school class sign-up or a product
 * package, depending on which serializable extra arrives in the launch intent. initData copies the
 * intent extras into fields and fills the order summary views. The commit button opens a
 * payment-method dialog. A sign-up then asks the presenter for a pre-order and afterwards for
 * payment parameters, while a product asks for payment parameters directly. Both presenter
 * callbacks end in doPayOption, which runs Alipay on a worker thread or sends a WeChat request,
 * and the shared map is cleared and refilled before each request.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPaySureComponent;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.presenter.PaySurePresenter;
import com.example.lejiaxueche.mvp.ui.dialog.PayDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PaySureActivity extends BaseActivity<PaySurePresenter> implements PaySureContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_order_basicInfo)
    LinearLayout llOrderBasicInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_IdCard)
    TextView tvIdCard;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.tv_sign_up_place)
    TextView tvSignUpPlace;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.ll_score_cash)
    LinearLayout llScoreCash;
    @BindView(R.id.tv_score_cash)
    TextView tvScoreCash;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    //报名费订单信息实体
    private ClassTypeBean.ClassInfoBean classInfoBean;
    /**
     * Set when the "selectedProduct" extra is present. If both extras arrive, the views and the
     * payment flow still use classInfoBean first, while type ends up as 2.
     */
    private ProductBean productBean;
    /**
     * Used only for display in the coupon row text; every amount sent to the server uses
     * totalPrice instead.
     */
    private String couponPrice;// 优惠金额
    /**
     * A non-empty value shows the coupon row and, for sign-ups, is sent as couponDetailId.
     */
    private String couponId;// 优惠标识
    private String signUpId;// 选中的驾校ID（在线报名ID）
    private String schoolId;// 选中的驾校ID（驾校ID）
    private String userName;// 意向用户名
    private String userIdCard;// 意向用户身份证号
    private String userPhoneNo;// 意向用户手机号
    private String introduce;// 用户的拓展信息
    private String signUp_place;// 报名地（年审机构）
    private String remarks;// 备注
    /**
     * Passed through unchanged as the displayed price and as orderAmount, fee or choosedClassPrice
     * in the requests.
     */
    private String totalPrice;// 总价格
    /**
     * Filled by onGetOnOnlineSignUpOrderSuccess and read by getPayParams, so the pre-order must
     * succeed before payment parameters are requested.
     */
    private String id;// 预订单（返回的）订单主键
    private String orderId;// 预订单（返回的）订单编号
    private boolean showBasic;// 是否展示基础信息
    //0:未知 1：从首页进入 2：从刷题进入
    private int type;
    //1：微信支付 2：支付宝支付
    private int payMethod;

    /**
     * One map is reused for all three requests, and each builder clears it first so keys from an
     * earlier request (for example couponDetailId) are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Created on the thread that constructs the activity, so the Alipay result posted from the
     * payment thread is handled there and can show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by payV2; toAliPay is the only sender to this handler.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                showMessage("支付成功");
                // Reached only for status 9000; every other status shows the failure toast and
                // leaves the page open so the user can retry.
                handleSuccess();
            } else {
                // 判断resultStatus 为非9000则代表可能支付失败
                showMessage("支付失败");
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPaySureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The status bar is styled here, and the returned layout id is handed back to the base
     * activity.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_pay_sure;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("确认订单");
        // Must run before initViewStyle, which fills the views from the fields this call sets.
        getIntentData();
        initViewStyle();
    }

    /**
     * 获取参数
     */
    private void getIntentData() {
        // type records the last matching extra, so a present product overrides the value set for a
        // sign-up.
        if (getIntent().getSerializableExtra("selectedBean") != null) {
            classInfoBean = (ClassTypeBean.ClassInfoBean) getIntent().getSerializableExtra("selectedBean");
            //0:未知 1：从首页进入 2：从刷题进入
            type = 1;
        }
        if (getIntent().getSerializableExtra("selectedProduct") != null) {
            productBean = (ProductBean) getIntent().getSerializableExtra("selectedProduct");
            //0:未知 1：从首页进入 2：从刷题进入
            type = 2;
        }
        if (getIntent().getStringExtra("couponPrice") != null) {
            couponPrice = getIntent().getStringExtra("couponPrice");
        }
        if (getIntent().getStringExtra("couponId") != null) {
            couponId = getIntent().getStringExtra("couponId");
        }
        if (getIntent().getStringExtra("signUpId") != null) {
            signUpId = getIntent().getStringExtra("signUpId");
        }
        if (getIntent().getStringExtra("schoolId") != null) {
            schoolId = getIntent().getStringExtra("schoolId");
        }
        if (getIntent().getStringExtra("userName") != null) {
            userName = getIntent().getStringExtra("userName");
        }
        if (getIntent().getStringExtra("userIdCard") != null) {
            userIdCard = getIntent().getStringExtra("userIdCard");
        }
        if (getIntent().getStringExtra("userPhoneNo") != null) {
            userPhoneNo = getIntent().getStringExtra("userPhoneNo");
        }
        if (getIntent().getStringExtra("introduce") != null) {
            introduce = getIntent().getStringExtra("introduce");
        }
        if (getIntent().getStringExtra("signUp_place") != null) {
            signUp_place = getIntent().getStringExtra("signUp_place");
        }
        if (getIntent().getStringExtra("remarks") != null) {
            remarks = getIntent().getStringExtra("remarks");
        }
        if (getIntent().getStringExtra("totalPrice") != null) {
            totalPrice = getIntent().getStringExtra("totalPrice");
        }
        // Defaults to false when the extra is missing, which hides the basic-info block.
        showBasic = getIntent().getBooleanExtra("showBasic", false);
    }

    /**
     * 设置页面数据
     */
    private void initViewStyle() {
        // This branch reads the driver type from classInfoBean, so it expects the sign-up flow.
        if (showBasic) {
            llOrderBasicInfo.setVisibility(View.VISIBLE);
            tvName.setText(userName);
            tvIdCard.setText(userIdCard);
            tvPhoneNo.setText(userPhoneNo);
            tvSignUpPlace.setText(signUp_place);
            tvSponsor.setText(introduce);
            tvClassType.setText(classInfoBean.getDriver_type());
        } else {
            llOrderBasicInfo.setVisibility(View.GONE);
        }

        // The class branch is checked before the product branch. If neither bean is present, the
        // title, price and coupon views keep their layout defaults.
        if (classInfoBean != null) {
            tvTitleName.setText(classInfoBean.getClass_type());
            tvSubTitle.setText(classInfoBean.getRemarks());
            tvPrice.setText("¥" + totalPrice);
            tvGoodsPrice.setText("¥" + totalPrice);
            tvTotalPrice.setText("¥" + totalPrice);
            tvOrderPrice.setText("¥" + totalPrice);
            // Example: couponId "c1" with couponPrice "50" shows the row with "优惠50元"; an empty or
            // null couponId hides it.
            if (TextUtils.isEmpty(couponId)) {
                llCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("优惠" + couponPrice + "元");
            }
        } else if (productBean != null) {
            tvTitleName.setText(productBean.getProductName());
            tvSubTitle.setText(productBean.getProductDesc());
            tvPrice.setText("¥" + totalPrice);
            tvGoodsPrice.setText("¥" + totalPrice);
            tvTotalPrice.setText("¥" + totalPrice);
            tvOrderPrice.setText("¥" + totalPrice);
            if (TextUtils.isEmpty(couponId)) {
                llCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("优惠" + couponPrice + "元");
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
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

    /**
     * Second step of the sign-up flow: it stores the pre-order key and order number, then requests
     * payment parameters that include both.
     */
    @Override
    public void onGetOnOnlineSignUpOrderSuccess(AheadOrderInfo aheadOrderInfo) {
        orderId = aheadOrderInfo.getOrderId();
        id = aheadOrderInfo.getId();
        getPayParams();
    }

    /**
     * Both the sign-up and product flows arrive here with the server's payment data.
     */
    @Override
    public void onGetPayParams(Object paymentInfo) {
        doPayOption(paymentInfo);
    }

    /**
     * 处理支付操作
     *
     * @param paymentInfo
     */
    private void doPayOption(Object paymentInfo) {
        // paymentInfo is serialized and parsed again so that any returned object becomes a
        // JSONObject. The presence of the orderStr key, not payMethod, selects Alipay; any other
        // shape is treated as WeChat parameters.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(paymentInfo));
        if (jsonObject.containsKey("orderStr")) {
            //支付宝支付
            toAliPay(jsonObject.getString("orderStr"));
        } else {
            //微信支付
            toWxPay(jsonObject);
        }
    }

    /**
     * 支付宝支付成功
     */
    private void handleSuccess() {
        // type 1 opens the main page, type 2 posts NoticeEvent(7) on the EventBus, and every case
        // finishes this activity.
        if (type == 1) {
            toMainPage();
        } else if (type == 2) {
            EventBus.getDefault().post(new NoticeEvent(7));
        }
        finish();
    }

    private void toMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        // Asks MainActivity for index 0.
        intent.putExtra("index", 0);
        launchActivity(intent);
    }

    private void toAliPay(String orderStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs on the separate
                // thread started below.
                PayTask alipay = new PayTask(PaySureActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Each call starts a new thread, and the result returns through mHandler.
        payThread.start();
    }

    private void toWxPay(JSONObject bean) {
        PayReq req;
        req = new PayReq();
        // The same app id string goes to the API factory and to the request.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        req.appId = "YOUR_WECHAT_APP_ID";
        // Each field is copied only when its key exists; a missing key leaves that PayReq field
        // null.
        if (bean.containsKey("nonceStr"))
            req.nonceStr = bean.getString("nonceStr");
        // packageValue is a fixed string and is not taken from the server data.
        req.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId"))
            req.partnerId = bean.getString("mchId");
        if (bean.containsKey("prepayId"))
            req.prepayId = bean.getString("prepayId");
        if (bean.containsKey("timeStamp"))
            req.timeStamp = bean.getString("timeStamp");
        if (bean.containsKey("paySign"))
            req.sign = bean.getString("paySign");
        //0:未知 1：从首页进入 2：从刷题进入
        SPUtils.putInt(this, "type", type);
        iwxapi.sendReq(req);
    }

    @OnClick({R.id.tv_page_title, R.id.tv_receipt, R.id.tv_sign_up_place, R.id.tv_score_cash, R.id.btn_commit})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_receipt:
                //开具发票
                break;
            case R.id.tv_sign_up_place:
                //报名地
                break;
            case R.id.tv_score_cash:
                //积分抵现
                break;
            case R.id.btn_commit:
                // Dragging is disabled and the dialog is destroyed on dismiss; payment starts only
                // from the onPay callback.
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .isDestroyOnDismiss(true)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(new PayDialog(this, new PayDialog.OnPayListener() {
                            @Override
                            public void onPay(int payWay) {
                                // Must be assigned before doPrePayOption, because the request
                                // builders read payMethod to choose payWay.
                                payMethod = payWay;
                                //获取预订单
                                doPrePayOption();
                            }
                        }))
                        .show();
                break;
        }
    }

    /**
     * The class order takes priority over the product; with neither bean present, nothing is
     * requested.
     */
    private void doPrePayOption() {
        if (classInfoBean != null) {
            getOnLineSignUpOrder();
        } else if (productBean != null) {
            getPayProductParams();
        }
    }

    /**
     * 获取支付参数
     */
    private void getPayProductParams() {
        map.clear();
        // openid comes from preferences and falls back to a fixed default when the key is absent.
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("orderAmount", totalPrice);
        map.put("orderName", "套餐");
        // Product payments use entrance "13", while sign-up payments in getPayParams use "12".
        map.put("payEntrance", "13");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        //支付携带参数
        JSONObject jsonObject = new JSONObject();
        // The nested JSON object goes under the "data" key, next to the flat payment fields.
        jsonObject.put("productId", productBean.getProductId());
        jsonObject.put("openid", SPUtils.getString(this, "open_id", "123456"));
        jsonObject.put("productType", productBean.getProductType());
        jsonObject.put("fee", totalPrice);
        jsonObject.put("productName", productBean.getProductName());
        map.put("data", jsonObject);
        // The result comes back through onGetPayParams, skipping the pre-order step.
        mPresenter.getPayProductInfoParams(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 线上报名费用订单
     */
    private void getOnLineSignUpOrder() {
        // Builds the pre-order request. The presenter's success callback then stores the returned
        // identifiers and continues to getPayParams.
        map.clear();
        map.put("stuName", userName);// 用户姓名
        map.put("stuTel", userPhoneNo);// 用户电话
        map.put("idcardNo", userIdCard);// 用户身份证号
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));// 微信授权号
        map.put("intentionClassId", classInfoBean.getClass_instance_id());// 驾校意向班型信息
        map.put("intentionSchoolId", schoolId);// 意向驾校编号
        map.put("intentionSignupId", signUpId);// 意向驾校在线报名主键
        map.put("fullPaymentFlag", "1");// 全款订金标识 1：订金 2：全款
        map.put("driverType", classInfoBean.getDriver_type());// 用户意向驾驶类型
        map.put("activityOptions", introduce);// 活动选项
        // Optional keys are added only when non-empty, so an empty remark or coupon is left out of
        // the request instead of being sent blank.
        if (!TextUtils.isEmpty(remarks))
            map.put("remarks", remarks);// 备注
        // collectionFee comes from the class bean, while choosedClassPrice below is the totalPrice
        // passed in.
        map.put("collectionFee", classInfoBean.getEnrollFee());// 报名费
        map.put("signUpOrigin", "1");// 报名来源 1: App报名 2：其他
        if (!TextUtils.isEmpty(couponId))
            map.put("couponDetailId", couponId);
        map.put("choosedClassPrice", totalPrice);
        mPresenter.getOnlineSignUpOrder(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取支付参数
     */
    private void getPayParams() {
        // Requires orderId and id from the pre-order response. Called before that response, both
        // would be null.
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));// OpenId
        map.put("orderId", orderId); //订单号
        map.put("orderAmount", totalPrice);//订单总价格
        map.put("orderName", "线上报名费用");
        map.put("payEntrance", "12");//支付入口渠道 12：线上培训报名费用
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");//支付方式
        //支付携带参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("stuName", userName);
        jsonObject.put("stuTel", userPhoneNo);
        jsonObject.put("idcardNo", userIdCard);
        jsonObject.put("intentionSchoolId", schoolId);
        // id carries the pre-order's primary key in the payment data, beside orderId in the outer
        // map.
        jsonObject.put("id", id);
        map.put("data", jsonObject);
        mPresenter.getPayParams(CommonUtil.toRequestBody(false, map));
    }
}
