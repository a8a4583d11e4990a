/*
 * Binds CouponListBean items to one of two layouts chosen by the caller, and convert branches on
 * the stored layout id. Both branches show the amount, a place label chosen by coupon status, the
 * title and an expiry line. Only the item_coupon_list layout shows a selection mark, and that mark
 * depends on both the index given to setPos and the bean's selected flag. setPos rebinds all rows
 * so the mark moves at once.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {
    private Context context;
    private int layoutResId;
    /**
     * Selected row index. It starts at -1 so that before setPos is called, no row with a valid
     * adapter position is marked.
     */
    private int pos = -1;

    public void setPos(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }
    public CouponListAdapter(Context context, int layoutResId,List<CouponListBean> data) {
        super(layoutResId,data);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        if(layoutResId == R.layout.item_coupon_list){
            // Amounts from 0 up to but not including 1, such as 0.5, are shown through
            // String.valueOf and keep their fraction. Any other value, negatives included, goes
            // through roundByScale with scale 0.
            if(item.getCouponMoney()>=0 && item.getCouponMoney()<1){
                helper.setText(R.id.tv_coupon_price, String.valueOf(item.getCouponMoney()));
            }else {
                helper.setText(R.id.tv_coupon_price, BigDecimalUtils.roundByScale(item.getCouponMoney(),0));
            }

            String couponDesc;
            // Status 4 gets one place label and every other status gets the other.
            if (item.getCouponStatus() != 4) {
                couponDesc = "限八一考场";
            } else {
                couponDesc = "限八一驾校";
            }
            helper.setText(R.id.tv_coupon_desc, couponDesc);

            helper.setText(R.id.tv_activity_name,item.getTitle());
            helper.setText(R.id.tv_activity_content,item.getRemarks());
            helper.setText(R.id.tv_dead_line,"截止日期："+item.getOverdueTime());
            // The mark shows only when both tests pass: a row at pos whose bean is not flagged
            // selected stays unmarked, and so does a flagged bean at any other position.
            if(pos == helper.getAdapterPosition()&&item.isSelected()){
                helper.setGone(R.id.iv_selected,false);
            }else {
                helper.setGone(R.id.iv_selected,true);
            }
        }else {
            // This branch covers every layout id other than item_coupon_list and never touches
            // iv_selected.
            if(item.getCouponMoney()>=0 && item.getCouponMoney()<1){
                helper.setText(R.id.tv_coupon_price, String.valueOf(item.getCouponMoney()));
            }else {
                helper.setText(R.id.tv_coupon_price, BigDecimalUtils.roundByScale(item.getCouponMoney(),0));
            }
            String couponDesc;
            if (item.getCouponStatus() != 4) {
                couponDesc = "限八一考场";
            } else {
                couponDesc = "限八一驾校";
            }
            helper.setText(R.id.tv_coupon_desc, couponDesc);
            helper.setText(R.id.tv_activity_name,item.getTitle());
            String activityContent;
            // Statuses 1 and 4 share one usage text, and every other status gets the other.
            if(item.getCouponStatus() == 1|| item.getCouponStatus() == 4){
                activityContent = "一次仅限使用一张，可转赠";
            }else {
                activityContent = "一次仅限使用一张，可抵现";
            }
            helper.setText(R.id.tv_activity_content,activityContent);
            // A null or empty expiry time reads as never expiring. Otherwise the time is followed
            // by a suffix.
            if(TextUtils.isEmpty(item.getOverdueTime())){
                helper.setText(R.id.tv_dead_line,"永久有效");
            }else {
                helper.setText(R.id.tv_dead_line,item.getOverdueTime()+" 过期");
            }
        }

    }
}
