/*
 * Course-evaluation screen. The caller passes either a SimulatorRecordBean or an
 * AppointScheduleBean as an intent extra, and initData shows the course name and time from
 * whichever is present. Two rating bars fill score1 and score2, and the advice box shows a live
 * character count. Tapping the anonymous row toggles type and its check icon. On commit, both
 * ratings and at least 8 trimmed characters are required before doComment fills the shared map and
 * hands it to the presenter. onEvaluateSuccess broadcasts a NoticeEvent and closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerAIEvaluateComponent;
import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.example.lejiaxueche.mvp.presenter.AIEvaluatePresenter;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.OnRatingChangedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AIEvaluateActivity extends BaseActivity<AIEvaluatePresenter> implements AIEvaluateContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_course_content_desc)
    TextView tvCourseContentDesc;
    @BindView(R.id.tv_course_content)
    TextView tvCourseContent;
    @BindView(R.id.niceRatingBar1)
    NiceRatingBar niceRatingBar1;
    @BindView(R.id.tv_course_time_desc)
    TextView tvCourseTimeDesc;
    @BindView(R.id.niceRatingBar2)
    NiceRatingBar niceRatingBar2;
    @BindView(R.id.et_user_advice)
    EditText etUserAdvice;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Latest values reported by the two rating bars. 0 means not yet rated, which the commit
     * handler rejects.
     */
    private float score1;
    private float score2;
    //是否匿名
    private int type;
    private SimulatorRecordBean simulatorRecordBean;

    private AppointScheduleBean appointScheduleBean;

    /**
     * Reused on every submit. doComment writes the same keys each time, so later values overwrite
     * earlier ones.
     */
    private Map<String, Object> map = new HashMap<>();


    /**
     * Created in initData; showLoading and hideLoading depend on it, so they must not run before
     * initData.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAIEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_a_i_evaluate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

        //评价课程
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("评价课程");


        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));

        // Each extra is read only when present. A screen started with neither extra leaves both
        // beans null and shows no course details.
        if (getIntent().getSerializableExtra("SimulatorRecordBean") != null) {
            simulatorRecordBean = (SimulatorRecordBean) getIntent().getSerializableExtra("SimulatorRecordBean");
        }

        if (getIntent().getSerializableExtra("AppointScheduleBean") != null) {
            appointScheduleBean = (AppointScheduleBean) getIntent().getSerializableExtra("AppointScheduleBean");
        }

        // Both bars start at 0, so an untouched bar fails the commit check.
        niceRatingBar1.setRating(0);
        niceRatingBar2.setRating(0);
        niceRatingBar1.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                score1 = rating;
            }
        });

        niceRatingBar2.setOnRatingChangedListener(new OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                score2 = rating;
            }
        });

        // When both extras are present, the simulator record wins and the schedule bean is ignored
        // here.
        if (simulatorRecordBean != null) {
            tvCourseName.setText(simulatorRecordBean.getSignupName() + " " + simulatorRecordBean.getName());
            if (!TextUtils.isEmpty(simulatorRecordBean.getBeginDate()) && !TextUtils.isEmpty(simulatorRecordBean.getEndDate())) {

                String beginTime = simulatorRecordBean.getBeginDate();
                // Only the part after the first space of the end value is kept, and both strings
                // drop their last three characters. For example, begin "yyyy-MM-dd 09:00:00" and
                // end "yyyy-MM-dd 10:30:00" display as "yyyy-MM-dd 09:00-10:30".
                String endTime = simulatorRecordBean.getEndDate().split(" ")[1];

                tvCourseTime.setText(beginTime.substring(0, beginTime.length() - 3) + "-" + endTime.substring(0, endTime.length() - 3));

            }
        } else if (appointScheduleBean != null) {
            tvCourseName.setText(appointScheduleBean.getSignupName() + " " + appointScheduleBean.getCourseName());

            if (!TextUtils.isEmpty(appointScheduleBean.getBeginDate()) && !TextUtils.isEmpty(appointScheduleBean.getEndDate())) {

                String beginTime = appointScheduleBean.getBeginDate();
                String endTime = appointScheduleBean.getEndDate().split(" ")[1];

                tvCourseTime.setText(beginTime.substring(0, beginTime.length() - 3) + "-" + endTime.substring(0, endTime.length() - 3));

            }
        }


        etUserAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length, including spaces. The 8-character rule on commit counts
                // the trimmed text instead.
                tvTextLength.setText(s.length() + "/300");
            }
        });
        Glide.with(this).load("https://api.app-host.example/static/pictures/my/lw/stu/icon/gouxuan1.png").into(ivImage);

    }

    @Override
    public void showLoading() {
        // Requires initData to have created the dialog first.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The back label, the anonymous row and the commit button share this handler, switched on the
     * view id.
     */
    @OnClick({R.id.tv_page_title, R.id.ll_anonymous, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.ll_anonymous:

                //是否匿名
                if (type == 0) {
                    // Flips type and swaps the icon together, so the picture always matches the
                    // value that will be sent.
                    Glide.with(this).load("https://api.app-host.example/static/pictures/my/lw/stu/icon/duihao2.png").into(ivImage);
                    type = 1;
                } else {
                    Glide.with(this).load("https://api.app-host.example/static/pictures/my/lw/stu/icon/gouxuan1.png").into(ivImage);
                    type = 0;
                }

                break;
            case R.id.btn_commit:

                // Checks run in order: practicality rating, experience rating, then text length.
                // Only the first failing check shows a message.
                if (score1 == 0) {
                    showMessage("请选择实用性");
                    return;
                }

                if (score2 == 0) {
                    showMessage("请选择体验性");
                    return;
                }

                // Counts the trimmed text, as it is submitted, toward the 8-character minimum.
                if (etUserAdvice.getText().toString().trim().length() < 8) {
                    showMessage("评论字数不能少于8个字");
                    return;
                }
                doComment();

                break;
        }
    }

    /**
     * 课堂评价
     */
    private void doComment() {
        // If no open id is stored, "123456" is sent.
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("moduleid", 12314);  //code
        if (simulatorRecordBean != null) {
            // A simulator record supplies its machine id as teacherId, while a schedule bean
            // supplies its teacher id. With neither bean, both keys are left out of the map.
            map.put("teacherId", simulatorRecordBean.getMachineId());
            map.put("reserveId", simulatorRecordBean.getReserveId()); //课程的预约id
        } else if (appointScheduleBean != null) {
            map.put("teacherId", appointScheduleBean.getTeacherId());
            map.put("reserveId", appointScheduleBean.getReserveId()); //课程的预约id
        }

        map.put("nickname", SPUtils.getString(this, "nick_name", ""));

        map.put("evaluateContent", etUserAdvice.getText().toString().trim()); //评价内容

        map.put("isAnonymous", type); //是否匿名 0-否 1-是

        // These fields are always sent as empty strings from this screen.
        map.put("labelCodes", "");  // 标签code

        map.put("attitude", "");

        map.put("regular", ""); //课程的规范性

        map.put("technology", ""); //教学的技术性

        map.put("picturePath", ""); //评论图片路径

        // The scores go out as the float values taken from the rating bars.
        map.put("practicality", score1); //实用性

        map.put("experiential", score2); //体验性

        // The map is converted to a request body by CommonUtil before the presenter submits it.
        mPresenter.insertTeacherCourseEvaluateInfo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Posts NoticeEvent(8) on the default EventBus before finishing, so registered subscribers
     * receive it while this screen closes.
     */
    @Override
    public void onEvaluateSuccess() {
        //评价成功
        EventBus.getDefault().post(new NoticeEvent(8));
        killMyself();
    }
}
