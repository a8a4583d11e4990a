/*
 * Shows a long-distance training activity page. On start it loads fixed decoration images, then
 * asks the presenter for the activity details and for the first page of past reviews. The
 * presenter answers through the View callbacks. onGetTrainingContent fills the rule and route
 * views, keeps the bean with its effective and expiry dates, and only then requests the sign-up
 * avatars for the returned product id. Clicks on the back title, share, sign-up and more views all
 * go through onViewClicked. There, sign-up opens the form only when the current time passes the
 * date check against the stored dates.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerLongDistanceTrainingComponent;
import com.example.lejiaxueche.mvp.contract.LongDistanceTrainingContract;
import com.example.lejiaxueche.mvp.presenter.LongDistanceTrainingPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.LabelAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.PreviousReviewAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.TrainingStuPicAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongDistanceTrainingActivity extends BaseActivity<LongDistanceTrainingPresenter> implements LongDistanceTrainingContract.View {


    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.rv_sign_up_pic)
    RecyclerView rvSignUpPic;
    @BindView(R.id.tv_sign_up_num)
    TextView tvSignUpNum;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_tour)
    ImageView ivTour;
    @BindView(R.id.tv_objects)
    TextView tvObjects;
    @BindView(R.id.tv_collectionSite)
    TextView tvCollectionSite;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_tourCarType)
    TextView tvTourCarType;
    @BindView(R.id.rv_feeDesc)
    RecyclerView rvFeeDesc;
    @BindView(R.id.tv_routeDesc)
    TextView tvRouteDesc;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;
    @BindView(R.id.rv_previous_review)
    RecyclerView rvPreviousReview;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    /**
     * Shared by the details request and the sign-up request. Each caller clears it before filling
     * it, so keys from one request never reach the next.
     */
    private Map<String, Object> map = new HashMap<>();//请求参数
    private TrainingStuPicAdapter studentIconAdapter;//报名学员头像
    /**
     * Kept separate from map, so the review paging values (limit and page) are never cleared or
     * overwritten by the other two requests.
     */
    private Map<String, Object> hashMap = new HashMap<>();//回顾列表参数
    /**
     * Set only in onGetTrainingContent and read by the sign-up click for the fees and product id,
     * so it stays null until the details response has arrived.
     */
    private LongDistanceTrainingBean longDistanceTrainingBean;//长途拉练内容
    /**
     * Both times come from the bean's effective and expiry dates. They are parsed with the pattern
     * yyyy-MM-dd HH:mm:ss only when sign-up is clicked.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间


    /**
     * Builds the Dagger component from the app-wide component and this view, then injects this
     * activity, which is how mPresenter gets set.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLongDistanceTrainingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets up the immersive status bar with the primary color and dark icons, and returns the
     * layout id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_long_distance_training;
    }

    /**
     * Starts three loads. The sign-up avatars are not requested here because they need the product
     * id from the details response.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("长途拉练");
        tvPageTitle.setVisibility(View.VISIBLE);
        initPic();
        initTrainingContent();
        initPreviousReview();
    }

    //加载图片
    private void initPic() {
        // The car image and the five star images use fixed remote addresses, and all five stars
        // load the same picture.
        Glide.with(this)
                .load("https://api.training-assets.example/miniapp/stu/long_training/qiche.png")
                .into(ivCar);

        Glide.with(this)
                .load("https://api.training-assets.example/miniapp/stu/long_training/lingxing.png")
                .into(ivStar1);

        Glide.with(this)
                .load("https://api.training-assets.example/miniapp/stu/long_training/lingxing.png")
                .into(ivStar2);

        Glide.with(this)
                .load("https://api.training-assets.example/miniapp/stu/long_training/lingxing.png")
                .into(ivStar3);

        Glide.with(this)
                .load("https://api.training-assets.example/miniapp/stu/long_training/lingxing.png")
                .into(ivStar4);

        Glide.with(this)
                .load("https://api.training-assets.example/miniapp/stu/long_training/lingxing.png")
                .into(ivStar5);
    }

    //获取拉练报名学员头像
    private void initSignUp(String productId) {
        // Clearing first matters because map is shared with initTrainingContent, so this request
        // carries only productId.
        map.clear();
        map.put("productId", productId);
        mPresenter.getTrainingSignUp(map);
    }

    /**
     * Shows the participant count text and at most six avatars. For example, a list of 9 URLs is
     * cut to its first 6 by subList, while the text still uses getParticipantsCount rather than
     * the list size.
     */
    @Override
    public void onGetTrainingSignUp(TrainingSignUpBean trainingSignUpBean) {
        tvSignUpNum.setText(trainingSignUpBean.getParticipantsCount() + "人报名");
        if (trainingSignUpBean.getAvatarUrlList().size() > 6) {
            studentIconAdapter = new TrainingStuPicAdapter(LongDistanceTrainingActivity.this, trainingSignUpBean.getAvatarUrlList().subList(0, 6));
        } else {
            studentIconAdapter = new TrainingStuPicAdapter(LongDistanceTrainingActivity.this, trainingSignUpBean.getAvatarUrlList());
        }
        // A new layout manager and adapter are set on every response, replacing whatever the row
        // showed before.
        rvSignUpPic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvSignUpPic.setAdapter(studentIconAdapter);
    }

    //获取拉练详情内容
    private void initTrainingContent() {
        // The details request is sent with an empty parameter map, which CommonUtil turns into a
        // request body.
        map.clear();
        mPresenter.getTrainingContent(CommonUtil.toRequestBody(false,map));
    }

    @Override
    public void onGetTrainingContent(LongDistanceTrainingBean longDistanceTrainingBean) {
        Glide.with(this)
                .load(longDistanceTrainingBean.getTitlePicture())
                .into(ivFlag);
        // Tour days "2" and "1" each pick their own badge image. Any other value leaves ivTour
        // without an image.
        if (longDistanceTrainingBean.getActivityRules().getTourDays().equals("2")) {
            Glide.with(this)
                    .load("https://api.training-assets.example/miniapp/stu/long_training/erriyou.png")
                    .into(ivTour);
        } else if (longDistanceTrainingBean.getActivityRules().getTourDays().equals("1")) {
            Glide.with(this)
                    .load("https://api.training-assets.example/miniapp/stu/long_training/yiriyou.png")
                    .into(ivTour);
        }
        // tvDate shows the rules' start time and tvTime the sign-up time. The sign-up check does
        // not use these; it uses the bean's effective and expiry dates.
        tvDate.setText(longDistanceTrainingBean.getActivityRules().getStartTime());
        tvTime.setText(longDistanceTrainingBean.getActivityRules().getSignupTime());
        tvDestination.setText(longDistanceTrainingBean.getActivityRules().getDestination());
        tvDistance.setText(longDistanceTrainingBean.getActivityRules().getDistance());
        tvInsurance.setText(longDistanceTrainingBean.getActivityRules().getInsurance());
        tvTourCarType.setText(longDistanceTrainingBean.getActivityRules().getTourCarType());
        tvObjects.setText(longDistanceTrainingBean.getActivityRules().getObjects());
        tvCollectionSite.setText(longDistanceTrainingBean.getActivityRules().getCollectionSite());
        rvFeeDesc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Fee descriptions are listed vertically, one item_long_distance_training row per entry.
        rvFeeDesc.setAdapter(new LabelAdapter<>(this, R.layout.item_long_distance_training, longDistanceTrainingBean.getActivityRules().getFeeDesc()));

        tvRouteDesc.setText(longDistanceTrainingBean.getRoute().getRouteDesc());
        Glide.with(this)
                .load(longDistanceTrainingBean.getRoute().getMap())
                .into(ivMap);
        // The avatar request is chained here because it needs this product id, and it reuses and
        // clears map.
        initSignUp(longDistanceTrainingBean.getProductId());
        // Stored for the sign-up click. Until this runs, the bean and both dates are null.
        this.longDistanceTrainingBean = longDistanceTrainingBean;
        startTime = longDistanceTrainingBean.getEffDate();
        endTime = longDistanceTrainingBean.getExpDate();
    }

    //获取往期回顾列表
    private void initPreviousReview() {
        // Asks for the first page with 4 entries, which the two-column grid shows as two rows.
        hashMap.clear();
        hashMap.put("limit",4);
        hashMap.put("page",1);
        mPresenter.getPreviousReview(hashMap);
    }

    @Override
    public void onGetPreviousReview(List<PreviousReviewBean> previousReviewBeans) {
        // Two columns, so 4 reviews fill a 2 by 2 grid and an odd count leaves the last row half
        // filled.
        rvPreviousReview.setLayoutManager(new GridLayoutManager(this, 2));
        PreviousReviewAdapter previousReviewAdapter = new PreviousReviewAdapter(this, R.layout.item_previous_review, previousReviewBeans);
        rvPreviousReview.setAdapter(previousReviewAdapter);
        previousReviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null or empty postContent opens the native review screen for the item's
                // product id; otherwise the HTML is shown in WebActivity, with is_url false
                // meaning data_html holds markup.
                if (previousReviewAdapter.getData().get(position).getPostContent() == null || previousReviewAdapter.getData().get(position).getPostContent().isEmpty()) {
                    Intent intent = new Intent(LongDistanceTrainingActivity.this, TrainingReviewActivity.class);
                    intent.putExtra("productId", previousReviewAdapter.getData().get(position).getProductId());
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(LongDistanceTrainingActivity.this,WebActivity.class);
                    intent.putExtra("is_url",false);
                    intent.putExtra("data_html",previousReviewAdapter.getData().get(position).getPostContent());
                    intent.putExtra("title","往期回顾");
                    intent.putExtra("postId",previousReviewAdapter.getData().get(position).getProductId());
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
        // Fails fast on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before the activity start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen. The back title click uses it.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The page title closes the screen, share opens the recommend dialog, sign-up runs the date
     * check, and more opens TrainingPreviousMoreActivity.
     */
    @OnClick({R.id.tv_page_title, R.id.ll_share, R.id.ll_sign_up, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.ll_share:
                // The dialog can't be dragged and is destroyed when dismissed, so each click
                // builds a fresh one.
                new XPopup.Builder(LongDistanceTrainingActivity.this)
                        .enableDrag(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(new RecommendDialog(this))
                        .show();
                break;
            case R.id.ll_sign_up:
                // Checks the current time against the parsed effective and expiry dates. When the
                // check passes, the sign-up form receives the four fee values and the product id.
                // Otherwise a toast says sign-up has closed.
                if (TimeUtil.isEffectiveDate(new Date(System.currentTimeMillis()), TimeUtil.strToDate(startTime, "yyyy-MM-dd HH:mm:ss"), TimeUtil.strToDate(endTime, "yyyy-MM-dd HH:mm:ss"))) {
                    Intent intent = new Intent(LongDistanceTrainingActivity.this, TrainingSignUpActivity.class);
                    intent.putExtra("C1TwoFee", longDistanceTrainingBean.getActivityRules().getC1TwoFee());
                    intent.putExtra("C1ThreeFee", longDistanceTrainingBean.getActivityRules().getC1ThreeFee());
                    intent.putExtra("C2TwoFee", longDistanceTrainingBean.getActivityRules().getC2TwoFee());
                    intent.putExtra("C2ThreeFee", longDistanceTrainingBean.getActivityRules().getC2ThreeFee());
                    intent.putExtra("productId", longDistanceTrainingBean.getProductId());
                    launchActivity(intent);
                } else {
                    ToastUtil.normal(this, "报名时间已截止！");
                }
                break;
            case R.id.tv_more:
                Intent intent = new Intent(LongDistanceTrainingActivity.this, TrainingPreviousMoreActivity.class);
                // Passes position as the string "1", not an int, so the receiving screen has to
                // read it as a string extra.
                intent.putExtra("position", "1");
                launchActivity(intent);
                break;
        }
    }
}
