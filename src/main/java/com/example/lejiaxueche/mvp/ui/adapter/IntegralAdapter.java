/*
 * Binds IntegralBean tasks to item_integral rows, showing icon, name, points, remarks and a
 * complete button. The button's state comes from how many times the task may still be done today,
 * and taps on it are registered for child-click listeners. The Context from the constructor is
 * used both for Glide and for colour lookups.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.IntegralBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    private Context context;

    public IntegralAdapter(Context context, List<IntegralBean> integralBeanList) {
        super(R.layout.item_integral,integralBeanList);
        this.context = context;
        addChildClickViewIds(R.id.btn_complete);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntegralBean integralBean) {
        ImageView iv_icon;
        iv_icon = baseViewHolder.getView(R.id.iv_icon);
        Glide.with(context).load(integralBean.getIconPath()).into(iv_icon);
        baseViewHolder.setText(R.id.tv_Integral_name,integralBean.getName());
        // Points are shown with a leading plus, so 5 reads "+5".
        baseViewHolder.setText(R.id.tv_Integral_pointValue,"+"+integralBean.getPointValue());
        baseViewHolder.setText(R.id.tv_Integral_remarks,integralBean.getRemarks());
        // Only a count of exactly 0 disables the button. Any other value, negatives included,
        // leaves it enabled.
        if (integralBean.getDayLeftTimes() == 0 ){
            // A disabled button takes no taps, so a finished task sends no child click. Both
            // branches set enabled state, text and colour so that recycled rows are fully reset.
            baseViewHolder.setEnabled(R.id.btn_complete,false);
            baseViewHolder.setText(R.id.btn_complete,"今日已完成");
            baseViewHolder.setTextColor(R.id.btn_complete,context.getResources().getColor(R.color.gray));
        } else {
            baseViewHolder.setEnabled(R.id.btn_complete,true);
            baseViewHolder.setText(R.id.btn_complete,"去完成");
            baseViewHolder.setTextColor(R.id.btn_complete,context.getResources().getColor(R.color.textColor_333333));
        }
    }
}
