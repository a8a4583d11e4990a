/*
 * Drives one subject tab of a driving-theory practice screen, fixing the subject to 4 wherever it
 * passes one to an activity or request. Two two-column menu grids, a button row and text links
 * route taps to other activities. A NoticeEvent of type 4 reloads practice progress, rebuilds the
 * menus and fetches score statistics and article cards. Requests go through the injected
 * presenter, and the on-prefixed overrides of the contract view handle the results; each request
 * builder clears and refills the shared map field first. Practice progress is held in the index
 * field, comes from the first local LitePal topic row or from the server's saved position, and
 * becomes a button label and a resume prompt.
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
import com.example.lejiaxueche.di.component.DaggerSubjectFourComponent;
import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.presenter.SubjectFourPresenter;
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

public class SubjectFourFragment extends BaseFragment<SubjectFourPresenter> implements SubjectFourContract.View {


    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_total_practice)
    TextView tvTotalPractice;
    @BindView(R.id.btn_practice)
    Button btnPractice;
    @BindView(R.id.btn_exam)
    Button btnExam;
    @BindView(R.id.tv_datas_more)
    TextView tvDatasMore;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_finish_exam_times)
    TextView tvFinishExamTimes;
    @BindView(R.id.ll_average_score)
    LinearLayout llAverageScore;
    @BindView(R.id.tv_my_error_practices)
    TextView tvMyErrorPractices;
    @BindView(R.id.tv_new_error_num)
    TextView tvNewErrorNum;
    @BindView(R.id.ll_my_error_practices)
    LinearLayout llMyErrorPractices;
    @BindView(R.id.rv_practice)
    RecyclerView rvPractice;
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_subject_one_secret)
    RecyclerView rvSubjectOneSecret;
    @BindView(R.id.tv_subject_one_more)
    TextView tvSubjectOneMore;
    /**
     * Entries for the practice grid; the list object is kept across initMenus calls and cleared
     * there, so a rebuild never duplicates entries.
     */
    private List<NormalMenuBean> practiceList;
    private List<NormalMenuBean> examList;
    /**
     * Created in initData, so showLoading and hideLoading need initData to have run first.
     */
    private LoadingDialog loadingDialog;
    private NormalMenuAdapter practiceMenuAdapter;
    private NormalMenuAdapter examMenuAdapter;
    private SecretAdapter secretAdapter;
    /**
     * Shared request parameters: each request builder clears it before putting its own keys, so no
     * key from an earlier request reaches the next one.
     */
    private Map<String, Object> map = new HashMap<>();
    private String averageScore;
    private List<DBTopicItem> dbTopicItems;
    /**
     * Zero-based position of the last question reached, kept as a string; onViewClicked parses it,
     * so it must hold digits when the practice button is tapped. Example: doneIndex 9 gives "9".
     */
    private String index;
    /**
     * One-based progress label "position/total"; doneIndex 9 with totalSize 100 gives "10/100".
     */
    private String practiceTotal;
    /**
     * Initialised as an ArrayList, which is what lets onListVipExam cast it to ArrayList for the
     * intent extra.
     */
    private List<String> ids = new ArrayList<>();


    public static SubjectFourFragment newInstance() {
        SubjectFourFragment fragment = new SubjectFourFragment();
        return fragment;
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects mPresenter;
     * every method here that calls mPresenter depends on this having run.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSubjectFourComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_four, container, false);
    }

    /**
     * Only sets up the dialog, title and menus. Statistics, progress and articles are fetched when
     * a type 4 NoticeEvent arrives, since setTotalTopics and requestData are called nowhere else
     * in this file.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mContext);
        tvSubject.setText("科目四秘籍");
        initMenus();
    }

    /**
     * Rebuilds both grids and the article list from scratch; it runs from initData and again on
     * each type 4 event, so the practice grid follows the current rank_type setting. With
     * rank_type 1 (the default) the practice grid has four entries, otherwise two, so practice
     * positions 2 and 3 can only be tapped when rank_type is 1.
     */
    private void initMenus() {
        if (practiceList == null) {
            practiceList = new ArrayList<>();
        } else {
            practiceList.clear();
        }
        practiceList.add(new NormalMenuBean(R.drawable.icon1, "专项训练"));
        practiceList.add(new NormalMenuBean(R.drawable.icon2, "图标技巧"));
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

        practiceMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_drving_menu, practiceList);
        rvPractice.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvPractice.setAdapter(practiceMenuAdapter);
        // Type 0 tells handleJumpOperation the tap came from the practice grid.
        practiceMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleJumpOperation(0, position);
            }
        });
        examMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_drving_menu, examList);
        rvExam.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvExam.setAdapter(examMenuAdapter);
        // Type 1 marks a tap in the exam grid.
        examMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleJumpOperation(1, position);
            }
        });
        // Starts with no data; onGetSecret fills it later.
        secretAdapter = new SecretAdapter(mContext, null);
        rvSubjectOneSecret.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Guarded by the count so repeated initMenus calls on the same RecyclerView do not stack
        // one more divider each time.
        if (rvSubjectOneSecret.getItemDecorationCount() == 0) rvSubjectOneSecret.addItemDecoration(new GridItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvSubjectOneSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last set by
                // onGetSecret.
                Intent intent = new Intent(mContext, H5AgentActivity.class);
                intent.putExtra("is_url", false);
                intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title", "学车秘籍");
                launchActivity(intent);
            }
        });
    }

    /**
     * Maps a grid tap to an action by position, with type choosing between the practice grid (0)
     * and the exam grid (1). For example, type 1, position 0 opens ExerciseActivity in random
     * mode, while type 0, position 2 launches nothing directly and starts the VIP check chain
     * instead. Positions outside 0 to 3 match no case and do nothing.
     */
    private void handleJumpOperation(int type, int position) {
        Intent intent;
        switch (position) {
            case 0:
                if (type == 0) {
                    intent = new Intent(mContext, SpecialTrainActivity.class);
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                } else {
                    intent = new Intent(mContext, ExerciseActivity.class);
                    intent.putExtra("subject", "4");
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
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                }
                break;
            case 2:
                if (type == 0) {
                    // The launch happens later: onQueryIfVip and then onListVipExam or
                    // onQueryProductListNew decide what opens.
                    queryIfVIpInfo();
                } else {
                    intent = new Intent(mContext, ErrorTopicCollectActivity.class);
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                }
                break;
            case 3:
                if (type == 0) {
                    intent = new Intent(mContext, TrainByChapterActivity.class);
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                } else {
                    // This entry sends no subject extra, unlike the other exam-grid entries.
                    launchActivity(new Intent(mContext, ChangeTopicStorageActivity.class));
                }
                break;
        }
    }

    /**
     * Loads the local topic rows for the current rank_type and subject 4, then takes progress
     * either from the server or from the first local row. While the isFirst_doExercise4 flag is
     * unset or true, the server is asked and onQueryMemory finishes the work. Otherwise a row with
     * doneIndex 9 and totalSize 100 yields the label "10/100" and index "9". With no local rows
     * and the flag false, the button text and index stay as they were.
     */
    private void setTotalTopics() {
        dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(mContext, "rank_type", 1)), "4").find(DBTopicItem.class);
        if (SPUtils.getBoolean(mContext, "isFirst_doExercise4", true)) {
            queryMemory();
        } else {
            if (dbTopicItems.size() > 0) {
                practiceTotal = dbTopicItems.get(0).getDoneIndex() + 1 + "/" + dbTopicItems.get(0).getTotalSize();
                btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
                index = String.valueOf(dbTopicItems.get(0).getDoneIndex());
            }
        }
    }

    /**
     * Asks the server for the stored position of the sx topic type; the answer arrives in
     * onQueryMemory.
     */
    private void queryMemory() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("subject", 4);
        map.put("rankType", SPUtils.getInt(mContext, "rank_type", 1));
        map.put("topicTypes", "sx");
        mPresenter.queryMemory(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void setData(Object data) {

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
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    /**
     * Every screen launch in this fragment goes through here, so a null intent is rejected by the
     * check before any start.
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    /**
     * Handles the button row and text links; ll_data_analysis and tv_datas_more both open
     * ExamDataAnalysisActivity with the same extra.
     */
    @SingleClick
    @OnClick({R.id.btn_practice, R.id.btn_exam, R.id.tv_datas_more, R.id.ll_data_analysis,
            R.id.tv_subject_one_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_practice:
                // setTotalTopics and onQueryMemory set this label only when a local bank row
                // exists, so an empty label means there is no progress to act on.
                if (TextUtils.isEmpty(btnPractice.getText().toString())) {
                    showMessage("暂未获取到题库，请切换题库后再试");
                    return;
                }
                // The prompt shows the one-based position, so index "9" shows 10. Its cancel
                // action starts from the beginning with no index extra, while its confirm action
                // resumes at the parsed index.
                CommonDialog commonDialog = new CommonDialog(getActivity(), "提示",
                        String.format(getResources().getString(R.string.exercise_hint), String.valueOf(Integer.parseInt(index) + 1)),
                        "取消", "确定", new CommonDialog.OnCancelClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        Intent intent = new Intent(mContext, ExerciseActivity.class);
                        intent.putExtra("subject", "4");
                        intent.putExtra("need_record_index", true);
                        launchActivity(intent);
                    }
                }, new CommonDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, ExerciseActivity.class);
                        intent.putExtra("subject", "4");
                        intent.putExtra("need_record_index", true);
                        intent.putExtra("index", Integer.parseInt(index));
                        launchActivity(intent);
                    }
                });
                // At index 0 there is nothing to resume, so the exercise opens directly without
                // the prompt.
                if (TextUtils.equals(index, "0")) {
                    //直接做即可
                    intent = new Intent(mContext, ExerciseActivity.class);
                    intent.putExtra("subject", "4");
                    intent.putExtra("need_record_index", true);
                    launchActivity(intent);
                } else {
                    commonDialog.show();
                }
                break;
            case R.id.btn_exam:
                intent = new Intent(mContext, PreExamActivity.class);
                intent.putExtra("subject", "4");
                launchActivity(intent);
                break;
            case R.id.ll_data_analysis:
                intent = new Intent(mContext, ExamDataAnalysisActivity.class);
                intent.putExtra("subject", "4");
                launchActivity(intent);
                break;
            case R.id.tv_datas_more:
                intent = new Intent(mContext, ExamDataAnalysisActivity.class);
                intent.putExtra("subject", "4");
                launchActivity(intent);
                break;
            case R.id.tv_subject_one_more:
                intent = new Intent(mContext, SecretActivity.class);
                intent.putExtra("subject", "4");
                launchActivity(intent);
                break;
        }
    }

    /**
     * Only NoticeEvent objects are acted on; any other posted object is ignored. Type 4 refreshes
     * progress, menus and remote data in that order. Type 7 starts the VIP check only while this
     * fragment is not hidden, so a hidden tab does not open a payment dialog or exercise screen.
     */
    @Subscriber
    public void onEvent(Object obj) {
        if (obj instanceof NoticeEvent) {
            if (((NoticeEvent) obj).type == 4) {
                setTotalTopics();
                initMenus();
                requestData();
            } else if (((NoticeEvent) obj).type == 7 && !isHidden()) {
                queryIfVIpInfo();
            }
        }
    }

    /**
     * Sends the statistics and article requests one after the other; both reuse map and clear it
     * first.
     */
    private void requestData() {
        getExamDataAnalysis();
        getSecret();
    }

    private void getExamDataAnalysis() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        map.put("subject", 4);
        map.put("rankType", SPUtils.getInt(mContext, "rank_type", 1));
        mPresenter.getExamDataAnalysis(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Requests the first page of at most three articles; onGetSecret puts the result into the
     * list.
     */
    private void getSecret() {
        //请求秘籍文章
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0034");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 3);
        map.put("postType", "1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    /**
     * First step of the VIP flow; only the openid is sent, and onQueryIfVip receives the answer.
     */
    private void queryIfVIpInfo() {
        map.clear();
        map.put("openid", SPUtils.getString(mContext, "open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Reached only for VIP users through onQueryIfVip; the question list goes to onListVipExam.
     */
    private void getListVipExam() {
        map.clear();
        map.put("subject", "4");
        map.put("rank_type", SPUtils.getInt(mContext, "rank_type", 1));
        mPresenter.listVipExam(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Reached for non-VIP users; the products are shown by onQueryProductListNew.
     */
    private void getProductList() {
        map.clear();
        map.put("status", "1");
        map.put("productType", "1,5,6");
        mPresenter.queryProductListNew(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Branches the VIP flow: a VIP user gets the VIP question list, and anyone else gets the
     * product list for purchase.
     */
    @Override
    public void onQueryIfVip(boolean isVip) {
        if (isVip) {
            getListVipExam();
        } else {
            //跳转VIP支付页
            getProductList();
        }
    }

    @Override
    public void onQueryProductListNew(List<ProductBean> productBeans) {
        // A null or empty product list shows nothing, so the tap ends without feedback.
        if (productBeans != null && productBeans.size() > 0) {
            new XPopup.Builder(mContext).enableDrag(false).isDestroyOnDismiss(true)
                    .asCustom(new PrePayProductDialog(mContext, productBeans)).show();
        }
    }

    @Override
    public void onListVipExam(List<VipExerciseBean> vipExerciseBeans) {
        // ids is replaced by each response; an empty one leaves it empty.
        ids.clear();
        if (vipExerciseBeans != null && vipExerciseBeans.size() > 0) {
            for (int i = 0; i < vipExerciseBeans.size(); i++) {
                ids.add(vipExerciseBeans.get(i).getExerciseid());
            }
        }
        // The exercise opens only with at least one id, so an empty or null response launches
        // nothing. For example, three beans put three exercise ids, in response order, into the
        // topicList extra.
        if (ids.size() > 0) {
            Intent intent = new Intent(mContext, ExerciseActivity.class);
            intent.putExtra("subject", "4");
            intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
            launchActivity(intent);
        }
    }

    /**
     * Fills the statistics block from three parts of the bean: simulated exams, errors and
     * exercises. An empty average score is shown as "0" rather than a blank.
     */
    @Override
    public void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean) {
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
    public void onGetSecret(List<SecretBean> secretBeans) {
        if (secretBeans != null && secretBeans.size() > 0) {
            // Null or empty results keep the articles already shown.
            secretAdapter.setNewInstance(secretBeans);
            secretAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty lastIndex means no saved position and is treated as 0. The value is written to the
     * first local row's doneIndex, so setTotalTopics can take it from the row once the first-run
     * flag is false. The label becomes index plus one over totalSize; for example, "4" with 50
     * questions gives "5/50".
     */
    @Override
    public void onQueryMemory(String lastIndex) {
        if (TextUtils.isEmpty(lastIndex)) {
            index = "0";
        } else {
            index = lastIndex;
        }
        // The rows are read again here: the exam tab may have stored a new bank version since
        // setTotalTopics read them, and saving the older copy would put the old version back.
        dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(SPUtils.getInt(mContext, "rank_type", 1)), "4").find(DBTopicItem.class);
        if (dbTopicItems.size() > 0) {
            dbTopicItems.get(0).setDoneIndex(Integer.parseInt(index));
            dbTopicItems.get(0).save();
            practiceTotal = Integer.parseInt(index) + 1 + "/" + dbTopicItems.get(0).getTotalSize();
            btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
        }
    }
}
