/*
 * Fills item_exam_route rows with each route's name and its description text.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ExamRouteBean;

import java.util.List;

/**
 * Exam-site routes: name and description.
 */
public class ExamRouteAdapter extends BaseQuickAdapter<ExamRouteBean, BaseViewHolder> {

    public ExamRouteAdapter(List<ExamRouteBean> data) {
        super(R.layout.item_exam_route, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamRouteBean item) {
        // Both texts are set on every bind, so recycled rows carry no stale route.
        holder.setText(R.id.tv_route_name, item.getRouteName());
        holder.setText(R.id.tv_route_desc, item.getRouteDesc());
    }
}
