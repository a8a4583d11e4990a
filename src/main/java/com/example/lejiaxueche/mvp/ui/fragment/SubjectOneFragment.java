/*
 * Shows the subject-one home screen: two 2-column menu grids, a short article list, practice and
 * exam buttons, and statistics, with each tap routed to another activity. The data loads only when
 * a NoticeEvent of type 1 arrives, which refreshes the resume position, rebuilds the menus and
 * requests statistics and articles. Every request reuses the map field, and the presenter answers
 * through the on* callbacks. The index field links the parts: setTotalTopics or onQueryMemory sets
 * it, and the practice button reads it to resume. The VIP-bank entry is a chain: queryIfVIpInfo,
 * onQueryIfVip, then either the VIP exercise list or a product popup.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSubjectOneComponent;
import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.presenter.SubjectOnePresenter;
import com.example.lejiaxueche.mvp.ui.activity.AnswerSkillActivity;
import com.example.lejiaxueche.mvp.ui.activity.ChangeTopicStorageActivity;
import com.example.lejiaxueche.mvp.ui.activity.ErrorTopicCollectActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamDataAnalysisActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExerciseActivity;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillActivity;
import com.example.lejiaxueche.mvp.ui.activity.PreExamActivity;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.example.lejiaxueche.mvp.ui.activity.SpecialTrainActivity;
import com.example.lejiaxueche.mvp.ui.activity.TrainByChapterActivity;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SecretAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.dialog.PrePayProductDialog;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.simple.eventbus.Subscriber;

/**
 * @describe 科目一fragment
 */
public class SubjectOneFragment extends BaseFragment<SubjectOnePresenter> implements SubjectOneContract.View {

    /**
     * These views are bound by ButterKnife from fragment_subject_one, so they are usable only
     * after initView has inflated that layout.
     */
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.btn_practice)
    Button btnPractice;
    @BindView(R.id.btn_exam)
    Button btnExam;
    @BindView(R.id.rv_practice)
    RecyclerView rvPractice;
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;
    @BindView(R.id.ll_my_error_practices)
    LinearLayout llMyErrorPractices;
    @BindView(R.id.tv_my_error_practices)
    TextView tvMyErrorPractices;
    @BindView(R.id.tv_new_error_num)
    TextView tvNewErrorNum;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_total_practice)
    TextView tvTotalPractice;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.tv_datas_more)
    TextView tvDatasMore;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.ll_average_score)
    LinearLayout llAverageScore;
    @BindView(R.id.tv_finish_exam_times)
    TextView tvFinishExamTimes;
    @BindView(R.id.tv_subject_one_more)
    TextView tvSubjectOneMore;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_subject_one_secret)
    RecyclerView rvSubjectOneSecret;
    /**
     * Item order matters: handleJumpOperation picks the target from the list position, not from
     * the item.
     */
    private List<NormalMenuBean> practiceList;
    private List<NormalMenuBean> examList;
    private NormalMenuAdapter practiceMenuAdapter;
    private NormalMenuAdapter examMenuAdapter;
    private SecretAdapter secretAdapter;
    private LoadingDialog loadingDialog;
    /**
     * One request map shared by all request methods; each one clears it first so keys from the
     * previous request are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Exercise ids from the last onListVipExam reply, passed on as the topicList extra.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Zero-based resume position kept as a string; "0" means start from the beginning, and
     * onViewClicked parses it with Integer.parseInt.
     */
    private String index;
    private List<DBTopicItem> dbTopicItems;
    /**
     * Text of the form "position/total", for example doneIndex 4 and totalSize 1000 give "5/1000".
     */
    private String practiceTotal;
    private String averageScore;

    public static SubjectOneFragment newInstance() {
        SubjectOneFragment fragment = new SubjectOneFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSubjectOneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_one, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before any request, so the presenter's showLoading and hideLoading calls have a
        // dialog to act on.
        loadingDialog = new LoadingDialog(mContext);
        tvSubject.setText("科目一秘籍");
        initMenus();
    }

    /**
     * Can run more than once, on start and on each type 1 NoticeEvent, so it clears and refills
     * the lists rather than appending to them.
     */
    private void initMenus() {
        if (practiceList == null) {
            practiceList = new ArrayList<>();
        } else {
            practiceList.clear();
        }
        practiceList.add(new NormalMenuBean(R.drawable.icon1, "专项训练"));
        practiceList.add(new NormalMenuBean(R.drawable.icon2, "图标技巧"));
        // A rank_type of 1, also the default when none is stored, adds two items, so the practice
        // grid has four entries. Otherwise it has two, and positions 2 and 3 of the practice grid
        // cannot be tapped.
        if (SPUtils.getInt(mContext, "rank_type", 1) == 1) {
            practiceList.add(new NormalMenuBean(R.drawable.icon3, "精选题库"));
            practiceList.add(new NormalMenuBean(R.drawable.icon4, "章节练习"));
        }
        if (examList == null) {
            examList = new ArrayList<>();
        } else {
            examList.clear();
        }
        examList.add(new NormalMenuBean(R.drawable.icon5, "随机练习"));
        examList.add(new NormalMenuBean(R.drawable.icon6, "答题技巧"));
        examList.add(new NormalMenuBean(R.drawable.icon7, "错题收藏"));
        examList.add(new NormalMenuBean(R.drawable.icon8, "切换题库"));
        // New adapters and listeners are made on each call and replace the ones held by the
        // RecyclerViews.
        practiceMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_drving_menu, practiceList);
        rvPractice.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvPractice.setAdapter(practiceMenuAdapter);
        practiceMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleJumpOperation(0, position);
            }
        });
        examMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_drving_menu, examList);
        rvExam.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvExam.setAdapter(examMenuAdapter);
        examMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleJumpOperation(1, position);
            }
        });
        // Starts with no data; onGetSecret fills it later.
        secretAdapter = new SecretAdapter(mContext,null);
        rvSubjectOneSecret.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The check keeps repeated initMenus calls from stacking a new divider each time.
        if (rvSubjectOneSecret.getItemDecorationCount() == 0) rvSubjectOneSecret.addItemDecoration(new GridItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvSubjectOneSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, H5AgentActivity.class);
                intent.putExtra("is_url", false);
                // The post id is read from the adapter's current data at the tapped position.
                intent.putExtra("postId",secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title","学车秘籍");
                launchActivity(intent);
            }
        });
    }


    /**
     * type 0 is the practice grid and type 1 the exam grid; position indexes that grid's list. For
     * example, type 1 with position 2 opens ErrorTopicCollectActivity, while type 0 with position
     * 2 starts the asynchronous VIP check instead of opening a screen.
     */
    private void handleJumpOperation(int type, int position) {
        Intent intent;
        switch (position) {
            case 0:
                if (type == 0) {
                    intent = new Intent(mContext, SpecialTrainActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                } else {
                    intent = new Intent(mContext, ExerciseActivity.class);
                    intent.putExtra("subject", "1");
                    intent.putExtra("random", true);
                    launchActivity(intent);
                }
                break;
            case 1:
                if (type == 0) {
                    intent = new Intent(mContext, ImageSkillActivity.class);
                    launchActivity(intent);
                } else {
                    intent = new Intent(mContext, AnswerSkillActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                }
                break;
            case 2:
                if (type == 0) {
                    // The result comes back later through onQueryIfVip, not here.
                    queryIfVIpInfo();
                } else {
                    intent = new Intent(mContext, ErrorTopicCollectActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                }
                break;
            case 3:
                if (type == 0) {
                    intent = new Intent(mContext, TrainByChapterActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                } else {
                    launchActivity(new Intent(mContext, ChangeTopicStorageActivity.class));
                }
                break;
        }
    }

    private void queryIfVIpInfo() {
        map.clear();
        // "123456" is sent when no open_id has been stored.
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    private void getListVipExam() {
        map.clear();
        map.put("subject", "1");
        map.put("rank_type", SPUtils.getInt(mContext, "rank_type", 1));
        mPresenter.listVipExam(CommonUtil.toRequestBody(true, map));
    }

    private void getProductList() {
        map.clear();
        map.put("status", "1");
        map.put("productType", "1,5,6");
        mPresenter.queryProductListNew(CommonUtil.toRequestBody(true, map));
    }

    /**
     * True leads to the VIP exercise list, false to the purchasable products.
     */
    @Override
    public void onQueryIfVip(boolean result) {
        if (result) {//已开通会员
            getListVipExam();
        } else {
            getProductList();
        }
    }

    @Override
    public void onQueryProductListNew(List<ProductBean> list) {
        // A null or empty list shows nothing.
        if (list != null && list.size() > 0) {
            XPopup.Builder builder = new XPopup.Builder(mContext)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true);
            PrePayProductDialog dialog = new PrePayProductDialog(mContext, list);
            builder.asCustom(dialog).show();
        }
    }

    @Override
    public void onListVipExam(List<VipExerciseBean> result) {
        // Cleared first so ids from an earlier reply do not mix into this launch.
        ids.clear();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ids.add(result.get(i).getExerciseid());
            }
        }
        // With no ids nothing happens and no message is shown.
        if (ids.size() > 0) {//已配置题库，跳转到练习界面
            Intent intent = new Intent(mContext, ExerciseActivity.class);
            intent.putExtra("subject", "1");
            // The cast holds because ids is created as an ArrayList.
            intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
            launchActivity(intent);
        }
    }

    /**
     * Sets the practice button and index either from the server, while the first-run flag is true,
     * or from the first local row. Only the first matching row is used.
     */
    private void setTotalTopics() {
        // Reads only the local topic rows for the current rank_type and subject "1".
        dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(mContext, "rank_type", 1)), "1").find(DBTopicItem.class);
        // While this flag is true the position comes asynchronously from onQueryMemory; this
        // method then leaves the button and index untouched.
        if (SPUtils.getBoolean(mContext, "isFirst_doExercise1", true)) {
            queryMemory();
        } else {
            // With no local rows, index and the button text keep their previous values.
            if (dbTopicItems.size() > 0) {
                // doneIndex is zero-based, so doneIndex 9 with totalSize 1500 shows "10/1500"
                // while index stays "9".
                practiceTotal = (dbTopicItems.get(0).getDoneIndex() + 1) + "/" + dbTopicItems.get(0).getTotalSize();
                btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
                index = String.valueOf(dbTopicItems.get(0).getDoneIndex());
            }
        }
    }

    /**
     * Asks the server for the stored practice position; the reply arrives in onQueryMemory.
     */
    private void queryMemory() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("subject", 1);
        map.put("rankType", SPUtils.getInt(mContext, "rank_type", 1));
        map.put("topicTypes", "sx");
        mPresenter.queryMemory(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        //显示进度条
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        //隐藏进度条
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching ToastUtil.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here before any start is tried.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * One handler for all five clickable views, dispatched on the view id.
     */
    @SingleClick
    @OnClick({R.id.btn_practice, R.id.btn_exam, R.id.ll_data_analysis,R.id.tv_datas_more,R.id.tv_subject_one_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_practice:
                // In this class only setTotalTopics and onQueryMemory set this text, so empty text
                // means no bank position was loaded.
                if (TextUtils.isEmpty(btnPractice.getText().toString())) {
                    showMessage("暂未获取到题库，请切换题库后再试");
                    return;
                }
                // The dialog shows index plus one, so index "9" asks about question 10. Its first
                // handler starts practice with no index extra, and its second resumes at the
                // stored index.
                CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", String.format(getResources().getString(R.string.exercise_hint), String.valueOf(Integer.parseInt(index) + 1)), "取消", "确定", new CommonDialog.OnCancelClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        Intent intent = new Intent(mContext, ExerciseActivity.class);
                        intent.putExtra("subject", "1");
                        intent.putExtra("need_record_index", true);
                        launchActivity(intent);
                    }
                }, new CommonDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, ExerciseActivity.class);
                        intent.putExtra("subject", "1");
                        intent.putExtra("need_record_index", true);
                        intent.putExtra("index", Integer.parseInt(index));
                        launchActivity(intent);
                    }
                });
                // At position "0" there is nothing to resume, so the dialog is skipped and
                // practice opens directly.
                if (TextUtils.equals(index, "0")) {//首次进入
                    intent = new Intent(mContext, ExerciseActivity.class);
                    intent.putExtra("subject", "1");
                    intent.putExtra("need_record_index", true);
                    launchActivity(intent);
                } else {
                    commonDialog.show();
                }
                break;
            case R.id.btn_exam:
                intent = new Intent(mContext, PreExamActivity.class);
                intent.putExtra("subject", "1");
                launchActivity(intent);
                break;
            case R.id.ll_data_analysis:
                intent = new Intent(mContext, ExamDataAnalysisActivity.class);
                intent.putExtra("subject", "1");
                launchActivity(intent);
                break;
            case R.id.tv_subject_one_more:
                intent = new Intent(mContext, SecretActivity.class);
                intent.putExtra("subject", "1");
                launchActivity(intent);
                break;
            case R.id.tv_datas_more:
                intent = new Intent(mContext, ExamDataAnalysisActivity.class);
                intent.putExtra("subject", "1");
                launchActivity(intent);
                break;
        }
    }

    /**
     * Every posted object reaches this handler, so it filters for NoticeEvent and acts on types 1
     * and 7 only.
     */
    @Subscriber
    public void onEvent(Object object) {
        if (object instanceof NoticeEvent) {
            if (((NoticeEvent) object).type == 1) {
                // The button and index are set first, then the menus are rebuilt for the current
                // rank_type, then the remote data is fetched.
                setTotalTopics();
                initMenus();
                requestData();
            } else if (((NoticeEvent) object).type == 7 && !isHidden()) {
                queryIfVIpInfo();
            }
        }
    }

    /**
     * Both requests reuse the shared map, and each one clears and refills it before sending.
     */
    private void requestData(){
        getExamDataAnalysis();
        getSecret();
    }

    /**
     * Sends the user's open id, subject 1 and rank type; the reply arrives in
     * onGetExamDataAnalysis.
     */
    private void getExamDataAnalysis() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("subject", 1);
        map.put("rankType", SPUtils.getInt(mContext, "rank_type", 1));
        mPresenter.getExamDataAnalysis(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Asks for the first page of at most three articles for the list on this screen.
     */
    private void getSecret(){
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0031");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 3);
        map.put("postType", "1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean) {
        // An empty average score is shown as "0" instead of blank text.
        if (TextUtils.isEmpty(examDataAnalysisBean.getExam2SimulDto().getAvgScore())) {
            averageScore = "0";
        } else {
            averageScore = examDataAnalysisBean.getExam2SimulDto().getAvgScore();
        }
        tvAverageScore.setText(averageScore);
        tvFinishExamTimes.setText("完成考试" + examDataAnalysisBean.getExam2SimulDto().getScoreCount() + "次");
        tvMyErrorPractices.setText(String.valueOf(examDataAnalysisBean.getExam2StuErrDto().getErrCount()));
        tvNewErrorNum.setText("今日新增" + examDataAnalysisBean.getExam2StuErrDto().getTodayErrCount() + "个");
        tvDone.setText(examDataAnalysisBean.getExamStuExerciseDto().getExerciseCount());
        tvTotalPractice.setText("共" + examDataAnalysisBean.getExamStuExerciseDto().getTotalCount() + "题");
    }

    @Override
    public void onGetSecret(List<SecretBean> result) {
        // A null or empty reply keeps whatever list was shown before.
        if(result!=null&&result.size()>0){
            secretAdapter.setNewInstance(result);
            secretAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the server's resume position, writes it into the first local row, and updates the
     * button. For example, result "24" saves doneIndex 24 and shows "25/total".
     */
    @Override
    public void onQueryMemory(String result) {
        if (TextUtils.isEmpty(result)) {
            // An empty reply means no saved progress, so practice starts at position 0.
            index = "0";
        } else {
            index = result;
        }
        // The rows are read again here: the exam tab may have stored a new bank version since
        // setTotalTopics read them, and saving the older copy would put the old version back.
        dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(mContext, "rank_type", 1)), "1").find(DBTopicItem.class);
        if (dbTopicItems.size() > 0) {
            dbTopicItems.get(0).setDoneIndex(Integer.parseInt(index));
            // Saving here lets later non-first-run calls of setTotalTopics read the same position
            // from the local row.
            dbTopicItems.get(0).save();
            practiceTotal = (Integer.parseInt(index) + 1) + "/" + dbTopicItems.get(0).getTotalSize();
            btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
        }
    }
}
