/*
 * Binds SchoolEvaluateBean reviews to item_evaluate_layout rows, with avatar, nickname,
 * reformatted time, like count, text, an optional school answer and a horizontal strip of review
 * pictures. Each bind builds a fresh SchoolHonorAdapter for that row's picture paths and attaches
 * it to the row's nested RecyclerView. convert must store the nested list in rvImage before
 * calling initImageAdapter, because that method reads the field rather than taking the view as an
 * argument.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.DialogUtils;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.jess.arms.http.imageloader.glide.GlideOptions;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<SchoolEvaluateBean,BaseViewHolder> {
    private Context context;
    /**
     * Holds the rv_images view of the row being bound. It is set at the top of convert and read by
     * initImageAdapter in the same call.
     */
    private RecyclerView  rvImage;

    public EvaluateAdapter(Context context,List<SchoolEvaluateBean> data) {
        super(R.layout.item_evaluate_layout,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolEvaluateBean item) {
        rvImage = holder.getView(R.id.rv_images);
        ImageView iv_user_image = holder.getView(R.id.iv_user_image);
        Glide.with(context)
        .load(item.getAvatarUrl())
        .placeholder(R.drawable.icon_default)
        .apply(new GlideOptions().circleCrop())
        .into(iv_user_image);
        holder.setText(R.id.tv_nick_name,item.getNickname());
        // The stored time is parsed with the pattern yyyyMMddHHmmss, e.g. "20230101093000", and
        // then printed by TimeUtil.dateToStr.
        holder.setText(R.id.tv_evaluate_time,TimeUtil.dateToStr(TimeUtil.strToDate(item.getEvaluateTime(),"yyyyMMddHHmmss")));
        holder.setText(R.id.tv_liked_num,String.valueOf(item.getLikeNum()));
        holder.setText(R.id.tv_evaluate_content,item.getEvaluateContent());
        if (TextUtils.isEmpty(item.getSchoolAnswerContent())) {
            holder.setGone(R.id.rl_answer_content, true);
        } else {
            holder.setGone(R.id.rl_answer_content, false);
            // The answer is inserted into the answer_content string resource through
            // String.format, so that resource must hold a placeholder for one string.
            holder.setText(R.id.tv_answer_content, String.format(context.getResources().getString(R.string.answer_content), item.getSchoolAnswerContent()));
        }
        // Picture paths are found by adapter position in getData() rather than taken from item, so
        // the position must be valid when the row is bound.
        initImageAdapter(holder.getAdapterPosition());
    }
    /**
     * Replaces the nested list's layout manager and adapter on every bind, so a recycled row never
     * shows the previous review's pictures.
     */
    private void initImageAdapter(int position) {
        final SchoolHonorAdapter schoolHonorAdapter = new SchoolHonorAdapter(context, R.layout.item_normal_image,getData().get(position).getPicturePath());
        rvImage.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
        rvImage.setAdapter(schoolHonorAdapter);
        schoolHonorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on any picture opens the dialog with the full picture list of that review,
                // not only the tapped image.
                DialogUtils.showDialog(context, schoolHonorAdapter.getData());
            }
        });
    }
}
