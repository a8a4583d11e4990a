/*
 * Builds the "mine" tab of a driving-school app: the user's profile, days since joining, points,
 * coupons, wallet balance, exam progress chart, a menu grid, and links to other screens. Each
 * query helper fills the one shared request map and hands it to the presenter, and the presenter
 * answers through the matching View callback, which updates a widget and sometimes caches a value.
 * Most data reloads whenever the tab becomes visible, and only while a stored open_id differs from
 * its default. Balance and exam progress are chained after the sign-up query, because they only
 * run once it has returned a school id. Click handlers read the cached values and
 * shared-preference ids to decide between opening a screen, asking the user to bind a school, or
 * showing a "coming soon" toast.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMineComponent;
import com.example.lejiaxueche.mvp.contract.MineContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.example.lejiaxueche.mvp.presenter.MinePresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.AboutAppActivity;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.example.lejiaxueche.mvp.ui.activity.ContractActivity;
import com.example.lejiaxueche.mvp.ui.activity.CouponListActivity;
import com.example.lejiaxueche.mvp.ui.activity.FeedbackActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyCommentActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyScoreActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyTravelActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyWalletActivity;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.BindSchoolDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SignInDialog;
import com.example.lejiaxueche.mvp.ui.widget.GeneralItemsLayout;
import com.example.lejiaxueche.mvp.ui.widget.ProcessChart;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cv_head)
    RoundImageView cvHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.rl_invite_bonus)
    RelativeLayout rlInviteBonus;
    @BindView(R.id.rl_task_center)
    RelativeLayout rlTaskCenter;
    @BindView(R.id.process)
    ProcessChart process;
    @BindView(R.id.task)
    TextView task;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.line_mid)
    LinearLayout lineMid;
    @BindView(R.id.rv_normal_menus)
    RecyclerView rvNormalMenus;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_prize)
    LinearLayout llPrize;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.ll_fun_value)
    LinearLayout llFunValue;
    @BindView(R.id.tv_fun_value)
    TextView tvFunValue;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.ll_secret)
    GeneralItemsLayout llSecret;
    @BindView(R.id.ll_custom_service)
    GeneralItemsLayout llCustomService;
    @BindView(R.id.ll_training_contact)
    GeneralItemsLayout llTrainingContact;
    @BindView(R.id.ll_feedback)
    GeneralItemsLayout llFeedback;
    @BindView(R.id.ll_about)
    GeneralItemsLayout llAbout;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_close_advertisement)
    TextView tvCloseAdvertisement;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_my_travel)
    TextView tvMyTravel;
    @BindView(R.id.ll_my_score)
    GeneralItemsLayout llMyScore;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_my_driving_school)
    TextView tvMyDrivingSchool;

    /**
     * Points and balance are kept as strings only to pass them as intent extras. They stay null
     * until the first response arrives.
     */
    private String integral;
    private String availableBalance;
    /**
     * Latest check-in state from getSignIn. The check-in button reads it, and while it is null the
     * button fetches it instead of opening the dialog.
     */
    private SignInBean signInBeans;
    private SignInDialog signInDialog;
    private List<NormalMenuBean> normalMenuBeans;
    private NormalMenuAdapter normalMenuAdapter;
    /**
     * Only replaced by a non-empty result, so the coupon click can rely on it being either null or
     * non-empty.
     */
    private List<CouponListBean> couponListBeans;
    /**
     * Set only by a sign-up response with signUp true. The travel button and the contract screen
     * read it, while other checks use the stu_id preference instead.
     */
    private String schoolId;
    private String userName;
    private String school_name;

    /**
     * One map reused by every request builder. Each builder clears it first, so keys from an
     * earlier request never end up in the next body.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Takes no arguments and sets no bundle. All state is loaded later through the presenter.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects
        // mPresenter, which every request helper below dereferences.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the fragment framework can add the returned view itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的");
        // Shows the chart with every subject not started until onGetExamProcess supplies the real
        // stage.
        initProgressView(0);
        initMenus();
        // Fetches the check-in state once here, whether or not the user is logged in. Profile and
        // balance data wait for onHiddenChanged instead.
        initSignIn();
    }

    private void querySignUpInfoNew() {
        map.clear();
        // Falls back to "123456", the same default that onHiddenChanged treats as not logged in.
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 优惠券
     */
    private void initUserCoupon() {
        map.clear();
        map.put("holderOpenid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("couponStatus", 1);
        // couponStatus 1 filters the list server-side. Only the number of returned coupons is
        // shown, in onSuccessCoupon.
        mPresenter.queryUserCouponList(CommonUtil.toRequestBody(false, map));
    }

    private void getStuInfo() {
        map.clear();
        // The user is looked up by the phone number saved at login. If none is saved, the lookup
        // is sent with an empty string.
        map.put("mobile", SPUtils.getString(mContext, "login_phone_no", ""));
        mPresenter.getUserInfoByMobile(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onSuccessGetStuInfo(JSONObject jsonObject) {
        // Missing keys leave the current avatar or name untouched rather than clearing them.
        if (jsonObject == null) return;
        if (jsonObject.containsKey("avatarUrl")) {
            Glide.with(mContext).load(jsonObject.getString("avatarUrl")).into(cvHead);
        }
        if (jsonObject.containsKey("nickname")) {
            // The raw nickname is cached without the prefix shown on screen, so it can be sent as
            // the userName extra to the contract screen.
            userName = jsonObject.getString("nickname");
            tvUserName.setText("学员" + jsonObject.getString("nickname"));
        }
    }

    private void initTime() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("moduleid", 12314);
        mPresenter.getLoginDays(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetLoginDays(int num) {
        // For example, num 5 produces "在乐驾的第5天".
        String time = "在乐驾的第" + num + "天";
        tvTime.setText(time);
    }

    /**
     * Refreshes the page every time the fragment becomes visible. An open_id still equal to the
     * default "123456" is treated as not logged in, so only the coupon query runs. Balance and
     * exam process also need schoolId, so onQuerySignUpInfoNew asks for them once it has found it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!TextUtils.equals(SPUtils.getString(mContext, "open_id", "123456"), "123456")) {
                getStuInfo();
                querySignUpInfoNew();
                initIntegral();
                initTime();
            }
            initUserCoupon();
        }
    }

    private void initWithdrawal() {
        map.clear();
        // Unlike the other requests, this one sends both stu_id and open_id. It is only called
        // from onQuerySignUpInfoNew once a school id exists.
        map.put("stuId", SPUtils.getString(mContext, "stu_id", ""));
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        mPresenter.getAvailableBalance(CommonUtil.toRequestBody(true, map));
    }


    @Override
    public void onGetAvailableBalance(int money) {
        // Cached as text for the wallet screen extra, for example 120 becomes "120".
        availableBalance = money + "";
        tvWallet.setText(availableBalance);
    }

    private void initIntegral() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        mPresenter.getUserIntegral(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetUserIntegral(int value) {
        tvPoints.setText(value + "");
        integral = value + "";
    }

    private void initExamProcess() {
        map.clear();
        map.put("stuId", SPUtils.getString(mContext, "stu_id", ""));
        mPresenter.getExamProcess(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetExamProcess(List<DrivingExamProcessBean> data) {
        // -1 means no known subject has been seen yet
        int index = -1;
        // Subjects other than "1" to "4" are ignored and leave index unchanged, so an empty or
        // all-unknown list ends at -1.
        for (int i = 0; i < data.size(); i++) {
            switch (data.get(i).getSubject()) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
            }
        }
        // Shifts the 0-based subject to the 1-based stage initProgressView expects, and sends -1
        // to 0, meaning nothing started.
        switch (index) {
            case 0:
                index = 1;
                break;
            case 1:
                index = 2;
                break;
            case 2:
                index = 3;
                break;
            case 3:
                index = 4;
                break;
            default:
                index = 0;
                break;
        }
        initProgressView(index);
    }

    /**
     * Draws the four-subject chart for a stage from 0 to 4. Stage n marks subject n in progress
     * and earlier subjects passed, and stage 0 marks all four not started. Any other value changes
     * colour, progress and size but leaves the titles as they were.
     */
    private void initProgressView(int index) {
        process.setColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
        // Four is the number of subjects titled below, and index is the current stage.
        process.setProcess(4, index);
        switch (index) {
            case 0:
                process.setTitle(1, "科一", "未开始");
                process.setTitle(2, "科二", "未开始");
                process.setTitle(3, "科三", "未开始");
                process.setTitle(4, "科四", "未开始");
                break;
            case 1:
                process.setTitle(1, "科一", "进行中");
                process.setTitle(2, "科二", "未开始");
                process.setTitle(3, "科三", "未开始");
                process.setTitle(4, "科四", "未开始");
                break;
            case 2:
                process.setTitle(1, "科一", "已通过");
                process.setTitle(2, "科二", "进行中");
                process.setTitle(3, "科三", "未开始");
                process.setTitle(4, "科四", "未开始");
                break;
            case 3:
                process.setTitle(1, "科一", "已通过");
                process.setTitle(2, "科二", "已通过");
                process.setTitle(3, "科三", "进行中");
                process.setTitle(4, "科四", "未开始");
                break;
            case 4:
                process.setTitle(1, "科一", "已通过");
                process.setTitle(2, "科二", "已通过");
                process.setTitle(3, "科三", "已通过");
                process.setTitle(4, "科四", "进行中");
                break;
        }
        process.setTitleSize(24, 10);
    }

    private void initMenus() {
        // Reuses the list when the method runs again, so the menu never holds duplicate entries.
        if (normalMenuBeans == null) {
            normalMenuBeans = new ArrayList<>();
        } else {
            normalMenuBeans.clear();
        }
        // The order of these four items must match the positions in the click switch below.
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_scan, "扫一扫"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_order, "我的订单"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_inviatation, "我的帖子"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_comment, "我的评论"));

        normalMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_drving_menu, normalMenuBeans);
        // Four columns put all four menu items in one row.
        rvNormalMenus.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvNormalMenus.setAdapter(normalMenuAdapter);
        normalMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions 0 and 2 only show a "coming soon" toast, while 1 and 3 open the orders
                // and comments screens.
                switch (position) {
                    case 0:
                        ToastUtil.normal(mContext, "敬请期待~");
                        break;
                    case 1:
                        launchActivity(new Intent(getActivity(), MyOrderActivity.class));
                        break;
                    case 2:
                        ToastUtil.normal(mContext, "敬请期待~");
                        break;
                    case 3:
                        launchActivity(new Intent(getActivity(), MyCommentActivity.class));
                        break;
                }
            }
        });
    }

    private void initSignIn() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        mPresenter.getSignIn(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onSuccessCoupon(List<CouponListBean> data) {
        // A null or empty result leaves the previous list and count on screen.
        if (data != null && data.size() > 0) {
            couponListBeans = data;
            tvCoupon.setText(String.valueOf(data.size()));
        }
    }

    @Override
    public void onQuerySignUpInfoNew(JSONObject data) {
        // The whole response is ignored unless signUp is present and true.
        if (data != null && data.containsKey("signUp") && data.getBoolean("signUp")) {
            schoolId = data.getString("schoolId");
            school_name = data.getString("schoolName");
            // Balance and exam progress need a school, so they are only requested once a school id
            // has been found.
            if (!TextUtils.isEmpty(schoolId)) {
                initWithdrawal();
                initExamProcess();
            }
            // Which label is shown depends on the stored stu_id, not on schoolId. With no stu_id
            // the bind action appears, otherwise the school name is shown.
            if (TextUtils.isEmpty(SPUtils.getString(mContext, "stu_id", ""))) {
                tvOperation.setVisibility(View.VISIBLE);
                tvMyDrivingSchool.setVisibility(View.GONE);
            } else {
                tvOperation.setVisibility(View.GONE);
                tvMyDrivingSchool.setVisibility(View.VISIBLE);
                tvMyDrivingSchool.setText(school_name);
            }
        }
    }

    @Override
    public void onGetSignIn(SignInBean responseBean) {
        signInBeans = responseBean;
        // A dialog is only shown here if one was created earlier, which happens after the user has
        // opened check-in once. The first load from initData only stores the state.
        if (signInDialog != null && responseBean != null) {
            signInDialog = new SignInDialog(mContext, signInBeans, null);
            signInDialog.show();
        }
    }

    private void initSignInToday() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        // Performs today's check-in. onSuccessSignIn then reloads the state, so the next dialog
        // reflects it.
        mPresenter.getSignInToday(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onSuccessSignIn() {
        initSignIn();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);

    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the screen through the ArmsUtils helper rather than through this fragment's own
        // context.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.tv_sign_in, R.id.ll_points, R.id.ll_coupon, R.id.ll_prize, R.id.ll_wallet,
            R.id.ll_fun_value, R.id.ll_secret, R.id.ll_custom_service, R.id.ll_feedback,
            R.id.ll_about, R.id.tv_attention, R.id.tv_close_advertisement, R.id.tv_my_travel,
            R.id.ll_my_score, R.id.tv_operation, R.id.ll_training_contact, R.id.rl_invite_bonus, R.id.rl_task_center,
            R.id.ll_bind})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_task_center:
                ToastUtil.normal(mContext, "敬请期待~");
                break;
            case R.id.rl_invite_bonus:
                ToastUtil.normal(mContext, "敬请期待~");
                break;
            case R.id.ll_bind:
                // Opens the WeChat mini program
                String appId = "YOUR_WECHAT_APP_ID";
                // A fresh API object is created on each click and the request is sent at once. The
                // test mini-program type selects the test build, and the path passes a phone
                // parameter to the mini program's page.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/my/index?phone=10000000000";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                api.sendReq(req);
                break;
            case R.id.tv_sign_in:
                // Until the check-in state has arrived there is nothing to show: ask for it again.
                if (signInBeans == null) {
                    initSignIn();
                    break;
                }
                // The dialog's check-in button performs today's check-in and then closes the
                // dialog.
                signInDialog = new SignInDialog(getActivity(), signInBeans, new SignInDialog.OnSignInClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        initSignInToday();
                        dialog.dismiss();
                    }
                });
                signInDialog.show();
                break;
            case R.id.ll_points:
                intent = new Intent(getActivity(), MyIntegralActivity.class);
                intent.putExtra("integral", integral);
                launchActivity(intent);
                break;
            case R.id.ll_coupon:
                if (couponListBeans != null && couponListBeans.size() > 0) {
                    intent = new Intent(mContext, CouponListActivity.class);
                    // The cast relies on the stored list being serializable. The list is never
                    // empty here, because of the check above.
                    intent.putExtra("couponList", (Serializable) couponListBeans);
                    intent.putExtra("type", "2");
                    launchActivity(intent);
                } else {
                    showMessage("暂无优惠券");
                }
                break;
            case R.id.ll_wallet:
                // The wallet requires a stored stu_id. Without one, the user is offered the screen
                // for binding a school.
                if (TextUtils.equals(SPUtils.getString(mContext, "stu_id", ""), "")) {
                    new CommonDialog(getActivity(), "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？", "取消", "绑定", new CommonDialog.OnCancelClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            launchActivity(new Intent(mContext, BindDrivingSchoolActivity.class));
                        }
                    }).show();
                } else {
                    intent = new Intent(getActivity(), MyWalletActivity.class);
                    // This extra is still null if the balance response has not arrived yet.
                    intent.putExtra("availableBalance", availableBalance);
                    launchActivity(intent);
                }
                break;
            case R.id.ll_prize:
                ToastUtil.normal(mContext, "敬请期待~");
                break;
            case R.id.ll_fun_value:
                ToastUtil.normal(mContext, "敬请期待~");
                break;
            case R.id.ll_secret:
                toWebActivity("http://www.studio.example/privacy.html");
                break;
            case R.id.ll_custom_service:
                intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("is_url", true);
                intent.putExtra("title", "在线客服");
                launchActivity(intent);
                break;
            case R.id.ll_feedback:
                launchActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_about:
                launchActivity(new Intent(getActivity(), AboutAppActivity.class));
                break;
            case R.id.tv_attention:
                showMessage("敬请期待");
                break;
            case R.id.tv_close_advertisement:
                // Only hides the block for this view instance. Nothing is persisted, so it shows
                // again when the view is recreated.
                llAttention.setVisibility(View.GONE);
                break;
            case R.id.tv_my_travel:
                // The check here is on schoolId from the sign-up response, unlike the wallet and
                // contract checks, which read the stored stu_id.
                if (TextUtils.isEmpty(schoolId)) {
                    new CommonDialog(getActivity(), "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？", "取消", "绑定", new CommonDialog.OnCancelClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            launchActivity(new Intent(mContext, BindDrivingSchoolActivity.class));
                        }
                    }).show();
                } else {
                    launchActivity(new Intent(getActivity(), MyTravelActivity.class));
                }
                break;
            case R.id.ll_my_score:
                launchActivity(new Intent(getActivity(), MyScoreActivity.class));
                break;
            case R.id.tv_operation:
                // Binding is offered through a dialog whose confirm button closes it and opens the
                // bind-school screen.
                BindSchoolDialog bindSchoolDialog = new BindSchoolDialog(getActivity(), new BindSchoolDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        launchActivity(new Intent(getActivity(), BindDrivingSchoolActivity.class));
                    }
                });
                bindSchoolDialog.show();
                break;
            case R.id.ll_training_contact:
                if (TextUtils.equals(SPUtils.getString(mContext, "stu_id", ""), "")) {
                    new CommonDialog(getActivity(), "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？", "取消", "绑定", new CommonDialog.OnCancelClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            launchActivity(new Intent(mContext, BindDrivingSchoolActivity.class));
                        }
                    }).show();
                } else {
                    intent = new Intent(getActivity(), ContractActivity.class);
                    // Both extras come from earlier responses and are null if those responses have
                    // not arrived.
                    intent.putExtra("userName", userName);
                    intent.putExtra("schoolId", schoolId);
                    launchActivity(intent);
                }
                break;
        }
    }

    /**
     * Sets the title to the privacy policy caption whatever URL is passed. The only caller is the
     * privacy item.
     */
    private void toWebActivity(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("is_url", true);
        intent.putExtra("title", "APP隐私政策");
        launchActivity(intent);
    }
}
