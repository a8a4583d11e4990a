/*
 * Loads each item into the iv_image view of the layout passed in.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.util.List;

/**
 * Pictures: each item is an image URL loaded into iv_image of the layout passed in.
 */
public class SchoolHonorAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public SchoolHonorAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // The item itself is handed to Glide as the model, so T must be something Glide can load,
        // such as a URL string.
        Glide.with(context).load(item).into((ImageView) holder.getView(R.id.iv_image));
    }
}
