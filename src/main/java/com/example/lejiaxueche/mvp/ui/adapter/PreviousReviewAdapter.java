/*
 * Binds past activity entries into a caller-chosen layout. Each row gets a product picture loaded
 * with CommonUtil.toRequestOptions(40), a view count, a name and a start time. The position flag
 * switches between two row styles, and only the second one also shows the car count.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.utils.CommonUtil;

import java.util.List;

public class PreviousReviewAdapter extends BaseQuickAdapter<PreviousReviewBean, BaseViewHolder> {
    private Context context;
    private int layoutId;
    /**
     * A style flag, not a row index. Value 1 selects white view-count text with the date hidden.
     * Anything else, including the default 0, selects the style with the people-watching suffix
     * and the car count.
     */
    private int position;
    public PreviousReviewAdapter(Context context, int layoutId, List<PreviousReviewBean> previousReviewBeans) {
        super(layoutId, previousReviewBeans);
        this.context = context;
        this.layoutId= layoutId;
    }

    /**
     * Triggers no refresh, so only rows bound after this call use the new value.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PreviousReviewBean previousReviewBean) {
       ImageView imageView = baseViewHolder.getView(R.id.iv_product_pic);
       Glide.with(context).load(previousReviewBean.getProductPicturePath()).
               apply(CommonUtil.toRequestOptions(40)).into(imageView);
       TextView textView = baseViewHolder.getView(R.id.tv_watch_num);
       if (position == 1) {
           Glide.with(context).load(previousReviewBean.getProductPicturePath()).
                   apply(CommonUtil.toRequestOptions(40)).into(imageView);
                   baseViewHolder.setGone(R.id.tv_date, true);
                   textView.setTextColor(context.getResources().getColor(R.color.white));
                  textView.setText(previousReviewBean.getViewNum()+"观看");
       }else{
           textView.setText(previousReviewBean.getViewNum()+"人观看");
           // getActivityRules() is dereferenced here and below without a null check, so each bean
           // must carry activity rules.
           baseViewHolder.setText(R.id.tv_carNum, previousReviewBean.getActivityRules().getCarNumber()+"辆");
       }


       baseViewHolder.setText(R.id.tv_date,previousReviewBean.getActivityRules().getStartTime());
       baseViewHolder.setText(R.id.tv_name,previousReviewBean.getProductName());


    }


}
