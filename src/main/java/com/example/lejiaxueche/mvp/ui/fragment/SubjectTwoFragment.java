/*
 * Builds the subject-two screen: a four-item menu grid, a coach card with rating and phone, the
 * student's exam progress, a short list of study posts and a grid of teaching videos. Loading
 * starts only when an event-bus NoticeEvent of type 2 arrives, which fires the coach, post and
 * video requests through the presenter. The coach reply then chains two more requests, coach
 * detail and student progress, whose callbacks fill the card and progress views. Every request
 * body is built from one shared map. The visibility of the no-coach panel and the stored phone
 * list carry state from the callbacks to the click handlers.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.example.lejiaxueche.di.component.DaggerSubjectTwoComponent;
import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.presenter.SubjectTwoPresenter;
import com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointSimulatorActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamObjectiveActivity;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;
import com.example.lejiaxueche.mvp.ui.activity.VideoPlayerActivity;
import com.example.lejiaxueche.mvp.ui.adapter.LabelAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SecretAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.TeachCourseAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.DialDialog;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideOptions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 科目二界面
 */
public class SubjectTwoFragment extends BaseFragment<SubjectTwoPresenter> implements SubjectTwoContract.View {

    @BindView(R.id.tv_subject)
    TextView tvSubject;

    @BindView(R.id.rv_basic_knowledge)
    RecyclerView rvBasicKnowledge;

    /**
     * Its visibility doubles as the "coach bound" flag. The appoint-coach click treats GONE as
     * bound, and onGetTeacherInfo sets GONE only when a teacher came back.
     */
    @BindView(R.id.rl_no_coach)
    RelativeLayout rlNoCoach;

    @BindView(R.id.rl_coach)
    RelativeLayout rlCoach;

    @BindView(R.id.iv_coach_image)
    ImageView ivCoachImage;

    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;

    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;

    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;

    @BindView(R.id.rv_advantage)
    RecyclerView rvAdvantage;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.tv_more_advantage)
    TextView tvMoreAdvantage;

    @BindView(R.id.ll_advantages)
    LinearLayout llAdvantages;

    /**
     * This label and the next two mark the exam stages; setMyProcessUI enlarges the current stage
     * to 15 and shrinks the others to 12.
     */
    @BindView(R.id.tv_unExam)
    TextView tvUnExam;

    @BindView(R.id.tv_appoint)
    TextView tvAppoint;

    @BindView(R.id.tv_reach)
    TextView tvReach;

    @BindView(R.id.rv_exam_project)
    RecyclerView rvExamProject;

    @BindView(R.id.ll_process)
    LinearLayout llProcess;

    @BindView(R.id.rl_appoint_simulator)
    RelativeLayout rlAppointSimulator;

    @BindView(R.id.tv_simulator)
    TextView tvSimulator;

    @BindView(R.id.rl_appoint_coach)
    RelativeLayout rlAppointCoach;

    @BindView(R.id.tv_appoint_coach)
    TextView tvAppointCoach;

    @BindView(R.id.rl_appoint_class_list)
    RelativeLayout rlAppointClassList;

    @BindView(R.id.tv_appoint_class_list)
    TextView tvAppointClassList;

    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;

    @BindView(R.id.tv_subject_two_more)
    TextView tvSubjectTwoMore;

    @BindView(R.id.rv_subject_two_secret)
    RecyclerView rvSubjectTwoSecret;

    @BindView(R.id.tv_teach_video)
    TextView tvTeachVideo;

    @BindView(R.id.rv_teach_video)
    RecyclerView rvTeachVideo;

    /**
     * Created in initData, so showLoading and hideLoading depend on initData having run first.
     */
    private LoadingDialog loadingDialog;
    private List<NormalMenuBean> normalMenuBeans;
    private NormalMenuAdapter normalMenuAdapter;
    private LabelAdapter labelAdapter;
    private LabelAdapter examProjectAdapter;
    private SecretAdapter secretAdapter;
    /**
     * One map is shared by every request builder; each builder clears it before filling it, so
     * keys never leak between requests (for example, stuId from getCoachInfo would otherwise ride
     * along in getSecret).
     */
    private Map<String, Object> map = new HashMap<>();
    private TeachCourseAdapter teachCourseAdapter;
    /**
     * Assigned only from a non-empty video reply, and it is the same list handed to
     * teachCourseAdapter, so a click position indexes both identically.
     */
    private List<TeachVideoBean> teachVideoBeans;
    /**
     * Stays null until the coach detail callback; the appoint-coach click adds coach id and name
     * extras only once it is set.
     */
    private CoachDetailInfoBean detailInfoBean;


    public static SubjectTwoFragment newInstance() {
        SubjectTwoFragment fragment = new SubjectTwoFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects mPresenter; every
        // request method relies on this having run.
        DaggerSubjectTwoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_two, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog is created before the lists, so the loading callbacks can show it as soon as
        // the data requests start.
        loadingDialog = new LoadingDialog(mContext);
        initMenus();
        Glide.with(this).load("https://api.driving-school.example/static/pictures/my/lw/stu/online_signup/dianhua.png").into(ivPhone);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 初始化菜单和各列表
     */
    private void initMenus() {
        // Reuses the list and clears it, so calling initMenus again does not append a second set
        // of four entries.
        if (normalMenuBeans == null) {
            normalMenuBeans = new ArrayList<>();
        } else {
            normalMenuBeans.clear();
        }
        // The order of these four entries defines the positions handleOnClick switches on: 0
        // syllabus, 1 exam goals, 2 failure points, 3 exam route.
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_overview, "教学大纲"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_goal, "考试目标"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_easy_unpass, "易挂考点"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_route, "考场路线"));
        normalMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_normal_large_text, normalMenuBeans);
        // Four columns put all four menu items in a single row.
        rvBasicKnowledge.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvBasicKnowledge.setAdapter(normalMenuAdapter);
        normalMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                handleOnClick(position);
            }
        });

        // Starts with no data; onGetTeacherDetailInfo later fills it with the coach's labels.
        labelAdapter = new LabelAdapter(mContext, R.layout.tag_item_mid_layout, null);
        rvAdvantage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvAdvantage.setAdapter(labelAdapter);

        // Also starts empty; setMyProcessUI fills it with the progress item list.
        examProjectAdapter = new LabelAdapter(mContext, R.layout.tag_item_project_layout, null);
        rvExamProject.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvExamProject.setAdapter(examProjectAdapter);

        secretAdapter = new SecretAdapter(mContext, null);
        rvSubjectTwoSecret.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvSubjectTwoSecret.addItemDecoration(new GridItemDecoration(mContext, RecyclerView.VERTICAL));
        rvSubjectTwoSecret.setAdapter(secretAdapter);
        // Reads the post id from the adapter's current data at the clicked position and opens the
        // page with is_url set to false, passing the post id instead of an address.
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, H5AgentActivity.class);
                intent.putExtra("is_url", false);
                intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title", "学车秘籍");
                launchActivity(intent);
            }
        });

        teachCourseAdapter = new TeachCourseAdapter(mContext, R.layout.item_video_list, null);
        rvTeachVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvTeachVideo.setAdapter(teachCourseAdapter);
        teachCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("subject", "2");
                // Indexes the teachVideoBeans field, which matches the adapter's rows because
                // onGetTeachVideo gives both the same list.
                intent.putExtra("postId", teachVideoBeans.get(position).getPostId());
                launchActivity(intent);
            }
        });
    }

    /**
     * Maps a menu grid position to its screen; positions outside 0 to 3 fall through the switch
     * and do nothing.
     */
    private void handleOnClick(int position) {
        switch (position) {
            case 0://教学大纲
                // Unlike the other cases, this one passes no subject extra.
                Intent intent = new Intent(getActivity(), TeachingProgramActivity.class);
                launchActivity(intent);
                break;
            case 1://考试目标
                Intent intent2 = new Intent(mContext, ExamObjectiveActivity.class);
                intent2.putExtra("subject", "2");
                launchActivity(intent2);
                break;
            case 2://易挂考点
                Intent intent3 = new Intent(mContext, FailPointActivity.class);
                intent3.putExtra("subject", "2");
                launchActivity(intent3);
                break;
            case 3://考场路线
                // The route item has no screen and only shows a coming-soon toast.
                ToastUtil.normal(mContext, "敬请期待~");
                break;
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @SingleClick
    @OnClick({R.id.tv_evaluate, R.id.iv_phone, R.id.tv_more_advantage,
            R.id.rl_appoint_simulator, R.id.rl_appoint_coach, R.id.rl_appoint_class_list, R.id.tv_subject_two_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_phone:
            // The list is empty until a coach detail reply arrives, so tapping the phone icon
            // earlier shows the no-contact message instead of the dial dialog.
            if (phoneArray == null || phoneArray.size() == 0) {
                showMessage("暂无联系方式哦");
                return;
            }
            DialDialog dialDialog = new DialDialog(mContext, phoneArray);
            dialDialog.show();
            break;
            case R.id.tv_subject_two_more:
                intent = new Intent(mContext, SecretActivity.class);
                intent.putExtra("subject", "2");
                launchActivity(intent);
                break;
            case R.id.rl_appoint_simulator:
                // A non-empty stu_id in shared preferences is the test for a bound school; with
                // the empty-string default, a missing key counts as unbound.
                if (!TextUtils.isEmpty(SPUtils.getString(mContext, "stu_id", ""))) {
                    Intent intent1 = new Intent(mContext, AppointSimulatorActivity.class);
                    launchActivity(intent1);
                } else {
                    showMessage("请先绑定驾校！");
                }
                break;
            case R.id.rl_appoint_coach:
                // GONE here means onGetTeacherInfo found a teacher. Any other visibility shows the
                // ask-the-school message.
                if (rlNoCoach.getVisibility() == View.GONE) {
                    Intent intent1 = new Intent(mContext, AppointCoachActivity.class);
                    intent1.putExtra("subject", "2");
                    if (detailInfoBean != null) {
                        intent1.putExtra("coachId", detailInfoBean.getTeacherId());
                        intent1.putExtra("coachName", detailInfoBean.getTeacherName());
                    }
                    launchActivity(intent1);
                } else {
                    showMessage("请联系驾校分车(或联系教练当面扫二维码绑定教练)");
                }
                break;
            case R.id.rl_appoint_class_list:
                if (!TextUtils.isEmpty(SPUtils.getString(mContext, "stu_id", ""))) {
                    intent = new Intent(mContext, AppointScheduleListActivity.class);
                    intent.putExtra("subject", "2");
                    launchActivity(intent);
                } else {
                    showMessage("请先绑定驾校！");
                }
                break;
        }
    }

    /**
     * Receives every posted object; only a NoticeEvent with type 2 reloads the screen, and all
     * other types and objects are ignored.
     */
    @Subscriber
    public void onEvent(Object object){
        if (object instanceof NoticeEvent){
            NoticeEvent noticeEvent = (NoticeEvent) object;
            switch (noticeEvent.type){
                case 2:
                    requestData();
                    // Runs right after the three requests are issued, not after their replies come
                    // back through the callbacks.
                    hideLoading();
                    break;
            }
        }
    }

    /**
     * The three loads are independent of each other; only the coach branch continues, in
     * onGetTeacherInfo, with two follow-up requests.
     */
    private void requestData() {
        getCoachInfo();
        getSecret();
        getTeachVideo();
    }

    private void getCoachInfo() {
        map.clear();
        map.put("subject", "2");
        map.put("stuId", SPUtils.getString(mContext, "stu_id", ""));
        // Without a stored student id, no coach request is sent and the no-coach panel is shown
        // directly.
        if (TextUtils.isEmpty(SPUtils.getString(mContext, "stu_id", ""))) {
            rlNoCoach.setVisibility(View.VISIBLE);
        } else {
            mPresenter.getTeacherInfoStu(CommonUtil.toRequestBody(true, map));
        }
    }

    /**
     * The body carries only teacherId; it is built before the caller's next step, getStuProcess,
     * clears the shared map.
     */
    private void getCoachDetailInfo(String teacherId) {
        map.clear();
        map.put("teacherId", teacherId);
        mPresenter.getTeacherDetailInfo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Sends subject, student id and teacher id together; the reply goes to onGetStuProcess.
     */
    private void getStuProcess(String teacherId) {
        map.clear();
        map.put("subject", "2");
        map.put("stuId", SPUtils.getString(mContext, "stu_id", ""));
        map.put("teacherId", teacherId);
        mPresenter.getStuProcess(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 专区秘籍
     */
    private void getSecret() {
        // Asks for the first page of three posts of type "1". It shares its filters and sort with
        // getTeachVideo and differs only in limit and postType.
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0032");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 3);
        map.put("postType", "1");//秘籍
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 专区视频
     */
    private void getTeachVideo() {
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0032");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        // The video request asks for up to 30 items on the first page against the posts' 3, with
        // postType "2".
        map.put("limit", 30);
        map.put("postType", "2");//视频
        mPresenter.getTeachVideo(CommonUtil.toRequestBody(true, map));
    }


    /**
     * Holds at most one number, the current coach's phone, which is replaced on every detail
     * reply.
     */
    private List<String> phoneArray = new ArrayList<>();

    @Override
    public void onGetTeacherInfo(TeacherBean teacherBean) {
        // A non-null teacher hides the no-coach panel and fires the detail and progress requests
        // for the same teacher id. The coach card itself becomes visible only later, in
        // onGetTeacherDetailInfo.
        if (teacherBean != null) {
            rlNoCoach.setVisibility(View.GONE);
            getCoachDetailInfo(teacherBean.getTeacherId());//获取教练详情
            getStuProcess(teacherBean.getTeacherId());//获取学员进度
        } else {
            // With no teacher, both panels flip, so only the no-coach prompt remains.
            rlNoCoach.setVisibility(View.VISIBLE);
            rlCoach.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSecret(List<SecretBean> secretBeans) {
        // A null or empty reply leaves whatever list was shown before in place.
        if (secretBeans != null && secretBeans.size() > 0) {
            secretAdapter.setNewInstance(secretBeans);
            secretAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeachVideo(List<TeachVideoBean> teachVideoBeans) {
        if (teachVideoBeans != null && teachVideoBeans.size() > 0) {
            this.teachVideoBeans = teachVideoBeans;
            teachCourseAdapter.setNewInstance(teachVideoBeans);
            teachCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeacherDetailInfo(CoachDetailInfoBean detailInfoBean) {
        // Stored so the appoint-coach click can forward the coach id and name.
        this.detailInfoBean = detailInfoBean;
        Glide.with(mContext).load(detailInfoBean.getTeacherHeadImg()).apply(new GlideOptions().circleCrop()).into(ivCoachImage);
        tvCoachName.setText(detailInfoBean.getTeacherName());
        // A score of 4.5 shows as "4.5分" and, through setScoreStar, sets the rating bar to 4.5.
        tvScore.setText(detailInfoBean.getScore() + "分");
        setScoreStar(detailInfoBean.getScore());
        tvCoursePrice.setText("课程平均单价：" + detailInfoBean.getPrice() + "元");
        // The label string is split on commas, so "a,b,c" becomes three tags in the horizontal
        // list.
        labelAdapter.setNewInstance(Arrays.asList(detailInfoBean.getLabel().split(",")));
        labelAdapter.notifyDataSetChanged();
        rlCoach.setVisibility(View.VISIBLE);
        // Clearing before adding keeps the phone list to the current coach's single number across
        // repeated reloads.
        phoneArray.clear();
        phoneArray.add(detailInfoBean.getTeacherTel());
    }

    private void setScoreStar(double score) {
        // The double score is narrowed to float, which is the type the rating bar takes.
        niceRatingBar.setRating((float) score);
    }

    @Override
    public void onGetStuProcess(StuProgressBean stuProcessBean) {
        setMyProcessUI(stuProcessBean);
    }

    /**
     * 设置进度的UI
     *
     * @param stuProcessBean 学员进度
     */
    private void setMyProcessUI(StuProgressBean stuProcessBean) {
        // The description is matched exactly against three stage strings; any other value leaves
        // the text sizes as they were last set.
        if (TextUtils.equals(stuProcessBean.getDto().getScoreDesc(), "未考")) {
            tvUnExam.setTextSize(15);
            tvAppoint.setTextSize(12);
            tvReach.setTextSize(12);
        } else if (TextUtils.equals(stuProcessBean.getDto().getScoreDesc(), "已预约")) {
            tvUnExam.setTextSize(12);
            tvAppoint.setTextSize(15);
            tvReach.setTextSize(12);
        } else if (TextUtils.equals(stuProcessBean.getDto().getScoreDesc(), "合格")) {
            tvUnExam.setTextSize(12);
            tvAppoint.setTextSize(12);
            tvReach.setTextSize(15);
        }
        // The project list is refreshed on every progress reply, whether or not a stage matched
        // above.
        examProjectAdapter.setNewInstance(stuProcessBean.getListPro());
        examProjectAdapter.notifyDataSetChanged();
    }
}
