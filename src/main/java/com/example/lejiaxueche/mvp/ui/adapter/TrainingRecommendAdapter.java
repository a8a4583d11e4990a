/*
 * Binds review-reply rows in item_training_evaluate: a circular avatar with a placeholder, the
 * name, time, content, like count, an optional quoted reply, and a heart icon that depends on
 * likeId. The content and like-count views are registered as child-click targets, so taps on them
 * reach the host's child-click listener.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ReviewReplyBean;
import com.jess.arms.http.imageloader.glide.GlideOptions;

import java.util.List;

public class TrainingRecommendAdapter extends BaseQuickAdapter<ReviewReplyBean, BaseViewHolder> {
    /**
     * Held for the host through getIndex and setIndex; convert never reads it, yet setting it
     * still redraws every row.
     */
    private int index=0;
    private Context context;

    public TrainingRecommendAdapter(Context context, List<ReviewReplyBean> reviewReplyBeans) {
        // The layout is fixed here, so callers pass only a context and the list.
        super(R.layout.item_training_evaluate, reviewReplyBeans);
        this.context = context;
        addChildClickViewIds(R.id.tv_evaluate_content);
        addChildClickViewIds(R.id.tv_liked_num);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReviewReplyBean reviewReplyBean) {
        // The placeholder shows while the avatar loads; circleCrop trims the loaded image to a
        // circle.
        Glide.with(context).load(reviewReplyBean.getAvatarUrl())
                .placeholder(R.drawable.icon_default)
                .apply(new GlideOptions().circleCrop())
                .into((ImageView) baseViewHolder.getView(R.id.iv_user_image));
        baseViewHolder.setText(R.id.tv_nick_name, reviewReplyBean.getUserName());
        baseViewHolder.setText(R.id.tv_evaluate_time, reviewReplyBean.getCreateTimeStr());
        baseViewHolder.setText(R.id.tv_evaluate_content, reviewReplyBean.getReplyContent());
        // Converted to a String because an int passed to setText would be read as a string
        // resource id instead of a number.
        baseViewHolder.setText(R.id.tv_liked_num, String.valueOf(reviewReplyBean.getLikeNum()));
        // reUserName must be non-null. A non-empty value shows the reply block, so "abc" becomes
        // "@abc:" followed by the quoted reply content.
        if (!reviewReplyBean.getReUserName().isEmpty()){
            baseViewHolder.setVisible(R.id.ll_reply,true);
            baseViewHolder.setText(R.id.tv_reply_name, "@" + reviewReplyBean.getReUserName() + ":");
            baseViewHolder.setText(R.id.tv_reply_content, reviewReplyBean.getReReplyContent());
        }else{
            // recycled views must not keep a previous item's reply
            baseViewHolder.setVisible(R.id.ll_reply,false);
        }
        TextView tv_liked_num = baseViewHolder.getView(R.id.tv_liked_num);
        // likeId must be non-null. Empty gives the outline heart, and anything else the active
        // heart. Both branches set the drawable so a recycled row never keeps another item's like
        // state.
        if (reviewReplyBean.getLikeId().isEmpty()){
            tv_liked_num.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.heart_nor), null,
                        null, null);
        }else{
            tv_liked_num.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.heart_active), null,
                        null, null);
        }
    }
}
