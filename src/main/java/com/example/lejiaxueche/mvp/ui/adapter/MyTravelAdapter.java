/*
 * Shows each travel record's remarks and operation time in an item_my_travel row.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TravelBean;

import java.util.List;

public class MyTravelAdapter extends BaseQuickAdapter<TravelBean, BaseViewHolder> {
    private Context context;

    public MyTravelAdapter(Context context, @androidx.annotation.Nullable List<TravelBean> travelBeans) {
        super(R.layout.item_my_travel, travelBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TravelBean travelBean)  {
        // A null entry is skipped entirely, so a recycled row keeps the content column's
        // visibility and texts from its previous bind. Otherwise the column is shown and filled.
        if (travelBean != null) {
            baseViewHolder.setVisible(R.id.ll_context, true);
            baseViewHolder.setText(R.id.tv_remarks, travelBean.getRemarks());
            baseViewHolder.setText(R.id.tv_opTime, travelBean.getOpTime());
        }
    }
}
