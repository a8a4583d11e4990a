/*
 * Binds the rows of several booking-related lists through one generic adapter. convert picks a
 * branch by the runtime type of each item: String date cells, SignUpOfAIBean place cells,
 * SimulatorBean machine cards, SimulatorRecordBean and AppointScheduleBean booking records, and
 * AITimePeriodBean time slots. The layout passed to the constructor must hold the view ids that
 * the branch for the supplied item type looks up. The position field, changed through setPosition,
 * is state shared only by the String and SignUpOfAIBean branches, which highlight the one row
 * whose adapter position matches it. Taps on the registered child buttons go to whatever
 * child-click listener the host attaches.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.jess.arms.utils.ArmsUtils;

import java.text.ParseException;
import java.util.List;

/**
 * An item whose type matches no branch in convert binds nothing, so its row keeps whatever a
 * recycled view last showed.
 */
public class SimulatorAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Used for colors, drawables, Glide requests and the stu_id lookup in judgeAppointed, so it
     * must stay valid while rows are bound.
     */
    private Context context;
    private int layoutResId;
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row looks selected
     * until setPosition is called.
     */
    private int position;

    /**
     * Redraws every row, not only the old and new selection, because each row's look comes from
     * comparing its own adapter position with this field.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Registers btn_appoint, btn_appoint_code, btn_cancel and iv_phone as child-click targets, so
     * taps on them reach the adapter's child-click listener rather than the row click.
     */
    public SimulatorAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
        this.layoutResId = layoutResId;
        //绑定子View
        addChildClickViewIds(R.id.btn_appoint, R.id.btn_appoint_code,R.id.btn_cancel,R.id.iv_phone);
    }

    /**
     * Holders are recycled across positions, so each branch sets the styled properties in every
     * outcome of its checks instead of relying on the inflated defaults.
     */
    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // A String item is a comma-separated record with at least three fields; field 0 is not
        // shown.
        if (item instanceof String) {
            RelativeLayout rootView = holder.getView(R.id.rootView);
            // The selected row gets white text on an orange rounded background; every other row
            // gets gray text on a light gray one.
            if (position == holder.getAdapterPosition()) {
                holder.setTextColor(R.id.tv_date, ArmsUtils.getColor(context, R.color.white));
                holder.setTextColor(R.id.tv_week, ArmsUtils.getColor(context, R.color.white));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_with_corner15));
            } else {
                holder.setTextColor(R.id.tv_date, ArmsUtils.getColor(context, R.color.textcolor_666666));
                holder.setTextColor(R.id.tv_week, ArmsUtils.getColor(context, R.color.textcolor_666666));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_light_gray_corners15));
            }
            // For an item "x,Mon,12", tv_date shows "12" and tv_week shows "Mon".
            holder.setText(R.id.tv_date, ((String) item).split(",")[2]);
            holder.setText(R.id.tv_week, ((String) item).split(",")[1]);
        } else if (item instanceof SignUpOfAIBean) {
            TextView textView = holder.getView(R.id.tv_content);
            // Only the border of a place cell changes with selection; its text is always the
            // bean's name.
            if (position == holder.getAdapterPosition()) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_with_orange_stroke));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_with_stroke));
            }
            holder.setText(R.id.tv_content, ((SignUpOfAIBean) item).getName());
        } else if (item instanceof SimulatorBean) {
            // Machine card: name, sign-up place, booking count, picture, and a booking button
            // whose label and colors depend on the rest, finish and capacity fields.
            Button btn_appoint = holder.getView(R.id.btn_appoint);
            holder.setText(R.id.tv_AI_name, ((SimulatorBean) item).getName());
            holder.setText(R.id.tv_signUp_place, ((SimulatorBean) item).getSignupName());
            holder.setText(R.id.tv_appoint_times, "约课人次： " + ((SimulatorBean) item).getAlreadyReserved() + "人");
            Glide.with(context)
                    .load(((SimulatorBean) item).getPictureUrl())
                    .into((ImageView) holder.getView(R.id.iv_image));
            //休息或者结课默认是"不可约"
            if (TextUtils.equals(((SimulatorBean) item).getRestFlag(), "1") || TextUtils.equals(((SimulatorBean) item).getFinishFlag(),"1")) {
                // A rest flag or a finish flag of "1" wins over the capacity check, so a resting
                // machine reads "不可约" even with free places.
                btn_appoint.setText("不可约");
                btn_appoint.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));
            } else {
                //如果没有休息或结课，就根据可约数判断是否"可约课"或者"已约满"
                if (((SimulatorBean) item).getCanReserved() > 0) {
                    // Any canReserved above zero shows "可约课"; zero or below shows "已约满" with
                    // primary-colored text on a dark background.
                    btn_appoint.setText("可约课");
                    btn_appoint.setTextColor(ArmsUtils.getColor(context, R.color.white));
                    btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner10));
                } else {
                    btn_appoint.setText("已约满");
                    btn_appoint.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                    btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_black_with_corner10));
                }
            }
        } else if (item instanceof SimulatorRecordBean) {
            // Booking record: btn_cancel is made visible first and then relabeled by reserveFlag,
            // since it doubles as a status label or an evaluate button.
            Button btn_appoint_code = holder.getView(R.id.btn_appoint_code);
            Button btn_cancel = holder.getView(R.id.btn_cancel);
            //默认取消预约可见
            btn_cancel.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_name, ((SimulatorRecordBean) item).getName());
            holder.setText(R.id.tv_signUp_place, ((SimulatorRecordBean) item).getSignupName());
            // Both dates must be non-empty, else tv_begin_time keeps its earlier text; the end
            // date must contain a space, with the time part after it.
            if (!TextUtils.isEmpty(((SimulatorRecordBean) item).getBeginDate()) && !TextUtils.isEmpty(((SimulatorRecordBean) item).getEndDate())) {
                String beginTime = ((SimulatorRecordBean) item).getBeginDate();
                String endTime = ((SimulatorRecordBean) item).getEndDate().split(" ")[1];
                // Cutting the last three characters drops the seconds: begin "X 08:00:00" and end
                // "X 10:00:00" give "X 08:00-10:00", keeping the date only from the begin value.
                holder.setText(R.id.tv_begin_time, beginTime.substring(0, beginTime.length() - 3) + "-" + endTime.substring(0, endTime.length() - 3));
            }
            holder.setText(R.id.tv_appoint_time, ((SimulatorRecordBean) item).getReserveTime());

            // Flags "0" and "1" both count as an active booking, showing the orange code button
            // and an outlined cancel button.
            if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "0")
                    || TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "1")) { // 预约中
                holder.setVisible(R.id.btn_appoint_code, true);
                btn_appoint_code.setText("约课码");
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner10));
                btn_cancel.setText("取消预约");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner10));

            } else if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "3")) {// 已取消
                // Cancelled: the code button is hidden and btn_cancel turns into a gray "已取消"
                // label.
                holder.setVisible(R.id.btn_appoint_code, false);
                btn_cancel.setText("已取消");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));

            } else if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "4")) {// 已核销
                // Written off ("4") looks the same as cancelled apart from the label text.
                holder.setVisible(R.id.btn_appoint_code, false);
                btn_cancel.setText("已核销");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));

            } else if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "5")) {//已过期
                // Expired ("5"): the code button stays visible as a gray "已过期" label and
                // btn_cancel becomes the evaluate action. Flag values outside 0, 1, 3, 4 and 5
                // change neither button.
                holder.setVisible(R.id.btn_appoint_code, true);
                btn_appoint_code.setText("已过期");
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner10));
                // An evaluateFlag of 0 gives "评价"; any other value gives "评价详情".
                btn_cancel.setText(((SimulatorRecordBean) item).getEvaluateFlag() == 0 ? "评价" : "评价详情");
            }
        } else if (item instanceof AppointScheduleBean) {
            // Schedule row: both buttons start hidden so each later path re-shows only what it
            // uses.
            Button btn_appoint_code = holder.getView(R.id.btn_appoint_code);
            Button btn_cancel = holder.getView(R.id.btn_cancel);
            btn_appoint_code.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            ImageView imageView = holder.getView(R.id.iv_phone);
            // Course type "1" shows the sign-up place name; any other type shows the course name.
            if (TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "1")) {
                holder.setText(R.id.tv_signUp_place, ((AppointScheduleBean) item).getSignupName());
            } else {
                holder.setText(R.id.tv_signUp_place, ((AppointScheduleBean) item).getCourseName());
            }
            // Same time formatting as the record branch: both dates non-empty, end date split on a
            // space, seconds dropped from both.
            if (!TextUtils.isEmpty(((AppointScheduleBean) item).getBeginDate()) && !TextUtils.isEmpty(((AppointScheduleBean) item).getEndDate())) {
                String beginTime = ((AppointScheduleBean) item).getBeginDate();
                String endTime = ((AppointScheduleBean) item).getEndDate().split(" ")[1];
                holder.setText(R.id.tv_begin_time, beginTime.substring(0, beginTime.length() - 3) + "-" + endTime.substring(0, endTime.length() - 3));
            }
            holder.setText(R.id.tv_appoint_time, ((AppointScheduleBean) item).getReserveTime());
            // The phone icon is loaded from a fixed remote image on every bind, even for rows that
            // hide iv_phone further down.
            Glide.with(context)
                    .load("https://api.wujingkeji.cn/static/pictures/my/lw/stu/online_signup/dianhua.png")
                    .into(imageView);

            //教练课
            if (TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "0") && ((AppointScheduleBean) item).getStatus() == 0) {
                // An active coach booking (course type "0", status 0) hides the place text, shows
                // the phone icon and only the cancel button.
                holder.setGone(R.id.tv_signUp_place, true);
                imageView.setVisibility(View.VISIBLE);
                btn_appoint_code.setVisibility(View.GONE);
                // Subject "2" prefixes "科目二  "; any other subject prefixes "科目三  " before the
                // teacher name.
                holder.setText(R.id.tv_name, (TextUtils.equals(((AppointScheduleBean) item).getSubject(), "2") ? "科目二  " : "科目三  ") + ((AppointScheduleBean) item).getTeacherName());
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText("取消预约");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner10));
                // In-progress coach rows stop here; finished ones go on to the status checks below.
                return;
            }

            //AI 课程
            holder.setText(R.id.tv_name, ((AppointScheduleBean) item).getTeacherName());
            // Every row reaching this point, including coach rows whose status is not 0, is reset
            // to place shown, phone hidden, code button shown and cancel hidden before the status
            // checks. The checks below cannot match together, and a status other than 0 or 1
            // matches none of them, keeping this reset state.
            holder.setGone(R.id.tv_signUp_place, false);
            imageView.setVisibility(View.GONE);
            btn_appoint_code.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.GONE);
            //预约中
            if (((AppointScheduleBean) item).getStatus() == 0 && TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "1")) {
                // Status 0 only acts here for course type "1"; coach rows with status 0 already
                // returned above.
                holder.setVisible(R.id.btn_appoint_code, true);
                btn_appoint_code.setText("约课码");
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner10));
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText("取消预约");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner10));
            }
            //已取消
            if (((AppointScheduleBean) item).getStatus() == 1 && TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3")) {
                // Status 1 with reserveFlag "3" is a cancelled booking, shown as a gray "已取消"
                // label on btn_cancel.
                holder.setVisible(R.id.btn_appoint_code, false);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText("已取消");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));
            }
            //可评价
            if (((AppointScheduleBean) item).getStatus() == 1 && !TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3") && ((AppointScheduleBean) item).getEvaluateFlag() == 0) {
                // Finished, not cancelled and not yet evaluated (evaluateFlag 0) offers "评价" on
                // the code button, for either course type.
                holder.setVisible(R.id.btn_appoint_code, true);
                btn_cancel.setVisibility(View.GONE);
                btn_appoint_code.setText("评价");
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner10));
            }
            //已评价（教练）
            if (((AppointScheduleBean) item).getStatus() == 1 && !TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3") && ((AppointScheduleBean) item).getEvaluateFlag() != 0 && TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "0")) {
                // Evaluated coach course: a gray, informational "已评价" label.
                holder.setVisible(R.id.btn_appoint_code, true);
                btn_appoint_code.setText("已评价");
                btn_cancel.setVisibility(View.GONE);
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));
            }
            //已评价（AI）
            if (((AppointScheduleBean) item).getStatus() == 1 && !TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3") && ((AppointScheduleBean) item).getEvaluateFlag() != 0 && TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "1")) {
                // Evaluated AI course: an orange "评价详情" button, styled as an action rather than a
                // gray label.
                holder.setVisible(R.id.btn_appoint_code, true);
                btn_cancel.setVisibility(View.GONE);
                btn_appoint_code.setText("评价详情");
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner10));
            }
        } else if (item instanceof AITimePeriodBean) {
            // Time slot cell: tv_status shows a single status word, or ll_can_appoint shows the
            // remaining count; exactly one of the two is visible.
            RelativeLayout rootView = holder.getView(R.id.rootView);
            TextView tv_time_period = holder.getView(R.id.tv_time_period);
            LinearLayout ll_can_appoint = holder.getView(R.id.ll_can_appoint);
            TextView tv_status = holder.getView(R.id.tv_status);

            tv_time_period.setText(((AITimePeriodBean) item).getDuration());
            // The checked ParseException comes from the date comparison; the catch only prints it,
            // leaving the cell's views as they were.
            try {
                // Checks run in a fixed order: rest flags or the end-date comparison with the
                // current time first, then the student's own booking, then capacity. So a resting
                // or expired slot reads "不可约" even if the student booked it.
                if (TextUtils.equals(((AITimePeriodBean) item).getRestFlag(), "1") ||
                        TextUtils.equals(((AITimePeriodBean) item).getRestFlagNew(), "1") ||
                        CommonUtil.compare(((AITimePeriodBean) item).getEndDateStr(), SimpleDateUtil.getCurDate
                                ("yyyy-MM-dd HH:mm:ss"))) {  // 已过期或休息，不可约
                    ll_can_appoint.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("不可约");
                    rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_deep_stroke_corner10));
                    tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.textcolor_666666));
                    tv_status.setTextColor(ArmsUtils.getColor(context, R.color.textColor_333333));
                }
                //判断自己是否已预约----进入此else ，说明时段没休息也没过期
                else if (judgeAppointed((AITimePeriodBean) item)) {
                    // Checked before capacity, so a full slot the student booked reads "已预约" on
                    // orange rather than "已约满".
                    ll_can_appoint.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("已预约");
                    rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner10));
                    tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.white));
                    tv_status.setTextColor(ArmsUtils.getColor(context, R.color.white));
                }
                //自己未预约，查看可约人数，可约人数为空，说明已约满
                else if (((AITimePeriodBean) item).getCoursePersons() - ((AITimePeriodBean) item).getReserved() == 0) {
                    // Only an exact zero remaining counts as full: coursePersons 4 with reserved 4
                    // shows "已约满".
                    ll_can_appoint.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("已约满");
                    rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_deep_stroke_corner10));
                    tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.textcolor_666666));
                    tv_status.setTextColor(ArmsUtils.getColor(context, R.color.textColor_333333));
                } else {
                    // Bookable: orange outline, and only the remaining count is shown.
                    ll_can_appoint.setVisibility(View.VISIBLE);
                    tv_status.setVisibility(View.GONE);
                    rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner10));
                    tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                    // For coursePersons 4 and reserved 1 this shows "可约3人".
                    holder.setText(R.id.tv_can_appoint_person, "可约" + (((AITimePeriodBean) item).getCoursePersons() - ((AITimePeriodBean) item).getReserved()) + "人");
                }


            } catch (ParseException e) {
                // A parse failure is logged and the row is not restyled.
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否已经预约
     */
    private boolean judgeAppointed(AITimePeriodBean bean) {
        // Walks reservedList and compares each entry's stuId with the value SPUtils returns for
        // the stu_id key (default empty string). It stops at the first match, and returns false
        // for a null or empty list.
        boolean isAppointed = false;
        //可约不空，遍历stuId，若有自己则说明已预约
        if (bean.getReservedList() != null && bean.getReservedList().size() > 0) {
            for (int i = 0; i < bean.getReservedList().size(); i++) {
                if (TextUtils.equals(SPUtils.getString(context, "stu_id", ""), bean.getReservedList().get(i).getStuId())) {
                    isAppointed = true;
                    break;
                }
            }

            return isAppointed;
        } else {
            return false;
        }
    }

}
