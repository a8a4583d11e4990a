/*
 * Binds learning-tip posts into item_secret rows; the cover loads through Glide.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;

import java.util.List;

/**
 * Learning-tip posts: title and cover picture.
 */
public class SecretAdapter extends BaseQuickAdapter<SecretBean, BaseViewHolder> {
    private Context context;

    public SecretAdapter(Context context, List<SecretBean> data) {
        super(R.layout.item_secret, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SecretBean item) {
        // The cover URL loads asynchronously into iv_secret_pic under the given context's
        // lifecycle.
        Glide.with(context).load(item.getPostPictureUrl()).into((ImageView) holder.getView(R.id.iv_secret_pic));
        holder.setText(R.id.tv_secret_title, item.getTitle());
    }
}
