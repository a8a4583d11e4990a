/*
 * Fills item_fail_point rows with a deduction item and its failure count.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.FailPointBean;

import java.util.List;

/**
 * Easy-fail exam points: the deduction item and how many students failed on it.
 */
public class FailPointAdapter extends BaseQuickAdapter<FailPointBean, BaseViewHolder> {

    public FailPointAdapter(Context context, List<FailPointBean> data) {
        super(R.layout.item_fail_point, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FailPointBean item) {
        holder.setText(R.id.tv_deductName, item.getDeductName());
        // A count of 8 shows as "8人挂科".
        holder.setText(R.id.tv_stuNum, item.getStuNum() + "人挂科");
    }
}
