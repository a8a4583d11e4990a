/*
 * Presents a booking confirmation that fills its text views from a coach detail bean, the chosen
 * time string and the lesson length, then leaves the decision to the caller. Everything arrives
 * through the constructor and is read in initView, which onCreate calls after sizing the window.
 * The confirm button only invokes the OnOKClick callback and does not close the dialog, so the
 * callback must dismiss it. Cancel and the close icon simply dismiss.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;

public class AppointCourseDialog extends Dialog {

    private ImageView imageClose;
    private Context context;
    private TextView tv_school, tv_trainGround, tv_coach_name, tv_appoint_time, tv_course_time, tv_course_price;
    private Button btn_sure, btn_cancel;
    private CoachDetailInfoBean coachDetailInfoBean;
    private String appointTime;
    private int courseTime;
    private OnOKClick onOKClick;


    public AppointCourseDialog(Context context, CoachDetailInfoBean coachDetailInfoBean, String appointTime, int courseTime, OnOKClick onOKClick){
        super(context);
        this.context=context;
        this.coachDetailInfoBean = coachDetailInfoBean;
        this.appointTime = appointTime;
        this.courseTime = courseTime;
        this.onOKClick = onOKClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appoint_course);
        // Back press and outside touches are both disabled, so the dialog can only be left through
        // the two dismiss controls or whatever the OK callback does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // The window takes 90% of the screen width and 60% of its height. For a 1080×2340 screen
        // that is 972×1404 pixels.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕的0.90
        lp.height = (int) (d.heightPixels * 0.6); // 高度为屏幕的0.60
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView(){
        imageClose = findViewById(R.id.iv_close);
        tv_school = findViewById(R.id.tv_school);
        tv_trainGround = findViewById(R.id.tv_trainGround);
        tv_coach_name = findViewById(R.id.tv_coach_name);
        tv_appoint_time = findViewById(R.id.tv_appoint_time);
        tv_course_time = findViewById(R.id.tv_course_time);
        tv_course_price = findViewById(R.id.tv_course_price);
        btn_sure = findViewById(R.id.btn_sure);
        btn_cancel = findViewById(R.id.btn_cancel);

        tv_school.setText(coachDetailInfoBean.getSchoolName());
        tv_trainGround.setText(coachDetailInfoBean.getAddress());
        tv_coach_name.setText(coachDetailInfoBean.getTeacherName());
        tv_appoint_time.setText(appointTime);
        // The lesson length is shown as a whole number followed by the hours unit, so 2 becomes
        // 2小时. The price field is always the fixed text 0元.
        tv_course_time.setText(courseTime + "小时");
        tv_course_price.setText("0元");

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback the confirm button does nothing, not even dismiss.
                if(onOKClick != null)
                    onOKClick.onClick(AppointCourseDialog.this);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The callback receives the dialog itself so the caller can dismiss it after handling the
     * booking.
     */
    public interface OnOKClick{
        void onClick(Dialog dialog);
    }
}
