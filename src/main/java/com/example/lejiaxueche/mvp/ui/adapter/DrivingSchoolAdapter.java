/*
 * Binds driving-school rows into item_driving_school; the picture loads through Glide, and the
 * numbers are shown as the bean holds them, with only a unit or label added.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;

import java.util.List;

/**
 * Driving-school rows: picture, name, distance, price and pass rate.
 */
public class DrivingSchoolAdapter extends BaseQuickAdapter<DrivingSchoolBean, BaseViewHolder> {
    private Context context;

    public DrivingSchoolAdapter(Context context, List<DrivingSchoolBean> data) {
        super(R.layout.item_driving_school, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DrivingSchoolBean item) {
        Glide.with(context).load(item.getPicture()).into((ImageView) holder.getView(R.id.iv_school_pic));
        holder.setText(R.id.tv_school_name, item.getSchoolName());
        // A distance of 3.5 shows as "3.5km".
        holder.setText(R.id.tv_school_distance, item.getDistance() + "km");
        holder.setText(R.id.tv_school_price, "¥" + item.getPrice());
        // The pass rate is appended after "通过率 " unformatted.
        holder.setText(R.id.tv_school_pass_rate, "通过率 " + item.getPassRate());
    }
}
