/*
 * Shows the driving-test subject-three page: a fixed four-item menu, study-secret and
 * teaching-video lists, and a card for the student's assigned coach with their exam progress.
 * initData builds the adapters with no data. A NoticeEvent of type 3 starts requestData, which
 * asks the presenter for the coach, secrets and videos. Each presenter callback fills its adapter
 * or view. The coach reply starts two more requests, coach detail and student progress, whose
 * callbacks fill the card and the phone list used by the dial button. Every request builder reuses
 * the shared map field, clearing it first.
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
import com.example.lejiaxueche.di.component.DaggerSubJectThreeComponent;
import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.presenter.SubJectThreePresenter;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamObjectiveActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamRouteActivity;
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

public class SubJectThreeFragment extends BaseFragment<SubJectThreePresenter> implements SubJectThreeContract.View{

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_basic_knowledge)
    RecyclerView rvBasicKnowledge;
    @BindView(R.id.ll_advantages)
    LinearLayout llAdvantages;
    @BindView(R.id.rv_advantage)
    RecyclerView rvAdvantage;
    @BindView(R.id.tv_more_advantage)
    TextView tvMoreAdvantage;
    @BindView(R.id.rv_subject_three_secret)
    RecyclerView rvSubjectThreeSecret;
    @BindView(R.id.rv_teach_video)
    RecyclerView rvTeachVideo;
    @BindView(R.id.tv_teach_video)
    TextView tvTeachVideo;
    @BindView(R.id.tv_subject_three_more)
    TextView tvSubjectThreeMore;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;

    /**
     * Created in initData, so showLoading and hideLoading must not run before initData.
     */
    private LoadingDialog loadingDialog;
    /**
     * Reused across initMenus calls; the order of its entries is what handleOnClick's positions
     * refer to.
     */
    private List<NormalMenuBean> normalMenuBeans;
    private NormalMenuAdapter normalMenuAdapter;
    private LabelAdapter labelAdapter;
    /**
     * A second LabelAdapter with its own tag layout; it holds the exam project list from the
     * progress reply, not the coach's comment labels.
     */
    private LabelAdapter examProjectAdapter;
    private SecretAdapter secretAdapter;
    private TeachCourseAdapter teachCourseAdapter;
    /**
     * Kept only so the video click handler can look up a postId by position; it is assigned only
     * when a non-empty video list arrives.
     */
    private List<TeachVideoBean> teachVideoBeans;
    @BindView(R.id.iv_coach_image)
    ImageView ivCoachImage;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_unExam)
    TextView tvUnExam;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.tv_reach)
    TextView tvReach;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.rv_exam_project)
    RecyclerView rvExamProject;
    @BindView(R.id.rl_coach)
    RelativeLayout rlCoach;
    @BindView(R.id.rl_no_coach)
    RelativeLayout rlNoCoach;
    @BindView(R.id.rl_appoint_coach)
    RelativeLayout rlAppointCoach;
    @BindView(R.id.tv_appoint_coach)
    TextView tvAppointCoach;
    @BindView(R.id.rl_appoint_simulator)
    RelativeLayout rlAppointSimulator;
    @BindView(R.id.tv_simulator)
    TextView tvSimulator;
    @BindView(R.id.rl_appoint_class_list)
    RelativeLayout rlAppointClassList;
    @BindView(R.id.tv_appoint_class_list)
    TextView tvAppointClassList;

    /**
     * Holds the latest coach detail reply; onGetTeacherDetailInfo replaces it on each response.
     */
    private CoachDetailInfoBean detailInfoBean;

    public static SubJectThreeFragment newInstance() {
        SubJectThreeFragment fragment = new SubJectThreeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The injection sets mPresenter, which every request method here calls, so this must run
        // before any request is sent.
        DaggerSubJectThreeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_three, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before any presenter call reaches showLoading, which calls show on this dialog.
        loadingDialog = new LoadingDialog(mContext);
        // The adapters are built here with null data and are filled only when the presenter
        // callbacks deliver lists.
        initMenus();
        Glide.with(this).load("https://static.app.example/static/pictures/my/lw/stu/online_signup/dianhua.png").into(ivPhone);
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

    private void initMenus() {
        // Clears an existing list instead of allocating a new one, so calling initMenus again
        // leaves exactly four entries rather than eight.
        if (normalMenuBeans == null)
            normalMenuBeans = new ArrayList<>();
        else{
            normalMenuBeans.clear();
        }
        // Entries go in at indexes 0 to 3, and handleOnClick switches on these indexes, so
        // reordering here changes which screen each icon opens.
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_overview, "教学大纲"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_goal, "考试目标"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_easy_unpass, "易挂考点"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_route, "考场路线"));

        normalMenuAdapter = new NormalMenuAdapter(mContext, R.layout.layout_normal_large_text,normalMenuBeans);

        // Four columns for the four entries, which puts the whole menu on a single row.
        rvBasicKnowledge.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvBasicKnowledge.setAdapter(normalMenuAdapter);
        normalMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleOnClick(position);
            }
        });

        // Starts empty; onGetTeacherDetailInfo later supplies the comma-split coach labels.
        labelAdapter = new LabelAdapter(mContext,R.layout.tag_item_mid_layout,null);
        rvAdvantage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvAdvantage.setAdapter(labelAdapter);


        examProjectAdapter = new LabelAdapter(mContext,R.layout.tag_item_project_layout,null);
        rvExamProject.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvExamProject.setAdapter(examProjectAdapter);

        secretAdapter = new SecretAdapter(mContext,null);
        rvSubjectThreeSecret.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Vertical item decoration separates the secret rows.
        rvSubjectThreeSecret.addItemDecoration(new GridItemDecoration(mContext,LinearLayoutManager.VERTICAL));
        rvSubjectThreeSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 进入精华学车秘籍详情页面
                // 1、参数 是否是 URL 地址 ；
                // 2、参数为 URL地址 或者 fileId（postId字段中的值）
                Intent intent = new Intent(mContext, H5AgentActivity.class);
                intent.putExtra("is_url", false);
                // Reads the postId from the adapter's current data, so the position always matches
                // the row that is displayed.
                intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title", "学车秘籍");
                launchActivity(intent);
            }
        });

        teachCourseAdapter = new TeachCourseAdapter(mContext,R.layout.item_video_list, null);
        // Two-column grid; e.g. six videos lay out as three rows of two.
        rvTeachVideo.setLayoutManager(new GridLayoutManager(mContext,2));
        rvTeachVideo.setAdapter(teachCourseAdapter);
        teachCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // fileId(public String postId;)
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("subject","3");
                // Indexes the kept list rather than the adapter. onGetTeachVideo hands the same
                // list to both, so the positions agree.
                intent.putExtra("postId",teachVideoBeans.get(position).getPostId());
                launchActivity(intent);
            }
        });
    }

    /**
     * Maps a menu position to a screen. Positions 1 and 2 also pass subject "3" so the target
     * shows subject-three content. Any position outside 0 to 3 matches no case and does nothing.
     */
    private void handleOnClick(int position) {
        switch (position) {
            case 0:// 进入教学大纲
                launchActivity(new Intent(getActivity(), TeachingProgramActivity.class));
                break;
            case 1:// 进入考试目标
                Intent intent2 = new Intent(mContext, ExamObjectiveActivity.class);
                intent2.putExtra("subject","3");
                launchActivity(intent2);
                break;
            case 2:// 进入易挂考点
                Intent intent3 = new Intent(mContext, FailPointActivity.class);
                intent3.putExtra("subject","3");
                launchActivity(intent3);
                break;
            case 3:// 进入考试路线
                launchActivity(new Intent(mContext, ExamRouteActivity.class));
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Fails fast on a null message before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * The subscriber receives any posted object. Only a NoticeEvent whose type is 3 reloads the
     * page; every other event is ignored.
     */
    @Subscriber
    public void onEvent(Object object) {
        if (object instanceof NoticeEvent) {
            if (((NoticeEvent) object).type == 3) {
                //重新请求服务器列表
                requestData();
            }
        }
    }
    /**
     * One map shared by all request builders. Each builder clears it before adding its own keys,
     * so keys from an earlier request do not carry into the next body.
     */
    private Map<String,Object> map = new HashMap<>();
    /**
     * Starts empty and stays empty until a coach detail reply arrives; the phone button checks it
     * before opening the dial dialog.
     */
    private List<String> phoneArray = new ArrayList<>();
    /**
     * Issues the three requests one after another. Each builder clears and refills the shared map
     * before building its body, so the order here does not mix their keys.
     */
    private void requestData(){
        getCoachInfo();
        getSecret();
        getTeachVideo();
    }
    private void getCoachInfo(){
        map.clear();
        map.put("subject","3");
        // Without a stored stu_id no coach request is sent. Then no onGetTeacherInfo callback
        // follows, and the coach card's visibility is left as it was.
        if(!TextUtils.isEmpty(SPUtils.getString(mContext,"stu_id",""))){
            map.put("stuId",SPUtils.getString(mContext,"stu_id",""));
            mPresenter.getTeacherInfoStu(CommonUtil.toRequestBody(true, map));

        }
    }

    private void getSecret(){
        map.clear();
        map.put("parentCode","PT003");
        map.put("labelCode","CN0033");
        map.put("sortType","3");
        map.put("keywords","");
        // Same filters as getTeachVideo except postType and limit. This call asks for page 1 with
        // at most 3 items, so it fills the short secret list.
        map.put("page",1);
        map.put("limit",3);
        map.put("postType","1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    private void getTeachVideo(){
        map.clear();
        map.put("parentCode","PT003");
        map.put("labelCode","CN0033");
        map.put("sortType","3");
        map.put("keywords","");
        map.put("page",1);
        // Page 1 with up to 30 items, using postType "2" instead of the secrets' "1".
        map.put("limit",30);
        map.put("postType","2");
        mPresenter.getTeachVideo(CommonUtil.toRequestBody(true, map));
    }

    private void getCoachDetailInfo(String teacherId){
        map.clear();
        // Only teacherId goes into the body, since clear removed the earlier keys.
        map.put("teacherId",teacherId);
        mPresenter.getTeacherDetailInfo(CommonUtil.toRequestBody(true, map));
    }

    private void getStuProcess(String teacherId){
        map.clear();
        map.put("subject","3");
        // Reads stu_id again, falling back to an empty string. This path runs only after
        // getCoachInfo found a non-empty id.
        map.put("stuId",SPUtils.getString(mContext,"stu_id",""));
        map.put("teacherId",teacherId);
        mPresenter.getStuProcess(CommonUtil.toRequestBody(true, map));
    }

    @SingleClick
    @OnClick({R.id.tv_evaluate, R.id.iv_phone, R.id.tv_more_advantage,
            R.id.rl_appoint_simulator, R.id.rl_appoint_coach, R.id.rl_appoint_class_list, R.id.tv_subject_three_more})
    public void onViewClicked(View view) {
        // Declared once and reused by the branches that open a screen.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_phone: //拨打电话
                // The list is empty before any coach detail has loaded, so a toast is shown
                // instead of an empty dial dialog.
                if (phoneArray == null || phoneArray.size() == 0) {
                    showMessage("暂无联系方式哦");
                    return;
                }
                // The dialog gets the current list, which onGetTeacherDetailInfo sets to at most
                // one number.
                DialDialog dialDialog = new DialDialog(mContext, phoneArray);
                dialDialog.show();
                break;

            case R.id.tv_subject_three_more:    //精华学车秘籍 更多
                intent = new Intent(mContext,SecretActivity.class);
                intent.putExtra("subject","3");
                launchActivity(intent);
                break;

            case R.id.rl_appoint_coach:     // 预约教练
                // The coach and simulator booking entries only show a message and open nothing.
                showMessage("科目三暂无课程");
                break;

            case R.id.rl_appoint_simulator:     // 预约模拟考试
                showMessage("敬请期待");
                break;

            case R.id.rl_appoint_class_list:    //预约班车

                // Booking the shuttle needs a stored stu_id. Without one the user is told to bind
                // a driving school first.
                if(!TextUtils.isEmpty(SPUtils.getString(mContext,"stu_id",""))){
                    intent = new Intent(mContext, AppointScheduleListActivity.class);
                    intent.putExtra("subject","3");
                    launchActivity(intent);
                }else{
                    showMessage("请先绑定驾校！");
                }
                break;
        }
    }

    @Override
    public void onGetSecret(List<SecretBean> secretBeans) {
        // A null or empty reply leaves the previously shown secrets in place instead of clearing
        // them.
        if (secretBeans != null && secretBeans.size() > 0) {
            secretAdapter.setNewInstance(secretBeans);
            secretAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeachVideo(List<TeachVideoBean> teachVideoBeans) {
        if (teachVideoBeans != null && teachVideoBeans.size() > 0) {
            // Stores the same list the adapter gets, so the click handler's positions match the
            // rows.
            this.teachVideoBeans = teachVideoBeans;
            teachCourseAdapter.setNewInstance(teachVideoBeans);
            teachCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeacherInfo(TeacherBean teacherBean) {
        // A coach exists: hide the no-coach view and send the detail and progress requests for
        // that teacherId. rlCoach is not made visible here but in onGetTeacherDetailInfo, once the
        // card has data.
        if (teacherBean != null) {
            rlNoCoach.setVisibility(View.GONE);
            getCoachDetailInfo(teacherBean.getTeacherId());
            getStuProcess(teacherBean.getTeacherId());

        } else {
            // No coach: show the placeholder and hide the coach card.
            rlNoCoach.setVisibility(View.VISIBLE);
            rlCoach.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetTeacherDetailInfo(CoachDetailInfoBean detailInfoBean) {
        this.detailInfoBean = detailInfoBean;
        // Loads the head image cropped to a circle.
        Glide.with(mContext).load(detailInfoBean.getTeacherHeadImg()).apply(new GlideOptions().circleCrop()).into(ivCoachImage);
        tvCoachName.setText(detailInfoBean.getTeacherName());
        // 评分
        tvScore.setText(detailInfoBean.getScore() + "分");
        setScoreStar(detailInfoBean.getScore());

        tvCoursePrice.setText("课程平均单价：" + detailInfoBean.getPrice() + "元");
        //评论标签
        labelAdapter.setNewInstance(Arrays.asList(detailInfoBean.getLabel().split(",")));
        labelAdapter.notifyDataSetChanged();
        // 拨打电话
        rlCoach.setVisibility(View.VISIBLE);
        // Clearing first keeps at most one number in the list, even after repeated replies.
        phoneArray.clear();
        phoneArray.add(detailInfoBean.getTeacherTel());
    }
    /**
     * 设置评分星星
     * @param score
     */
    private void setScoreStar(double score) {
        // NiceRatingBar takes a float, so the double score is narrowed.
        niceRatingBar.setRating((float) score);
    }

    @Override
    public void onGetStuProcess(StuProgressBean stuProgressBean) {
        setMyProcessUI(stuProgressBean);
    }

    /**
     * 刷新我的页面信息
     * @param stuProcessBean
     */
    private void setMyProcessUI(StuProgressBean stuProcessBean) {
        // Enlarges one of the three stage labels to 15 and sets the other two to 12. For example,
        // "已预约" enlarges tvAppoint. A scoreDesc matching none of the three leaves the text sizes
        // as they were.
        if (TextUtils.equals(stuProcessBean.getDto().getScoreDesc(), "未考"))
        {
            tvUnExam.setTextSize(15);
            tvAppoint.setTextSize(12);
            tvReach.setTextSize(12);
        } else if (TextUtils.equals(stuProcessBean.getDto().getScoreDesc(), "已预约"))
        {
            tvUnExam.setTextSize(12);
            tvAppoint.setTextSize(15);
            tvReach.setTextSize(12);
        } else if (TextUtils.equals(stuProcessBean.getDto().getScoreDesc(), "合格"))
        {
            tvUnExam.setTextSize(12);
            tvAppoint.setTextSize(12);
            tvReach.setTextSize(15);
        }

        // The exam project tags are replaced whichever branch ran above, including when no stage
        // matched.
        examProjectAdapter.setNewInstance(stuProcessBean.getListPro());
        examProjectAdapter.notifyDataSetChanged();
    }
}
