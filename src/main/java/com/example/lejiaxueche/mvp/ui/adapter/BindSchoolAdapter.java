/*
 * Binds BindDrivingSchoolBean items to rows of item_bind_driving_school, showing picture, name,
 * rating, price, class type and up to three tags per school. Clicks on each row's btn_bind are
 * registered in the constructor, so a child-click listener set on this adapter receives them with
 * the row position. Loading the picture uses the Context kept from the constructor.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.BindDrivingSchoolBean;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

import java.util.List;

public class BindSchoolAdapter extends BaseQuickAdapter<BindDrivingSchoolBean,BaseViewHolder> {
    private Context context;

    public BindSchoolAdapter(Context context, List<BindDrivingSchoolBean> bindDrivingSchoolBeans) {
        super(R.layout.item_bind_driving_school,bindDrivingSchoolBeans);
        this.context = context;
        // Registering the id is what lets an item-child click listener fire for the bind button;
        // without it, taps on the button reach no listener set on this adapter.
        addChildClickViewIds(R.id.btn_bind);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BindDrivingSchoolBean bindDrivingSchoolBean) {
        ImageView iv_bind_school;
        NiceRatingBar ratingBar ;
        iv_bind_school = baseViewHolder.getView(R.id.iv_bind_school);
        ratingBar = baseViewHolder.getView(R.id.niceRatingBar);
        // The same total drives both the star bar, cast to float, and the score text further down,
        // so the stars and the number always show one value.
        ratingBar.setRating((float) bindDrivingSchoolBean.getTotal());
        Glide.with(context).load(bindDrivingSchoolBean.getPicture()).into(iv_bind_school);
        baseViewHolder.setText(R.id.tv_school_name,bindDrivingSchoolBean.getSchoolName());
        // Each tag is shown only when its field equals the string "1", and hidden otherwise; these
        // fields must be non-null, or equals throws.
        baseViewHolder.setVisible(R.id.tv_learnSpeed,bindDrivingSchoolBean.getLearnSpeed().equals("1"));
        baseViewHolder.setVisible(R.id.tv_scale,bindDrivingSchoolBean.getScale().equals("1"));
        baseViewHolder.setVisible(R.id.tv_reputation,bindDrivingSchoolBean.getReputation().equals("1"));
        baseViewHolder.setText(R.id.tv_total,bindDrivingSchoolBean.getTotal()+"分");
        // The price is prefixed with a currency sign and a space, so a price of 1200 shows as "¥
        // 1200".
        baseViewHolder.setText(R.id.tv_price,"¥ "+bindDrivingSchoolBean.getPrice());
        baseViewHolder.setText(R.id.tv_classType,bindDrivingSchoolBean.getClassType());

    }

}
