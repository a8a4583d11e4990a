package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.CarTypeBean;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * Licence types. Type 0 entries show an icon and their licences, type 1 entries the name only.
 * The entry at index is highlighted; index i stands for rank_type i+1, so it starts at the stored
 * rank_type.
 */
public class CarTypeAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {
    private Context context;
    private int index;

    public CarTypeAdapter(Context context, List<CarTypeBean> data) {
        super(R.layout.item_car_type, data);
        this.context = context;
        this.index = SPUtils.getInt(context, "rank_type", 1) - 1;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder holder, CarTypeBean item) {
        holder.setText(R.id.tv_car_name, item.getName());
        holder.setText(R.id.tv_licences, item.getLicences());
        holder.setGone(R.id.iv_car_icon, item.getType() != 0);
        holder.setGone(R.id.tv_licences, item.getType() != 0);
        if (item.getType() == 0) {
            holder.setImageResource(R.id.iv_car_icon, item.getIcon());
        }
        // Both states are set, because a recycled view may still carry the other one.
        if (index == holder.getAdapterPosition()) {
            holder.setBackgroundResource(R.id.ll_car_type, R.drawable.shape_with_orange_stroke_corner10);
            holder.setTextColor(R.id.tv_car_name, ArmsUtils.getColor(context, R.color.colorPrimary));
        } else {
            holder.setBackgroundResource(R.id.ll_car_type, R.drawable.shape_with_deep_stroke_corner10);
            holder.setTextColor(R.id.tv_car_name, ArmsUtils.getColor(context, R.color.textColor_333333));
        }
    }
}
