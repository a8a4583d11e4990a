/*
 * Binds a list of image strings to rows of the item_signupnow_icon layout, loading each one into
 * the row's iv_studentHead view through Glide with the Context given at construction.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.util.List;

public class TrainingStuPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public TrainingStuPicAdapter(Context context,List<String> stringList) {
        super(R.layout.item_signupnow_icon, stringList);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String content) {
        ImageView iv_studentHead=baseViewHolder.getView(R.id.iv_studentHead);
        // A null entry falls back to the bundled icon mipmap, so the row still shows a placeholder
        // instead of an empty image.
        if (content != null) {
            Glide.with(context).load(content).into(iv_studentHead);
        }else {
            Glide.with(context).load(R.mipmap.icon).into(iv_studentHead);
        }
    }
}
