/*
 * Binds CommentBean items to layout_comment rows: a circle-cropped avatar, the reply text, the
 * text being replied to, user name, time and a like count with a heart icon. The heart's colour
 * depends on whether the comment carries a like id, and the quoted-reply block is shown only when
 * there is a user being replied to. Five child views are registered so one child-click listener
 * can tell which part of a comment was tapped.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.http.imageloader.glide.GlideOptions;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean,BaseViewHolder> {
    private Context context;
    private TextView tv_liked_num;
    private int originalLikeNum;

    public CommentAdapter(Context context,List<CommentBean> data) {
        super(R.layout.layout_comment,data);
        this.context = context;
        // Registers the reply block, the like count, the user name, the time and the content for
        // child clicks; any other view in the row is not delivered to a child-click listener.
        addChildClickViewIds(R.id.ll_comment_again,R.id.tv_liked_num,R.id.tv_user_name,R.id.tv_comment_time,R.id.tv_comment_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean item) {
        ImageView iv_user_image = holder.getView(R.id.iv_user_image);
        // The default icon shows while the avatar loads, and the circle crop is applied to the
        // loaded image.
        Glide.with(context)
                .load(item.getAvatarUrl())
                .placeholder(R.drawable.icon_default)
                .apply(new GlideOptions().circleCrop())
                .into(iv_user_image);
        ((TextView)holder.getView(R.id.tv_comment_content)).setText(item.getReplyContent());
        holder.setText(R.id.tv_before_comment,item.getReReplyContent());
        holder.setText(R.id.tv_user_name,item.getUserName());
        // Formats the replied-to user as "@name: ", so a user "Li" shows as "@Li: ".
        holder.setText(R.id.tv_reply_name,"@"+item.getReUserName()+": ");

        // The field is overwritten on every bind, so after a scroll it holds the like view of
        // whichever row was bound last.
        tv_liked_num = holder.getView(R.id.tv_liked_num);

        holder.setText(R.id.tv_comment_time,item.getCreateTimeStr());
        // An empty or null like id gets the gray heart; any non-empty id gets the red one.
        if(TextUtils.isEmpty(item.getLikeId())){
           CommonUtil.setLikeLeftIcon(tv_liked_num,ArmsUtils.getDrawablebyResource(context, R.drawable.icon_heart_gray));
        }else {
            CommonUtil.setLikeLeftIcon(tv_liked_num,ArmsUtils.getDrawablebyResource(context, R.drawable.iocn_heart_red));
        }

        holder.setText(R.id.tv_liked_num,String.valueOf(item.getLikeNum()));
        // With no replied-to user the whole reply block is gone, so the "@name: " text set above
        // is not seen.
        if (TextUtils.isEmpty(item.getReUserName())) {
            holder.setGone(R.id.ll_comment_again, true);
        } else {
            holder.setGone(R.id.ll_comment_again, false);
        }
    }


}
