/*
 * Binds two kinds of video-list rows, chosen by instanceof on each item. TeachVideoBean rows show
 * a cover, a title and a view count. SecretBean rows show a cover and a title, plus a tv_playing
 * marker that is visible only on the item whose postId equals the value given to setPostId. Items
 * of any other type bind nothing.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;

import java.util.List;

public class TeachCourseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    /**
     * Stays null until setPostId is called; TextUtils.equals treats two nulls as equal, so a
     * SecretBean with a null postId then shows the marker.
     */
    private String postId;
    /**
     * Redraws every row so the marker leaves the old item and appears on the new one.
     */
    public void setPostId(String postId) {
        this.postId = postId;
        notifyDataSetChanged();
    }
    public TeachCourseAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof TeachVideoBean){
            Glide.with(context).load(((TeachVideoBean)item).getPostPictureUrl())
                                .into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title,((TeachVideoBean)item).getTitle());
            helper.setText(R.id.tv_watched,((TeachVideoBean)item).getViewNum() + "观看");
        }else if (item instanceof SecretBean){
            Glide.with(context).load(((SecretBean)item).getPostPictureUrl())
                                .into((ImageView)helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title,((SecretBean)item).getTitle());
            if (TextUtils.equals(postId,((SecretBean) item).getPostId())){
                // setGone(false) makes the marker visible; every non-matching row hides it, so a
                // recycled row never keeps it.
                helper.setGone(R.id.tv_playing,false);
            }else{
                helper.setGone(R.id.tv_playing,true);
            }
        }
    }
}
