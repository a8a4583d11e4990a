/*
 * Drives the sign-up home screen. initData builds the driving-school list and the bottom banner,
 * then asks the presenter for the student's sign-up status, the signed-up count, the scrolling
 * notices and the school list; the presenter answers through the on... callbacks, which fill the
 * views. The status reply picks the mode: a bound student gets schoolId, school_name, the bound
 * menu, the bound bottom layout and an announcement request, while an unbound one has these
 * cleared and gets the other menu. Either way the top banner is requested afterwards. Every
 * request builder shares one map, and the sort tabs share query_type, which getSchoolList sends;
 * showing the fragment again refreshes status, count and list.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.data.specialBean.XBannerBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSignUpComponent;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.example.lejiaxueche.mvp.presenter.SignUpPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.CoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.DrivingSchoolIntroActivity;
import com.example.lejiaxueche.mvp.ui.activity.LongDistanceTrainingActivity;
import com.example.lejiaxueche.mvp.ui.activity.NewbieGuideActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.mvp.ui.activity.TrainingPreviousMoreActivity;
import com.example.lejiaxueche.mvp.ui.adapter.DrivingSchoolAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.mvp.ui.widget.MarqueeTextView;
import com.example.lejiaxueche.mvp.ui.widget.NoticeView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报名的第一个fragment
 */
public class SignUpFragment extends BaseFragment<SignUpPresenter> implements SignUpContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Receives all notice entries joined into one scrolling string by refreshNotices.
     */
    @BindView(R.id.tv_notice)
    MarqueeTextView tvNotice;
    @BindView(R.id.xb_top)
    XBanner xbTop;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pass_rate)
    TextView tvPassRate;
    @BindView(R.id.rv_driving_school)
    RecyclerView rvDrivingSchool;
    @BindView(R.id.xb_bottom_hot)
    XBanner xbBottomHot;
    @BindView(R.id.rv_fast_option)
    RecyclerView rvFastOption;
    @BindView(R.id.btn_ask)
    Button btnAsk;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Shows the signed-up count, with the number enlarged and bold by setEditText.
     */
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_notice_more)
    ImageView ivNoticeMore;
    /**
     * layoutBottom and layoutBottomBind are toggled as a pair by onQuerySignUpInfoNew, so exactly
     * one of them is visible after each status reply.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_bottom_bind)
    LinearLayout layoutBottomBind;
    /**
     * Shown only when a bound student's announcement reply has at least one entry.
     */
    @BindView(R.id.ll_announce)
    LinearLayout llAnnounce;
    @BindView(R.id.iv_announce_detail)
    ImageView ivAnnounceDetail;
    @BindView(R.id.smv_announce)
    NoticeView smvAnnounce;

    /**
     * Replaced with a new adapter on every initCenterMenu call, so only the click listener built
     * for the latest status stays attached.
     */
    private NormalMenuAdapter normalMenuAdapter;
    /**
     * Created once in initBottomAdapterAndBanner and must exist before reSetConditionUI runs,
     * because that method clears its data.
     */
    private DrivingSchoolAdapter drivingSchoolAdapter;

    /**
     * Holds the fixed entries of the bottom banner, added once during setup.
     */
    private List<XBannerBean> xBannerBeans = new ArrayList<>();
    /**
     * Shared by every request builder; each one clears it first so keys from the previous request
     * are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    private List<String> noticeList = new ArrayList<>();
    /**
     * Read lazily by the NoticeView text source, so clearing or refilling it changes what the view
     * shows without calling setData again.
     */
    private List<String> announceList = new ArrayList<>();
    /**
     * Created on first use, then cleared and refilled so the adapter built in the same call sees
     * only the current mode's items.
     */
    private List<NormalMenuBean> normalMenuBeans;
    private StringBuffer noticeStr = new StringBuffer();
    /**
     * Shared by both school-opening click handlers; school_id and school_name are overwritten on
     * each click before the intent is built.
     */
    private Bundle bundle = new Bundle();

    private SpannableString mSpannableString;

    /**
     * Sort key sent by getSchoolList: "default", "distance", "price" or "pass_rate", set by the
     * matching tab in onViewClicked.
     */
    private String query_type = "default";
    /**
     * Set from a bound status reply and reset to null by an unbound one; read by the announcement
     * request, menu item 4 and the bottom banner.
     */
    private String schoolId;    //已经绑定驾校id
    private String school_name;

    /**
     * Created in initData, so showLoading and hideLoading depend on initData having run.
     */
    private LoadingDialog loadingDialog;

    private List<String> phoneArray = new ArrayList<>();


    /**
     * Takes no arguments; all state comes from shared preferences and the presenter's replies.
     */
    public static SignUpFragment newInstance() {
        SignUpFragment fragment = new SignUpFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects it,
        // which initData relies on for mPresenter.
        DaggerSignUpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the base
        // fragment attaches the returned view.
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mContext);
        tvTitle.setText("趣乐驾");
        // Keeps the first two characters of the stored city, so a stored value needs at least two;
        // the default supplies exactly two.
        tvLocation.setText(SPUtils.getString(mContext, "city", "合肥").substring(0, 2));
        // Must come before reSetConditionUI, which clears drivingSchoolAdapter's data and would
        // fail if the adapter were not built yet.
        initBottomAdapterAndBanner();
        // Grays every sort tab, empties the list and requests schools with the default query_type;
        // the next line then highlights the recommend tab.
        reSetConditionUI();
        tvRecommend.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));

        // The status reply decides the menu, the bottom layout and whether announcements are
        // fetched, so none of those are set up here.
        getSignUpNewInfo();

        getSignUpTotoal();
        getHomeNotices();
        getSchoolList();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * 获取已经报名人数
     */
    private void getSignUpTotoal() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("moduleid", "12314");
        // The map is turned into a request body here, before the next builder clears it.
        mPresenter.findSignUp(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 获取首页公告信息
     */
    private void getHomeNotices() {
        map.clear();
        mPresenter.getHomeNotices(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 获取首页通告信息
     */
    private void getHomeAnnounces() {
        // Called only from the bound branch of onQuerySignUpInfoNew, right after schoolId is set.
        map.clear();
        map.put("schoolId", schoolId);
        // stu_id is stored by onQuerySignUpInfoNew just before this request is made.
        map.put("stuId", SPUtils.getString(mContext, "stu_id", ""));
        mPresenter.getHomeAnnounces(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 获取轮播广告
     */
    private void getHomeAds() {
        map.clear();
        map.put("parentCode", "001002");
        // Unlike the other builders, this one hands the shared map itself to the presenter instead
        // of a converted body.
        mPresenter.getHomeAds(map);
    }

    /**
     * 获取驾校列表
     */
    private void getSchoolList() {
        map.clear();
        map.put("city", "0551");
        map.put("moduleid", "X0110");
        map.put("query_type", query_type);
        // Coordinates come from preferences and are sent as empty strings when none are stored.
        map.put("longitude", SPUtils.getString(mContext, "lon", ""));
        map.put("latitude", SPUtils.getString(mContext, "lat", ""));
        map.put("offsize", "1");
        mPresenter.getDrivingList(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 报名信息查询
     */
    private void getSignUpNewInfo() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }


    @Override
    public void onGetSignUpTotalSuccess(int num) {
        setEditText(num);
    }

    private void initXBanner(List<BannerBean> bannerBeans) {
        // The image loader indexes the same bannerBeans list given here, so position lines up with
        // the banner's data.
        xbTop.setBannerData(bannerBeans);
        xbTop.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(mContext).load(bannerBeans.get(position).getXBannerUrl()).into((ImageView) view);
            }
        });
        // Taps on the top banner are accepted but do nothing.
        xbTop.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        xbTop.startAutoPlay();
    }

    /**
     * 刷新公告
     */
    private void refreshNotices(List<NoticeBean> noticeBeans) {
        noticeList.clear();
        for (int i = 0; i < noticeBeans.size(); i++) {
            // Each entry reads as formatted time, then 学员 plus the student name, then 报名成功！; for
            // example, a time T and a name N give "T,学员N报名成功！".
            noticeList.add(noticeBeans.get(i).getFomateTime() + ",学员" + noticeBeans.get(i).getStuName() + "报名成功！");
            // Entries are joined with a run of spaces so the marquee shows a gap between
            // consecutive notices.
            noticeStr.append(noticeBeans.get(i).getFomateTime() + ",学员" + noticeBeans.get(i).getStuName() + "报名成功！" + "           ");
        }
        tvNotice.setText(noticeStr.toString());
        tvNotice.setTextSpeed(3);
        tvNotice.setTextSize(40);
    }

    /**
     * 初始化中间菜单[非绑定驾校和已经绑定]
     */
    private void initCenterMenu(boolean isBind) {
        if (normalMenuBeans == null) {
            normalMenuBeans = new ArrayList<>();
        } else {
            normalMenuBeans.clear();
        }
        GridLayoutManager gridLayoutManager = null;
        if (isBind) {
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m0, "新手指南"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m2, "趣实战"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m3, "看考场"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m3, "优惠专区"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m1, "我的驾校"));
            gridLayoutManager = new GridLayoutManager(mContext, 5);
        } else {
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m0, "新手指南"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m1, "找教练"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m2, "趣实战"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m3, "看考场"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.e_m4, "限时秒杀"));
            gridLayoutManager = new GridLayoutManager(mContext, 5);
        }
        // A fresh adapter and listener are attached on each call, so the isBind captured below
        // always matches the items just added.
        normalMenuAdapter = new NormalMenuAdapter(getActivity(), R.layout.layout_normal_menu, normalMenuBeans);
        rvFastOption.setLayoutManager(gridLayoutManager);
        rvFastOption.setAdapter(normalMenuAdapter);
        normalMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Cases follow item positions, not labels, so reordering either menu list means
                // changing these cases too.
                switch (position) {
                    case 0:
                        launchActivity(new Intent(getActivity(), NewbieGuideActivity.class));
                        break;
                    case 1:
                        if (isBind) {
                            launchActivity(new Intent(getActivity(), LongDistanceTrainingActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), CoachActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    case 2:
                        if (isBind) {
                            ToastUtil.normal(mContext, "敬请期待~");
                        } else {
                            Intent intent = new Intent(getActivity(), LongDistanceTrainingActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    case 3:
                        if (isBind) {
                            Intent intent = new Intent(mContext, TrainingPreviousMoreActivity.class);
                            // The target screen receives its position extra as the string "0", not
                            // an int.
                            intent.putExtra("position", "0");
                            launchActivity(intent);
                        } else {
                            ToastUtil.normal(mContext, "敬请期待~");
                        }
                        break;
                    case 4:

                        if (isBind) {
                            // Sends the bound school from the last status reply; the bundle is
                            // passed both as extras and as the options argument of startActivity.
                            bundle.putString("school_id", schoolId);
                            bundle.putString("school_name", school_name);
                            Intent intent = new Intent(getActivity(), DrivingSchoolIntroActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent, bundle);
                        } else {
                            ToastUtil.normal(mContext, "敬请期待~");
                        }
                        break;
                }
            }
        });
    }

    private void setEditText(int num) {
        // The prefix 已有 is two characters and the suffix 人报名成功 is five, so the span from 2 to
        // length - 5 covers just the number; for num = 128 the text has length 10 and the span is
        // 2..5, exactly "128".
        String context = "已有" + num + "人报名成功";
        mSpannableString = new SpannableString(context);
        mSpannableString.setSpan(new RelativeSizeSpan(2f), 2, context.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, context.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPersonal.setText(mSpannableString);
    }

    /**
     * 初始化底部适配器与banner
     */
    private void initBottomAdapterAndBanner() {
        // Starts with no data; onGetSchoolList fills it later through setNewInstance.
        drivingSchoolAdapter = new DrivingSchoolAdapter(mContext, null);
        rvDrivingSchool.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        rvDrivingSchool.addItemDecoration(gridItemDecoration);
        rvDrivingSchool.setAdapter(drivingSchoolAdapter);

        drivingSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped school from the adapter's current data, which reflects the
                // latest sort.
                bundle.putString("school_id", drivingSchoolAdapter.getData().get(position).getSchoolId());
                bundle.putString("school_name", drivingSchoolAdapter.getData().get(position).getSchoolName());
                Intent intent = new Intent(getActivity(), DrivingSchoolIntroActivity.class);
                intent.putExtras(bundle);
                startActivity(intent, bundle);
            }
        });

        // The bottom banner has one fixed image; it is added once here, so calling this method
        // again would add a duplicate.
        xBannerBeans.add(new XBannerBean("https://api.signup-host.example/miniapp/stu/signup/activity/act1.png"));
        xbBottomHot.setBannerData(xBannerBeans);
        xbBottomHot.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(mContext).load(xBannerBeans.get(position).getXBannerUrl()).into((ImageView) view);
            }
        });
        xbBottomHot.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(mContext, SignUpNowActivity.class);
                // schoolId is null until a bound response arrives and again after an unbound one, so
                // unbound users get a null extra.
                intent.putExtra("school_id", schoolId);
                launchActivity(intent);
            }
        });

        xbBottomHot.startAutoPlay();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Every in-fragment navigation except the two school-intro opens goes through this check
        // and ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @OnClick({R.id.tv_location, R.id.iv_notice_more, R.id.btn_ask,
            R.id.tv_recommend, R.id.tv_distance, R.id.tv_price, R.id.tv_pass_rate})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend:
                // Each sort tab follows the same order: set query_type, reset every tab and reload
                // the list, then highlight the chosen tab.
                query_type = "default";
                reSetConditionUI();
                tvRecommend.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.tv_distance:
                query_type = "distance";
                reSetConditionUI();
                tvDistance.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.tv_price:
                query_type = "price";
                reSetConditionUI();
                tvPrice.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.tv_pass_rate:
                query_type = "pass_rate";
                reSetConditionUI();
                tvPassRate.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.btn_ask:
                // Opens the online support chat as a URL page inside WebActivity, with is_url
                // telling it to load a link rather than HTML.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("is_url", true);
                intent.putExtra("title", "在线客服");
                launchActivity(intent);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, status, count and school list are reloaded;
        // notices are not requested again.
        if (!hidden) {
            getSignUpNewInfo();
            getSignUpTotoal();
            getSchoolList();
        }
    }

    @Override
    public void onGetHomeNoticesSuccess(List<NoticeBean> noticeBeans) {
        refreshNotices(noticeBeans);
    }

    @Override
    public void onGetHomeAnnouncesSuccess(List<AnnounceBean> bannerBeans) {
        announceList.clear();
        // Null or empty input still empties announceList, which the ShowText set earlier reads,
        // and hides llAnnounce.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            for (int i = 0; i < bannerBeans.size(); i++) {
                // Each title is prefixed with a bullet and a space.
                announceList.add("·" + " " + bannerBeans.get(i).getAnnouncementTitle());
            }
            smvAnnounce.setData(new NoticeView.ShowText() {
                @Override
                public String getText(int position) {
                    return announceList.get(position);
                }

                @Override
                public int getSize() {
                    return announceList.size();
                }
            });
            smvAnnounce.start(3000, 3000);
            smvAnnounce.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                @Override
                public void click(int position) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // bannerBeans and announceList are built in the same order, so the clicked
                    // position selects the matching announcement's HTML content.
                    intent.putExtra("data_html", bannerBeans.get(position).getAnnouncementContent());
                    intent.putExtra("is_url", false);
                    intent.putExtra("title", "乐驾学车");
                    launchActivity(intent);
                }
            });
            llAnnounce.setVisibility(View.VISIBLE);
        } else {
            llAnnounce.setVisibility(View.GONE);
        }

    }

    /**
     * 获取驾校列表信息
     */
    @Override
    public void onGetSchoolList(List<DrivingSchoolBean> drivingSchoolBeans) {
        // A null or empty reply leaves the list as it was, which after a tab change is the empty
        // list set by reSetConditionUI.
        if (drivingSchoolBeans != null && drivingSchoolBeans.size() > 0) {
            if (TextUtils.equals(query_type, "default")) {
                //默认，存首个距离
                SPUtils.putString(mContext, "distance", String.valueOf(drivingSchoolBeans.get(0).getDistance()));
            }
            // Replaces the adapter's list with the reply instead of appending to it.
            drivingSchoolAdapter.setNewInstance(drivingSchoolBeans);
            drivingSchoolAdapter.notifyDataSetChanged();
        }
    }

    private void reSetConditionUI() {
        // Grays all four tabs; callers then recolor the active one.
        tvRecommend.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));
        tvDistance.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));
        tvPrice.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));
        tvPassRate.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));
        // Empties the list before requesting, so the old order is not shown while the new sort
        // loads.
        drivingSchoolAdapter.getData().clear();
        drivingSchoolAdapter.notifyDataSetChanged();
        getSchoolList();
    }

    /**
     * 获取banner信息
     */
    @Override
    public void onGetHomeAds(List<BannerBean> bannerBeans) {
        initXBanner(bannerBeans);
    }

    @Override
    public void onQuerySignUpInfoNew(JSONObject jsonObject) {
        // Bound only when the reply exists, has the signUp key and that value is true; anything
        // else takes the unbound branch.
        if (jsonObject != null && jsonObject.containsKey("signUp") && jsonObject.getBoolean("signUp")) {
            //绑定驾校
            schoolId = jsonObject.getString("schoolId");
            school_name = jsonObject.getString("schoolName");
            // stu_id must be stored before getHomeAnnounces, which reads it from preferences.
            SPUtils.putString(mContext, "stu_id", jsonObject.getString("stuId"));
            SPUtils.putString(mContext, "stu_idCard", jsonObject.getString("credentNo"));
            initCenterMenu(true);
            layoutBottom.setVisibility(View.GONE);
            layoutBottomBind.setVisibility(View.VISIBLE);
            getHomeAnnounces();
        } else {
            //没绑定驾校
            schoolId = null;
            school_name = null;
            llAnnounce.setVisibility(View.GONE);
            initCenterMenu(false);
            // Stored empty so later announcement requests do not send a previous student's id.
            SPUtils.putString(mContext, "stu_id", "");
            layoutBottom.setVisibility(View.VISIBLE);
            layoutBottomBind.setVisibility(View.GONE);
        }
        // Both branches load the top banner once the mode is set.
        getHomeAds();
    }
}
