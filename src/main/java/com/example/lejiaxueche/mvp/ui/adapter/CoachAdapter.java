/*
 * Shared adapter for three row kinds: coach cards, schedule date chips and course slots. The
 * caller picks the layout, and convert chooses what to bind by testing the item's runtime type, so
 * the layout passed in must hold the view ids that branch uses. For schedule chips, setPosition
 * stores the highlighted row and rebinds everything, and convert compares that stored index with
 * each row's adapter position. Clicks on btn_appoint are registered for child-click listeners.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CoachAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    /**
     * Index of the highlighted schedule row. As an int field it starts at 0, so the first schedule
     * row is highlighted until setPosition is called.
     */
    private int position;

    /**
     * Rebinds every row so that the old highlight is cleared and the new one drawn in the same
     * pass.
     */
    public void setPosition(int position){
        this.position = position;
        notifyDataSetChanged();
    }

    public CoachAdapter(Context context, int layoutResId, List<T> t) {
        super(layoutResId, t);
        this.context  = context;
        addChildClickViewIds(R.id.btn_appoint);
    }

    /**
     * An item that is none of the three bean types leaves the row as the layout inflated it or as
     * a recycled view last showed it.
     */
    @Override
    protected void convert(BaseViewHolder helper, T t) {
        if(t instanceof CoachBean){
            ImageView iv_coachHead;
            iv_coachHead = helper.getView(R.id.iv_coachHead);
            Glide.with(context).load(((CoachBean) t).getTeacherHeadImg()).into(iv_coachHead);
            helper.setText(R.id.tv_coach_name,((CoachBean) t).getName());
            helper.setText(R.id.tv_coach_school,((CoachBean) t).getSchool_name());
            helper.setText(R.id.tv_coach_location,((CoachBean) t).getDistance()+"km");
            // Score and price both go through BigDecimalUtils.roundByScale with scale 0 before
            // their suffix or prefix is added.
            helper.setText(R.id.tv_coach_assess, BigDecimalUtils.roundByScale(((CoachBean) t).getTotal(),0)+"分");
            helper.setText(R.id.tv_coach_price,"¥"+BigDecimalUtils.roundByScale(((CoachBean) t).getPrice(),0));
            helper.setText(R.id.tv_coach_stu,((CoachBean) t).getTraining_num()+"学员");
        }else if (t instanceof CoachScheduleBean){
            RelativeLayout rootView = helper.getView(R.id.rootView);
            // Both branches set text colours and background, so a recycled view that was
            // highlighted does not keep white text or the red shape after the highlight moves.
            if (position == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_date, ArmsUtils.getColor(context, R.color.white));
                helper.setTextColor(R.id.tv_week, ArmsUtils.getColor(context, R.color.white));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_red_with_corner15));
            } else {
                helper.setTextColor(R.id.tv_date, ArmsUtils.getColor(context, R.color.textcolor_666666));
                helper.setTextColor(R.id.tv_week, ArmsUtils.getColor(context, R.color.textcolor_666666));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_light_gray_corners15));
            }
            helper.setText(R.id.tv_date,((CoachScheduleBean) t).getScheduleDateStrD());
            helper.setText(R.id.tv_week,((CoachScheduleBean) t).getScheduleDateStrW()+"  工作");
        }else if(t instanceof CourseBean){
            Button button  = helper.getView(R.id.btn_appoint);
            helper.setText(R.id.tv_time_period,((CourseBean) t).getDuration());
            // Course text is built as name followed by the content description in parentheses,
            // e.g. "Road test(parking)".
            helper.setText(R.id.tv_course_desc,((CourseBean) t).getCourseName()+"("+((CourseBean) t).getContentDescs()+")");
            helper.setText(R.id.tv_course_content,"可约："+((CourseBean) t).getCoursePersons()+"人"+
                    " 已约："+((CourseBean) t).getReserved()+"人");
        }
    }
}
