/*
 * Shows each step of a TeachingProgramBean as a row of item_teaching_step: convert loads the step
 * picture with Glide into iv_step_pic and puts the step description in tv_step_desc.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TeachingProgramBean;

import java.util.List;

/**
 * Steps of a syllabus topic: picture and description.
 */
public class TeachingProgramAdapter extends BaseQuickAdapter<TeachingProgramBean.StepListBean, BaseViewHolder> {
    private Context context;

    public TeachingProgramAdapter(Context context, List<TeachingProgramBean.StepListBean> data) {
        super(R.layout.item_teaching_step, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeachingProgramBean.StepListBean item) {
        // Glide is tied to the stored context, so requests follow that context's lifecycle, and
        // loading into a recycled ImageView replaces the earlier request made for it.
        Glide.with(context).load(item.getStepPic()).into((ImageView) holder.getView(R.id.iv_step_pic));
        holder.setText(R.id.tv_step_desc, item.getStepDesc());
    }
}
