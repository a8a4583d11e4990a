/*
 * Lets the user pick one of ten licence categories, store it as the shared "rank_type" preference,
 * and then bring the local question bank for that category up to date. Confirming a choice
 * requests the bank's version, and onGetExamVersion compares it with the stored version. It then
 * either asks for bank info directly or downloads the sequential and special question lists for
 * subjects 1 and 4. Each download callback replaces the matching LitePal rows, writing the new
 * rows on a background thread, and the subject 4 special callbacks also send the chosen type with
 * setExamType. Once bank info arrives the page shows the totals and a dialog that posts two
 * NoticeEvents and closes the page.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.CarTypeBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerChangeTopicStorageComponent;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.example.lejiaxueche.mvp.presenter.ChangeTopicStoragePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CarTypeAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.simple.eventbus.EventBus;

/**
 * View side of the ChangeTopicStorage contract; the mPresenter used here is filled in by the
 * Dagger inject call in setupActivityComponent.
 */
public class ChangeTopicStorageActivity extends BaseActivity<ChangeTopicStoragePresenter> implements ChangeTopicStorageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_car_type)
    RecyclerView rvCarType;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_current_type)
    TextView tvCurrentType;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint_child)
    TextView tvHintChild;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    private CarTypeAdapter carTypeAdapter;
    /**
     * Ten categories in the same order as the cases of setRankType, so a grid position plus one is
     * the rank_type code, e.g. position 3 (摩托车) stores 4.
     */
    private List<CarTypeBean> carTypeBeans;
    private LoadingDialog loadingDialog;
    /**
     * One request map shared by every request method; each clears it first so keys from an earlier
     * request do not carry into the next.
     */
    private Map<String, Object> map = new HashMap<>();
    private CommonDialog commonDialog;
    /**
     * First stored DBTopicItem for the current rank_type, reset on each version reply; null when
     * none is stored.
     */
    private DBTopicItem dbTopicItem;
    /**
     * Latest version from the server, kept so saveToTopicStorage can stamp new DBTopicItem rows
     * with it.
     */
    private String examVersion;
    private Handler handler = new Handler();
    /**
     * Posted 5 seconds after confirming a category; it requests bank info only if DBTopicItem rows
     * for both subject 1 and subject 4 already exist for the current rank_type, and otherwise does
     * nothing.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(ChangeTopicStorageActivity.this, "rank_type", 1)), "1").find(DBTopicItem.class).size() > 0
                    && LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(ChangeTopicStorageActivity.this, "rank_type", 1)), "4").find(DBTopicItem.class).size() > 0) {
                map.clear();
                map.put("rank_type", SPUtils.getInt(ChangeTopicStorageActivity.this, "rank_type", 1));
                mPresenter.queryRankInfo(CommonUtil.toRequestBody(true, map));
                // Drops any further pending post of this runnable, such as one queued by a second
                // confirm tap, so bank info is not requested again from here.
                handler.removeCallbacks(refreshRunnable);
            }

        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangeTopicStorageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Status bar is made white with dark icons to match the white toolbar set in initData.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_change_topic_storage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setText("题库设置");
        // Shows the first two characters of the saved city; the stored value needs at least two
        // characters, or substring throws.
        tvLocation.setText(SPUtils.getString(this, "city", "合肥").substring(0, 2));
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        setRankType();
        initMenu();
    }

    private void setRankType() {
        // Values 1 to 10 follow the grid order built in initMenu; any other value leaves the label
        // unchanged.
        switch (SPUtils.getInt(this, "rank_type", 1)) {
            case 1:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "小车"));
                break;
            case 2:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "货车"));
                break;
            case 3:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "客车"));
                break;
            case 4:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "摩托车"));
                break;
            case 5:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "客运"));
                break;
            case 6:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "货运"));
                break;
            case 7:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "危险品"));
                break;
            case 8:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "教练员"));
                break;
            case 9:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "出租车"));
                break;
            case 10:
                tvCurrentType.setText(String.format(getResources().getString(R.string.car_type), "网约车"));
                break;
        }
    }

    private void initMenu() {
        // The dialog is built here but only shown from onQueryRankInfo; its button posts
        // NoticeEvent 5 and then 1 before closing the page.
        commonDialog = new CommonDialog(this, "提示", "题库加载完成，即将返回驾考界面", new CommonDialog.OnKnownClick() {
            @Override
            public void onClick(Dialog dialog) {
                EventBus.getDefault().post(new NoticeEvent(5));
                EventBus.getDefault().post(new NoticeEvent(1));
                killMyself();
            }
        }, true);
        // Clearing instead of appending to an existing list keeps a second call from doubling the
        // grid.
        if (carTypeBeans == null)
            carTypeBeans = new ArrayList<>();
        else
            carTypeBeans.clear();
        // The first four items carry an icon and licence classes and pass 0 as the first argument;
        // the six after them pass 1 with no icon or classes.
        carTypeBeans.add(new CarTypeBean(0, R.drawable.qiche, "小车", "C1/C2/C3"));
        carTypeBeans.add(new CarTypeBean(0, R.drawable.daba, "货车", "A2/B2"));
        carTypeBeans.add(new CarTypeBean(0, R.drawable.daba, "客车", "A1/A3/B1"));
        carTypeBeans.add(new CarTypeBean(0, R.drawable.motuo, "摩托车", "D/E/F"));
        carTypeBeans.add(new CarTypeBean(1, 0, "客运", ""));
        carTypeBeans.add(new CarTypeBean(1, 0, "货运", ""));
        carTypeBeans.add(new CarTypeBean(1, 0, "危险品", ""));
        carTypeBeans.add(new CarTypeBean(1, 0, "教练员", ""));
        carTypeBeans.add(new CarTypeBean(1, 0, "出租车", ""));
        carTypeBeans.add(new CarTypeBean(1, 0, "网约车", ""));
        carTypeAdapter = new CarTypeAdapter(this, carTypeBeans);
        // With four columns and no span lookup set here, the four vehicle types fill the first
        // row.
        rvCarType.setLayoutManager(new GridLayoutManager(this, 4));
        rvCarType.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only records the selection in the adapter; nothing is saved until btn_sure is
                // tapped, which reads getIndex.
                carTypeAdapter.setIndex(position);
            }
        });
    }

    @Override
    public void onLoading(int subject) {
        // Swaps the mark to the loading image and names the subject being updated; any subject
        // other than 1 is shown as subject four.
        Glide.with(this).load(R.drawable.icon_loading).into(ivMark);
        if (subject == 1)
            tvHintChild.setText("正在更新科目一题库");
        else
            tvHintChild.setText("正在更新科目四题库");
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
        // A null message fails here, before the toast helper is reached.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 请求题库类型
     */
    private void getRankType() {
        // Asks for the exam type with only the openid; "123456" is sent when no openid is saved.
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        mPresenter.queryExamType(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 请求科目考试题库(顺序)
     */
    private void getExercise(String query_type, int subject) {
        // Builds a sequential question request for one subject; rank_type 1 goes to
        // getCertainExercises and every other type to getCommonExercises.
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
        map.put("query_type", query_type);
        if (SPUtils.getInt(this, "rank_type", 1) == 1)
            mPresenter.getCertainExercises(CommonUtil.toRequestBody(true, map), subject);
        else
            mPresenter.getCommonExercises(CommonUtil.toRequestBody(true, map), subject);
    }

    /**
     * 请求专项练习
     */
    private void getSpecialExercise(String query_type, int subject) {
        // Same request body as getExercise, sent to the special-practice calls, again split on
        // rank_type 1 versus the rest.
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
        map.put("query_type", query_type);
        if (SPUtils.getInt(this, "rank_type", 1) == 1)
            mPresenter.getSpecialExercise(CommonUtil.toRequestBody(true, map), subject);
        else
            mPresenter.getSpecialCommonExercise(CommonUtil.toRequestBody(true, map), subject);
    }

    /**
     * 请求题库更新版本号
     */
    private void getExamVersion() {
        map.clear();
        map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
        // Unlike the other requests, the map itself is passed rather than turned into a request
        // body first.
        mPresenter.queryExamVersion(map);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onGetCertainExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        // The lookup uses the current rank_type, so after a category change it reads that
        // category's record, not the old one.
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?and subject=?", "" + SPUtils.getInt(this, "rank_type", 1), "" + subject).find(DBTopicItem.class);
        // A DBTopicItem row is created only the first time for this rank_type and subject that a
        // list arrives, and it records the downloaded list size as totalSize.
        if (dbTopicItems.size() == 0 && topicItemDetails != null) {
            //添加题库对象
            saveToTopicStorage(topicItemDetails, subject);
        }
        // Old questions for this category and subject are deleted even when the new list is null
        // or empty, so such a reply leaves the subject with no stored questions.
        LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=?", "" + SPUtils.getInt(this, "rank_type", 1), String.valueOf(subject));
        if (topicItemDetails != null && topicItemDetails.size() > 0) {
            // Saving runs on a plain background thread, so the new rows may not be written yet
            // when this method returns; the delete above has already run on the calling thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LitePal.saveAll(topicItemDetails);
                }
            }).start();
        }
    }

    @Override
    public void onGetCommonExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        // Same handling as onGetCertainExercises, reached for categories other than rank_type 1.
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?and subject=?", "" + SPUtils.getInt(this, "rank_type", 1), "" + subject).find(DBTopicItem.class);
        if (dbTopicItems.size() == 0 && topicItemDetails != null) {
            //添加题库对象
            saveToTopicStorage(topicItemDetails, subject);
        }
        //更新请删除旧数据
        LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=?", "" + SPUtils.getInt(this, "rank_type", 1), String.valueOf(subject));
        if (topicItemDetails != null && topicItemDetails.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LitePal.saveAll(topicItemDetails);
                }
            }).start();
        }

    }

    @Override
    public void onGetSpecialExercise(List<SpecialItemBean> specialItemBeans, int subject) {
        // Special items are matched on a rankType column, unlike the rank_type column of the
        // question tables; old rows are removed even when the new list is empty.
        LitePal.deleteAll(SpecialItemBean.class, "rankType=?and subject=?", "" + SPUtils.getInt(this, "rank_type", 1), String.valueOf(subject));
        if (specialItemBeans != null && specialItemBeans.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LitePal.saveAll(specialItemBeans);
                }
            }).start();
        }
        // Only the subject 4 reply sends setExamType, so the chosen category is reported once per
        // download round rather than once per subject.
        if (subject == 4) {
            map.clear();
            map.put("openid", SPUtils.getString(this, "open_id", "123456"));
            map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
            mPresenter.setExamType(CommonUtil.toRequestBody(true, map));
        }
    }

    @Override
    public void onGetSpecialCommonExercise(List<SpecialItemBean> specialItemBeans, int subject) {
        // Mirror of onGetSpecialExercise for categories other than rank_type 1.
        LitePal.deleteAll(SpecialItemBean.class, "rankType=?and subject=?", "" + SPUtils.getInt(this, "rank_type", 1), String.valueOf(subject));
        if (specialItemBeans != null && specialItemBeans.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LitePal.saveAll(specialItemBeans);
                }
            }).start();
        }
        if (subject == 4) {
            map.clear();
            map.put("openid", SPUtils.getString(this, "open_id", "123456"));
            map.put("rankType", SPUtils.getInt(this, "rank_type", 1));
            mPresenter.setExamType(CommonUtil.toRequestBody(true, map));
        }
    }

    /**
     * 将保存更新中的题库数据
     */
    private void saveToTopicStorage(List<TopicItemDetail> topicItemDetails, int subject) {
        // totalSize is the length of the downloaded list, e.g. 1000 questions gives totalSize
        // 1000; doneIndex starts from the saved done_topic_index, or 1 when none is saved.
        DBTopicItem dbTopicItemNew = new DBTopicItem();
        dbTopicItemNew.setRank_type(SPUtils.getInt(this, "rank_type", 1));
        dbTopicItemNew.setSubject(subject);
        dbTopicItemNew.setTotalSize(topicItemDetails.size());
        dbTopicItemNew.setExamVersion(examVersion);
        dbTopicItemNew.setDoneIndex(SPUtils.getInt(this, "done_topic_index", 1));
        dbTopicItemNew.save();
    }

    /**
     * 考试版本返回
     */
    @Override
    public void onGetExamVersion(String examVersion) {
        // Only the first row for the category is used, whichever subject it belongs to, so its
        // examVersion stands for both subjects.
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?", "" + SPUtils.getInt(this, "rank_type", 1)).find(DBTopicItem.class);
        dbTopicItem = null;
        if (dbTopicItems.size() > 0)
            dbTopicItem = dbTopicItems.get(0);
        this.examVersion = examVersion;
        // With no saved version, the server's version is stored and all four lists are downloaded.
        if (TextUtils.isEmpty(SPUtils.getString(this, "examVersion", ""))) {
            SPUtils.putString(this, "examVersion", examVersion);
            getExercise("顺序", 1);
            getSpecialExercise("顺序", 1);
            getExercise("顺序", 4);
            getSpecialExercise("顺序", 4);
        } else if (dbTopicItem != null && !TextUtils.isEmpty(examVersion)) {
            // A changed version is written into the row first and then all four lists are
            // downloaded again; a matching version means only bank info is requested.
            if (!TextUtils.equals(dbTopicItem.getExamVersion(), examVersion)) {
                dbTopicItem.setExamVersion(examVersion);
                dbTopicItem.save();
                getExercise("顺序", 1);
                getSpecialExercise("顺序", 1);
                getExercise("顺序", 4);
                getSpecialExercise("顺序", 4);
            } else {
                map.clear();
                map.put("rank_type", SPUtils.getInt(this, "rank_type", 1));
                mPresenter.queryRankInfo(CommonUtil.toRequestBody(true, map));
            }
        } else {
            // No row for this category, or an empty server version: all four lists are downloaded
            // without updating any stored version.
            getExercise("顺序", 1);
            getSpecialExercise("顺序", 1);
            getExercise("顺序", 4);
            getSpecialExercise("顺序", 4);
        }
    }

    @Override
    public void onQueryRankInfo(List<TopicStorageBean> topicStorageBeans) {
        // Reached once bank info arrives, which is requested either from onGetExamVersion or from
        // refreshRunnable.
        Glide.with(this).load(R.drawable.icon_finish).into(ivMark);
        // update_time is split on "/" and its first two parts are used as month and day, e.g.
        // "3/15" shows 3月15日; at least one bean and one "/" are needed or the indexing throws.
        tvHintChild.setText("已更新至" + topicStorageBeans.get(0).getUpdate_time().split("/")[0] + "月" + topicStorageBeans.get(0).getUpdate_time().split("/")[1] + "日交警指定题库");
        tvSum.setVisibility(View.VISIBLE);
        // The counts of the first two beans fill the two slots of topic_sum; with only one bean
        // the second slot shows 0.
        if (topicStorageBeans.size() > 1)
            tvSum.setText(String.format(getResources().getString(R.string.topic_sum), String.valueOf(topicStorageBeans.get(0).getCount()), String.valueOf(topicStorageBeans.get(1).getCount())));
        else
            tvSum.setText(String.format(getResources().getString(R.string.topic_sum), String.valueOf(topicStorageBeans.get(0).getCount()), "0"));
        btnSure.setText("开始驾考");
        commonDialog.show();
    }

    @Override
    public void onGetExamType(String examType) {
        // An empty reply keeps the saved rank_type; a non-numeric one makes parseInt throw.
        if (!TextUtils.isEmpty(examType))
            SPUtils.putInt(this, "rank_type", Integer.parseInt(examType));
    }

    @OnClick({R.id.tv_page_title, R.id.btn_sure, R.id.tv_location})
    public void onViewClicked(View view) {
        // Title taps close the page; location taps do nothing.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_sure:
                //确定更改车型
                SPUtils.putInt(this, "rank_type", carTypeAdapter.getIndex() + 1);
                // Order matters: the new rank_type is saved before the label and the version
                // request read it back from preferences.
                setRankType();
                getExamVersion();
                // Gives the downloads five seconds before refreshRunnable checks the database for
                // both subjects.
                handler.postDelayed(refreshRunnable, 5000);
                break;
            case R.id.tv_location:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops it from querying the database or calling the
        // presenter after the page is destroyed.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
        super.onDestroy();
    }
}
