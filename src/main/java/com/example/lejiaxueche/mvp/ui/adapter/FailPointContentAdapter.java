/*
 * Binds FailPointContentBean items to item_fail_point_content rows, showing the deduction name,
 * how many students failed on it, its content and a suggestion.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;

import java.util.List;

public class FailPointContentAdapter extends BaseQuickAdapter<FailPointContentBean, BaseViewHolder> {
    private Context context;

    public FailPointContentAdapter(Context context, List<FailPointContentBean> failPointContentBeans) {
        super(R.layout.item_fail_point_content,failPointContentBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FailPointContentBean failPointContentBean) {
        baseViewHolder.setText(R.id.tv_deductName, failPointContentBean.getDeductName());
        // A count of 12 shows as 12 followed by a fixed suffix.
        baseViewHolder.setText(R.id.tv_stuNum, failPointContentBean.getStuNum() + "人挂科");
        baseViewHolder.setText(R.id.tv_deductContent, failPointContentBean.getDeductContent());
        // An empty suggestion is replaced by a fixed placeholder word. isEmpty is called directly,
        // so the suggestion must not be null.
        if (failPointContentBean.getSuggest().isEmpty()){
            baseViewHolder.setText(R.id.tv_suggest, "暂无");
        }else {
            baseViewHolder.setText(R.id.tv_suggest, failPointContentBean.getSuggest());
        }

    }
}
