/*
 * Runs the driving-exam home tab: it keeps four subject child fragments in one container and shows
 * one at a time, keeps a local LitePal question bank in step with the server's exam version, and
 * shows a banner of ads. Each time the tab becomes visible, onHiddenChanged reads the stored
 * summary row, asks the presenter for the exam version and the ads, and waits for the subject 1
 * row. onGetExamVersion decides whether subjects 1 and 4 are downloaded again, and the download
 * callbacks replace the stored rows. The rank_type value in SPUtils, default 1, picks the request
 * methods, the visible tabs and the database filters. NoticeEvent types carry subject changes over
 * EventBus.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.XBannerBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerDrivingTestComponent;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.presenter.DrivingTestPresenter;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页驾考fragment
 */
public class DrivingExamFragment extends BaseFragment<DrivingTestPresenter> implements DrivingTestContract.View {
    @BindView(R.id.xb_driving_top)
    XBanner xbDrivingTop;
    @BindView(R.id.ll_subject_container)
    LinearLayout llSubjectContainer;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The four tabs stand for subjects 1 to 4, and initViewStyle hides the middle two for
     * rank_type 2 to 4.
     */
    @BindView(R.id.rbFirst)
    RadioButton rbFirst;
    @BindView(R.id.rbSecond)
    RadioButton rbSecond;
    @BindView(R.id.rbThird)
    RadioButton rbThird;
    @BindView(R.id.rbForth)
    RadioButton rbForth;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.ll_second_top)
    LinearLayout llSecondTop;
    /**
     * Created in initData, so showLoading and hideLoading must not run before initData has run.
     */
    private LoadingDialog loadingDialog;
    private List<XBannerBean> xBannerBeans = new ArrayList<>();
    /**
     * The host must be a MainActivity because initData casts to it, and switchTo goes through its
     * getFm().
     */
    MainActivity mainActivity;
    /**
     * Holds the last version given to onGetExamVersion. saveToTopicStorage writes it into new
     * summary rows, and it stays null until the first version arrives.
     */
    private String examVersion; //题库版本
    /**
     * Holds the first stored summary row for the current rank_type, of whichever subject LitePal
     * returns first. onHiddenChanged resets and refills it, and onGetExamVersion compares and
     * updates its version.
     */
    private DBTopicItem dbTopicItem;


    /**
     * Shared request parameters for getRankType, getExercise, getSpecialExercise and getHomeAds.
     * Each of them clears it before filling it, so no key from an earlier request carries over.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Bound to the looper of the thread that builds the fragment, and used only to delay
     * refreshRunnable.
     */
    private Handler handler = new Handler();
    /**
     * This runs once, 3000 ms after onHiddenChanged posts it. It never reposts itself, so if the
     * subject 1 row is still missing then, only countDownTimer ends the wait; if it is there, the
     * timer is cancelled.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A subject 1 summary row for the current rank_type means the first download has been
            // stored, so subject 1 is told to reload.
            if (LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(mContext, "rank_type", 1)), "1").find(DBTopicItem.class).size() > 0) {
                EventBus.getDefault().post(new NoticeEvent(1));
                hideLoading();
                handler.removeCallbacks(refreshRunnable);
                countDownTimer.cancel();
            }
        }
    };
    /**
     * Fallback for refreshRunnable. Because the interval equals the total, only onFinish does any
     * work, 12 s after start. It posts NoticeEvent(1) and dismisses the dialog whether or not the
     * row has appeared.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(12000, 12000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (handler != null) {
                EventBus.getDefault().post(new NoticeEvent(1));
                hideLoading();
                handler.removeCallbacks(refreshRunnable);
            }
        }
    };

    public static DrivingExamFragment newInstance() {
        DrivingExamFragment fragment = new DrivingExamFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which every request method below calls, and binds this fragment as
        // the contract's view.
        DaggerDrivingTestComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_driving_exam, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("驾考");
        // The dialog must exist and mainActivity must be set before switchTo(0). That call opens
        // on subject 1 and writes subject=1 to SPUtils.
        loadingDialog = new LoadingDialog(mContext);
        mainActivity = (MainActivity) getActivity();
        switchTo(0);

        // Tab visibility follows the rank_type stored at this moment, and onEvent reruns this on
        // NoticeEvent type 5.
        initViewStyle();
    }

    //判断展示的view
    private void initViewStyle() {
        // rank_type 1 shows all four tabs, and 2 to 4 show only the first and fourth. Any other
        // value, such as 5 or 0, hides the whole tab group, and an unset value reads as 1.
        if (SPUtils.getInt(mContext, "rank_type", 1) == 1) {
            tabMenu.setVisibility(View.VISIBLE);
            rbFirst.setVisibility(View.VISIBLE);
            rbSecond.setVisibility(View.VISIBLE);
            rbThird.setVisibility(View.VISIBLE);
            rbForth.setVisibility(View.VISIBLE);
        } else if (SPUtils.getInt(mContext, "rank_type", 1) > 1 && SPUtils.getInt(mContext, "rank_type", 1) < 5) {
            tabMenu.setVisibility(View.VISIBLE);
            rbFirst.setVisibility(View.VISIBLE);
            rbSecond.setVisibility(View.GONE);
            rbThird.setVisibility(View.GONE);
            rbForth.setVisibility(View.VISIBLE);
        } else {
            tabMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * position indexes the same list that was passed to setBannerData. Each page therefore loads
     * that bean's URL with Glide into the page's ImageView.
     */
    private void initXBanner(List<BannerBean> bannerBeans) {
        xbDrivingTop.setBannerData(bannerBeans);
        xbDrivingTop.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(mContext).load(bannerBeans.get(position).getXBannerUrl()).into(((ImageView) view));
            }
        });
        xbDrivingTop.startAutoPlay();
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
    public void showMessage(String message) {
        // A null message throws here before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Each tab first swaps the visible child fragment, then posts its 1-based subject as a
     * NoticeEvent. onEvent maps types 1 and 4 to ad code 001004, and types 2 and 3 to 001005.
     */
    @OnClick({R.id.rbFirst, R.id.rbThird, R.id.rbForth, R.id.rbSecond})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbFirst:
                switchTo(0);
                EventBus.getDefault().post(new NoticeEvent(1));
                break;
            case R.id.rbSecond:
                switchTo(1);
                EventBus.getDefault().post(new NoticeEvent(2));
                break;
            case R.id.rbThird:
                switchTo(2);
                EventBus.getDefault().post(new NoticeEvent(3));
                break;
            case R.id.rbForth:
                switchTo(3);
                EventBus.getDefault().post(new NoticeEvent(4));
                break;
        }
    }

    /**
     * Clears all four selected states so that the tab switchTo marks next is the only one marked.
     */
    private void reSetUI() {
        rbFirst.setSelected(false);
        rbSecond.setSelected(false);
        rbThird.setSelected(false);
        rbForth.setSelected(false);
    }

    /**
     * Index 0 to 3 maps to subjects 1 to 4. Each child is looked up by tag and is created and
     * added only when missing, so repeated calls reuse the same instances. The adds, the hides and
     * the single show all go into one transaction. An index outside 0 to 3 still commits any adds,
     * but changes no visibility and no stored subject.
     */
    public void switchTo(int index) {
        FragmentTransaction transaction = mainActivity.getFm().beginTransaction();
        SubjectOneFragment subjectOneFragment = (SubjectOneFragment) mainActivity.getFm().findFragmentByTag("subject_one");
        if (subjectOneFragment == null) {
            subjectOneFragment = SubjectOneFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subjectOneFragment, "subject_one");
        }
        SubjectTwoFragment subjectTwoFragment = (SubjectTwoFragment) mainActivity.getFm().findFragmentByTag("subject_two");
        if (subjectTwoFragment == null) {
            subjectTwoFragment = SubjectTwoFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subjectTwoFragment, "subject_two");
        }

        SubJectThreeFragment subJectThreeFragment = (SubJectThreeFragment) mainActivity.getFm().findFragmentByTag("subject_three");
        if (subJectThreeFragment == null) {
            subJectThreeFragment = SubJectThreeFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subJectThreeFragment, "subject_three");
        }

        SubjectFourFragment subjectFourFragment = (SubjectFourFragment) mainActivity.getFm().findFragmentByTag("subject_four");
        if (subjectFourFragment == null) {
            subjectFourFragment = SubjectFourFragment.newInstance();
            transaction.add(R.id.ll_subject_container, subjectFourFragment, "subject_four");
        }
        // Example: switchTo(2) marks rbThird, stores subject=3, hides subjects 1, 2 and 4, and
        // shows the third fragment.
        switch (index) {
            case 0:
                reSetUI();
                rbFirst.setSelected(true);
                SPUtils.putInt(mContext, "subject", 1);
                transaction.hide(subjectTwoFragment);
                transaction.hide(subJectThreeFragment);
                transaction.hide(subjectFourFragment);
                transaction.show(subjectOneFragment);

                break;

            case 1:
                reSetUI();
                rbSecond.setSelected(true);
                SPUtils.putInt(mContext, "subject", 2);
                transaction.hide(subjectOneFragment);
                transaction.hide(subJectThreeFragment);
                transaction.hide(subjectFourFragment);
                transaction.show(subjectTwoFragment);
                break;
            case 2:
                reSetUI();
                rbThird.setSelected(true);
                SPUtils.putInt(mContext, "subject", 3);
                transaction.hide(subjectTwoFragment);
                transaction.hide(subjectOneFragment);
                transaction.hide(subjectFourFragment);
                transaction.show(subJectThreeFragment);
                break;
            case 3:
                reSetUI();
                rbForth.setSelected(true);
                SPUtils.putInt(mContext, "subject", 4);
                transaction.hide(subjectTwoFragment);
                transaction.hide(subJectThreeFragment);
                transaction.hide(subjectOneFragment);
                transaction.show(subjectFourFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity has saved its
        // state, but such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    /**
     * The summary row for this rank_type and subject is written only when none exists yet and a
     * list arrived, so its total size and done index keep their first-download values. The old
     * detail rows are deleted on this thread before the save thread starts, so the delete never
     * removes the rows being saved.
     */
    @Override
    public void onGetCertainExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?and subject=?", "" + SPUtils.getInt(mContext, "rank_type", 1), "" + subject).find(DBTopicItem.class);
        if (dbTopicItems.size() == 0 && topicItemDetails != null) {
            saveToTopicStorage(topicItemDetails, subject);
        }
        LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=?", "" + SPUtils.getInt(mContext, "rank_type", 1), String.valueOf(subject));
        new Thread(new Runnable() {
            @Override
            public void run() {
                LitePal.saveAll(topicItemDetails);
            }
        }).start();
    }

    /**
     * Same storage steps as onGetCertainExercises: it adds at most one new summary row, then
     * replaces the stored detail rows for this rank_type and subject on a background thread.
     */
    @Override
    public void onGetCommonExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?and subject=?", "" + SPUtils.getInt(mContext, "rank_type", 1), "" + subject).find(DBTopicItem.class);
        if (dbTopicItems.size() == 0 && topicItemDetails != null) {
            saveToTopicStorage(topicItemDetails, subject);
        }
        LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=?", "" + SPUtils.getInt(mContext, "rank_type", 1), String.valueOf(subject));
        new Thread(new Runnable() {
            @Override
            public void run() {
                LitePal.saveAll(topicItemDetails);
            }
        }).start();
    }

    @Override
    public void onGetSpecialExercise(List<SpecialItemBean> specialItemBeans, int subject) {

        // Stored special items for this rank type and subject are deleted first, then the new list
        // is saved on a background thread. This table filters on the column rankType, not on
        // rank_type as the topic tables do.
        LitePal.deleteAll(SpecialItemBean.class, "rankType=?and subject=?", "" + SPUtils.getInt(mContext, "rank_type", 1), String.valueOf(subject));
        new Thread(new Runnable() {
            @Override
            public void run() {
                LitePal.saveAll(specialItemBeans);
            }
        }).start();


    }

    @Override
    public void onGetSpecialCommonExercise(List<SpecialItemBean> specialItemBeans, int subject) {

        // The delete runs even when the list is null or empty, so an empty response leaves no
        // special items stored for this subject. Only a non-empty list starts the save thread.
        LitePal.deleteAll(SpecialItemBean.class, "rankType=?and subject=?", "" + SPUtils.getInt(mContext, "rank_type", 1), String.valueOf(subject));
        if (specialItemBeans != null && specialItemBeans.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LitePal.saveAll(specialItemBeans);

                }
            }).start();
        }
    }


    //存储到题库
    private void saveToTopicStorage(List<TopicItemDetail> topicItemDetails, int subject) {
        // Builds the summary row for one rank_type and subject. totalSize is the downloaded count,
        // so 1000 questions give 1000. doneIndex takes the stored done_topic_index, which defaults
        // to 1.
        DBTopicItem dbTopicItemNew = new DBTopicItem();
        dbTopicItemNew.setRank_type(SPUtils.getInt(mContext, "rank_type", 1));
        dbTopicItemNew.setSubject(subject);
        dbTopicItemNew.setTotalSize(topicItemDetails.size());
        // Within the shown code, downloads are requested only from onGetExamVersion, which sets
        // examVersion first, so this holds the version that triggered the download.
        dbTopicItemNew.setExamVersion(examVersion);
        dbTopicItemNew.setDoneIndex(SPUtils.getInt(mContext, "done_topic_index", 1));
        dbTopicItemNew.save();
    }

    /**
     * Stores the server version, then takes one of three cases. If a stored row has a different
     * non-empty version, for example local v1 and server v2, the row is saved with v2 and subjects
     * 1 and 4 are requested again with query type 顺序. If the version is the same, only the dialog
     * is dismissed. If there is no stored row, or the version is empty, the downloads run anyway.
     */
    @Override
    public void onGetExamVersion(String examVersion) {
        this.examVersion = examVersion;
        if (dbTopicItem != null && !TextUtils.isEmpty(examVersion)) {
            if (!TextUtils.equals(dbTopicItem.getExamVersion(), examVersion)) {
                //更新本地题库版本
                dbTopicItem.setExamVersion(examVersion);
                dbTopicItem.save();
                getExercise("顺序", 1);
                getSpecialExercise("顺序", 1);
                getExercise("顺序", 4);
                getSpecialExercise("顺序", 4);
            } else {
                hideLoading();
            }
        } else {
            getExercise("顺序", 1);
            getSpecialExercise("顺序", 1);
            getExercise("顺序", 4);
            getSpecialExercise("顺序", 4);
        }
    }


    @Override
    public void onGetExamType(String examType) {

        // An empty type leaves the stored rank_type unchanged, and a non-numeric one makes
        // parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(examType)) {
            SPUtils.putInt(mContext, "rank_type", Integer.parseInt(examType));
        }

    }

    /**
     * 获取考试类型
     */
    private void getRankType() {
        map.clear();
        // Sends the stored open_id, or the fixed default when none is stored, for the exam type
        // lookup.
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        mPresenter.queryExamType(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 获取题库版本
     */
    private void getExamVersion() {
        // Uses a local map instead of the shared field, with rankType set to the current
        // rank_type.
        Map<String, Object> map = new HashMap<>();
        map.put("rankType", SPUtils.getInt(mContext, "rank_type", 1));
        mPresenter.queryExamVersion(map);
    }

    /**
     * 获取题
     */
    private void getExercise(String query_type, int subject) {


        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", SPUtils.getInt(mContext, "rank_type", 1));
        map.put("query_type", query_type);
        // rank_type 1 and every other type go to different presenter requests. The subject is
        // passed to the presenter separately as well as inside the body.
        if (SPUtils.getInt(mContext, "rank_type", 1) == 1) {
            mPresenter.getCertainExercises(CommonUtil.toRequestBody(true, map), subject);
        } else {
            mPresenter.getCommonExercises(CommonUtil.toRequestBody(true, map), subject);
        }
    }

    /**
     * 获取特殊题
     */
    private void getSpecialExercise(String query_type, int subject) {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", SPUtils.getInt(mContext, "rank_type", 1));
        map.put("query_type", query_type);
        // Splits on rank_type the same way getExercise does, here for the special question lists.
        if (SPUtils.getInt(mContext, "rank_type", 1) == 1) {
            mPresenter.getSpecialExercise(CommonUtil.toRequestBody(true, map), subject);
        } else {
            mPresenter.getSpecialCommonExercise(CommonUtil.toRequestBody(true, map), subject);
        }
    }

    /**
     * 获取广告位(首页)
     *
     * @param parentCode
     */
    private void getHomeAds(String parentCode) {
        map.clear();
        map.put("parentCode", parentCode);
        mPresenter.getHomeAds(map);
    }

    @Override
    public void onGetHomeAds(List<BannerBean> bannerBeans) {
        // Each ads response replaces the banner data and calls startAutoPlay again.
        initXBanner(bannerBeans);
    }

    /**
     * On becoming visible, the loading dialog is dismissed by one of four paths: an unchanged
     * version in onGetExamVersion, the end of a question download, refreshRunnable finding the
     * subject 1 row, or countDownTimer finishing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //刷新控件
            showLoading();
            //1.获取题库
            // 1.1 初始题库
            List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?", "" + SPUtils.getInt(mContext, "rank_type", 1)).find(DBTopicItem.class);
            // Cleared first so that onGetExamVersion never compares a row from an earlier visit,
            // possibly under another rank_type, when none exists now.
            dbTopicItem = null;
            if (dbTopicItems.size() > 0) {
                dbTopicItem = dbTopicItems.get(0);
            }
            //1.2 获取最新题库版本版本
            getExamVersion();
            //2.获取广告位
            getHomeAds("001004");

            // If a subject 1 row is already stored, subject 1 is refreshed at once. Otherwise
            // refreshRunnable checks again after 3 s, and countDownTimer ends the wait after 12 s.
            if (LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(mContext, "rank_type", 1)), "1").find(DBTopicItem.class).size() > 0) {
                EventBus.getDefault().post(new NoticeEvent(1));
            } else {
                handler.postDelayed(refreshRunnable, 3000);
                countDownTimer.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Neither the 3 s check nor the 12 s fallback runs on a destroyed tab.
        handler.removeCallbacks(refreshRunnable);
        countDownTimer.cancel();
    }

    /**
     * NoticeEvent types 1 to 4 pick the ad code for the subject tab: 1 and 4 share one code, and 2
     * and 3 share the other. Type 5 reapplies tab visibility, and any other object or type is
     * ignored.
     */
    @Subscriber
    public void onEvent(Object obj) {
        if (obj instanceof NoticeEvent) {
            if (((NoticeEvent) obj).type == 1) {
                getHomeAds("001004");
            } else if (((NoticeEvent) obj).type == 2) {
                getHomeAds("001005");
            } else if (((NoticeEvent) obj).type == 3) {
                getHomeAds("001005");
            } else if (((NoticeEvent) obj).type == 4) {
                getHomeAds("001004");
            } else if (((NoticeEvent) obj).type == 5) {
                initViewStyle();
            }
        }
    }


}
