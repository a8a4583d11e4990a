/*
 * Binds menu entries into whichever layout is passed in, setting a local drawable icon and a name.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;

import java.util.List;

/**
 * Menu cells: icon and name. Every layout passed in holds iv_menu_icon and tv_menu_name.
 */
public class NormalMenuAdapter extends BaseQuickAdapter<NormalMenuBean, BaseViewHolder> {

    public NormalMenuAdapter(Context context, int layoutResId, List<NormalMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NormalMenuBean item) {
        // The icon is a drawable resource id, set directly rather than loaded.
        holder.setImageResource(R.id.iv_menu_icon, item.getIcon());
        holder.setText(R.id.tv_menu_name, item.getName());
    }
}
