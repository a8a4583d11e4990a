/*
 * Binds the user's own driving-school reviews: reviewer name, avatar, score, like count, text,
 * school name and time. Each row also has an optional picture grid, an optional follow-up review
 * block and an optional re-review button. Tapping a picture opens DialogUtils' viewer on that
 * review's picture list. Taps on the re-review button go to the adapter's child-click listener,
 * which is registered in the constructor.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.utils.DialogUtils;

import java.util.List;

public class MySchoolEvaluateAdapter extends BaseQuickAdapter<MySchoolEvaluateBean, BaseViewHolder> {
    private Context context;

    public MySchoolEvaluateAdapter(Context context, List<MySchoolEvaluateBean> mySchoolEvaluateBeans) {
        super(R.layout.item_my_school_evaluate, mySchoolEvaluateBeans);
        this.context = context;
        // Registering this id lets taps on the button reach whatever item-child-click listener the
        // host sets, together with the row position.
        addChildClickViewIds(R.id.btn_evaluate_again);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySchoolEvaluateBean mySchoolEvaluateBean) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_evaluate_pic);
        baseViewHolder.setText(R.id.tv_evaluate_name, mySchoolEvaluateBean.getNickname());
        // The score is written into two views, one beside the reviewer and one beside the school
        // name, each with a points suffix.
        baseViewHolder.setText(R.id.tv_school_evaluate, mySchoolEvaluateBean.getScore() + "分");
        // Concatenating an empty string turns the like count into text for setText.
        baseViewHolder.setText(R.id.tv_liked_num, mySchoolEvaluateBean.getLikeNum()+"");
        baseViewHolder.setText(R.id.tv_evaluate_content, mySchoolEvaluateBean.getEvaluateContent());
        ImageView iv_evaluate_head = baseViewHolder.getView(R.id.iv_evaluate_head);
        Glide.with(context).load(mySchoolEvaluateBean.getAvatarUrl()).into(iv_evaluate_head);
        baseViewHolder.setText(R.id.tv_school_name, mySchoolEvaluateBean.getSchoolName());
        baseViewHolder.setText(R.id.tv_school_assess, mySchoolEvaluateBean.getScore() + "分");
        baseViewHolder.setText(R.id.tv_evaluate_time, mySchoolEvaluateBean.getEvaluateTimeStr());
        // getPicturePath() must not return null. Only a non-empty list shows the grid and builds
        // its adapter; a reused row of a review without pictures hides it.
        if (mySchoolEvaluateBean.getPicturePath().size() != 0) {
            baseViewHolder.setVisible(R.id.rv_evaluate_pic, true);
            initPic(recyclerView, mySchoolEvaluateBean);
        } else {
            baseViewHolder.setVisible(R.id.rv_evaluate_pic, false);
        }
        //追评
        if (mySchoolEvaluateBean.getAppendTime() != null) {
            baseViewHolder.setVisible(R.id.ll_review, true);
            baseViewHolder.setText(R.id.tv_review_time, "用户" + mySchoolEvaluateBean.getAppendTime() + "追评");
            baseViewHolder.setText(R.id.tv_review_context, mySchoolEvaluateBean.getAppendContent());
        } else {
            baseViewHolder.setVisible(R.id.ll_review, false);
        }

        // isFlag alone decides whether the re-review button shows on this row.
        baseViewHolder.setVisible(R.id.btn_evaluate_again, mySchoolEvaluateBean.isFlag());
    }

    /**
     * Runs on every bind that has pictures. It installs a fresh three-column grid and a new
     * SchoolHonorAdapter over the review's own picture list, replacing whatever a reused row held
     * before.
     */
    private void initPic(RecyclerView recyclerView, MySchoolEvaluateBean mySchoolEvaluateBean){
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        SchoolHonorAdapter schoolHonorAdapter =  new SchoolHonorAdapter(context, R.layout.item_normal_image, mySchoolEvaluateBean.getPicturePath());
        recyclerView.setAdapter(schoolHonorAdapter);
//        点击查看
        schoolHonorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               // The tapped position is not passed on, so the dialog receives this review's full
               // picture list. getContext() here is the base adapter's context, not the stored
               // field.
               DialogUtils.showDialog(getContext(),mySchoolEvaluateBean.getPicturePath());
            }
        });

    }
}
