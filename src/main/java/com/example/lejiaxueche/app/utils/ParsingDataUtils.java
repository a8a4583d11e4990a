/*
 * Fills a school-introduction screen from a SchoolIntroBean. ParsingData writes the plain text
 * fields directly, then calls setGroundNumColor, setArea, setCar and setCoach, which each build a
 * SpannableString and store it in a field. It then reads those fields into their TextViews, so the
 * setters must run first or the views get null or earlier spans. Finally it copies the honor
 * picture paths into the shared list and hands that list to setHonorPicture for a four-column
 * grid. In every styled string the number, with its surrounding spaces, is drawn at twice the size
 * in colorPrimary.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolHonorAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParsingDataUtils {
    private Context context;
    /**
     * Hold the most recently built spans. Each setter overwrites its own field, and ParsingData
     * reads all four after calling the setters.
     */
    private SpannableString AreaString, BaseString, CarString, CoachString;
    private SchoolIntroBean schoolIntroBean;
    String schoolAreaString;
    String schoolAreaString1;

    /**
     * This one list instance is refilled on each ParsingData call and passed to the adapter, so
     * the adapter sees these same path strings.
     */
    private List<String> list = new ArrayList<>();
    private SchoolHonorAdapter schoolHonorAdapter;

    public ParsingDataUtils(Context context, SchoolIntroBean schoolIntroBean) {
        this.context = context;
        this.schoolIntroBean = schoolIntroBean;
    }

    //解析数据
    public void ParsingData(SchoolIntroBean schoolIntroBean, TextView tvSchoolIntro, TextView tvSchoolEstablishTime,
                            TextView tvSchoolArea, TextView tvSchoolBase, TextView tvSchoolCar,
                            TextView tvSchoolCoach, TextView tvSchoolQualification, RecyclerView recyclerView) {
        //驾校简介
        String description = schoolIntroBean.getDescription();
        tvSchoolIntro.setText(description);
        // Adds 3 pixels of extra spacing and doubles the line height for the description.
        tvSchoolIntro.setLineSpacing(3, 2);

        //成立时间
        String time = schoolIntroBean.getEstablished() + "年";
        tvSchoolEstablishTime.setText(time);

        //训练基地数量颜色
        int TrainGroundNum = schoolIntroBean.getSchoolTrainGroundNum();
        // The four setters below only build spans into fields; nothing reaches the views until the
        // setText calls further down.
        setGroundNumColor(TrainGroundNum);
        //占地面积
        int schoolArea = schoolIntroBean.getSchoolArea();
        setArea(schoolArea);
        //车辆数量
        int schoolCarNum = schoolIntroBean.getSchoolCarNum();
        setCar(schoolCarNum);
        //教练数量
        int schoolCoachNum = schoolIntroBean.getSchoolCoachNum();
        setCoach(schoolCoachNum);


        // These fields were rebuilt moments ago by the four setters, so they match the current
        // bean.
        tvSchoolArea.setText(AreaString);
        tvSchoolBase.setText(BaseString);
        tvSchoolCar.setText(CarString);
        tvSchoolCoach.setText(CoachString);
        //所获资质
        tvSchoolQualification.setText(schoolIntroBean.getQualification());

        //荣誉图集
        List<SchoolIntroBean.HonorPicListBean> honorPicListBeans = new ArrayList<>();
        // The empty list created above is simply replaced by the bean's own list.
        honorPicListBeans = schoolIntroBean.getHonorPicList();

        // Clearing first keeps a repeated call from appending to the previous school's paths.
        list.clear();
        for (int i = 0; i < honorPicListBeans.size(); i++) {
            String picture_path = honorPicListBeans.get(i).getPicture_path();
            list.add(picture_path);
        }


        setHonorPicture(list, recyclerView);
    }

    //占地面积
    public void setArea(int area) {
        // The digit count of the decimal text chooses between the two formats.
        String schoolArea = Integer.toString(area);
        // Five or more digits are shown in whole ten-thousands. For example, 52000 is divided four
        // times to 5, giving "占地面积 5 万+㎡", and 520000 gives "占地面积 52 万+㎡".
        if (schoolArea.length() > 4) {
            // Integer division truncates, so 59999 also becomes 5, not 6.
            for (int i = 0; i < 4; i++) {
                area = area / 10;
            }
            schoolAreaString =  "占地面积 " + area + " 万+㎡";
            AreaString = new SpannableString(schoolAreaString);
            // For "占地面积 5 万+㎡" (length 10) the span runs from 4 to 7 and covers " 5 ", leaving the
            // label and the trailing "万+㎡" unstyled.
            AreaString.setSpan(new RelativeSizeSpan(2f), 4, AreaString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AreaString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 4, AreaString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            schoolAreaString1 =  "占地面积 " + schoolArea + " ㎡";
            AreaString = new SpannableString(schoolAreaString1);
            // For "占地面积 800 ㎡" (length 10) the span runs from 4 to 9 and covers " 800 ", leaving
            // only the "㎡" unstyled.
            AreaString.setSpan(new RelativeSizeSpan(2f), 4, AreaString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AreaString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 4, AreaString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    //训练基地数量
    public void setGroundNumColor(int num) {
        // For "培训基地 3 个" the span runs from 4 to length-1 and covers " 3 ", leaving the trailing
        // "个" unstyled.
        String baseNum = "培训基地 " + num + " 个";
        BaseString = new SpannableString(baseNum);
        BaseString.setSpan(new RelativeSizeSpan(2f), 4, BaseString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        BaseString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 4, BaseString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //车辆数量
    public void setCar(int num) {
        // For "车辆 20 +" the span starts at 2, after the two-character label, and covers " 20 ",
        // leaving the trailing "+" unstyled.
        String carNum = "车辆 " + num + " +";
        CarString = new SpannableString(carNum);
        CarString.setSpan(new RelativeSizeSpan(2f), 2, CarString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CarString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 2, CarString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //教练数量
    public void setCoach(int num) {
        String coachNum = "教练 " + num + " +";
        CoachString = new SpannableString(coachNum);
        CoachString.setSpan(new RelativeSizeSpan(2f), 2, CoachString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CoachString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 2, CoachString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }


    public void setHonorPicture(List<String> list, RecyclerView recyclerView) {
        // Each call creates a new adapter and a new layout manager, replacing whatever the
        // RecyclerView held before.
        schoolHonorAdapter = new SchoolHonorAdapter<String>(context, R.layout.item_driving_school_honor, list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(schoolHonorAdapter);
    }
}
