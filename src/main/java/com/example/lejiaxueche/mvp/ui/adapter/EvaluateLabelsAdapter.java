package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LabelsStateBean;

import java.util.List;

/**
 * Review labels as check boxes. A tap on the box checks it by itself and reaches the child-click
 * listener, which toggles the bean; binding sets the box from the bean.
 */
public class EvaluateLabelsAdapter extends BaseQuickAdapter<LabelsStateBean, BaseViewHolder> {

    public EvaluateLabelsAdapter(Context context, List<LabelsStateBean> data) {
        super(R.layout.item_evaluate_label, data);
        addChildClickViewIds(R.id.cb_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelsStateBean item) {
        holder.setText(R.id.cb_label, item.getLabels());
        ((CheckBox) holder.getView(R.id.cb_label)).setChecked(item.isSelected());
    }
}
