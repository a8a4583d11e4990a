package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The week's days. The dates come through the constructor; setList takes one marker per day of
 * the current streak, and the first that many days are shown as signed.
 */
public class SignInAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String> signList = new ArrayList<>();

    public SignInAdapter(Context context, int layoutResId, List<String> dateList) {
        super(layoutResId, dateList);
        this.context = context;
    }

    /**
     * Replaces the streak markers only; the dates stay.
     */
    public void setList(List<String> signList) {
        this.signList = signList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_sign_date, item);
        // Both states are set, because a recycled view may still carry the other one.
        if (holder.getAdapterPosition() < signList.size()) {
            holder.setBackgroundResource(R.id.ll_sign_in, R.drawable.shape_orange_with_corner10);
            holder.setTextColor(R.id.tv_sign_date, ArmsUtils.getColor(context, R.color.white));
        } else {
            holder.setBackgroundResource(R.id.ll_sign_in, R.drawable.shape_light_gray_corners15);
            holder.setTextColor(R.id.tv_sign_date, ArmsUtils.getColor(context, R.color.textcolor_666666));
        }
    }
}
