package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.util.List;

/**
 * One text per item (tags, fee lines). Every layout passed in holds tv_label.
 */
public class LabelAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public LabelAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.setText(R.id.tv_label, String.valueOf(item));
    }
}
