/*
 * Binds each order to one item_my_order row. It reformats the creation timestamp, picks an icon
 * from the first two characters of the order ID, and labels and colours the payment status.
 * BaseQuickAdapter reuses row views, so every view is set again on each bind. For the same reason,
 * the icon's visibility is reset before the prefix switch.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.utils.TimeUtil;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {
    /**
     * Used to build Glide requests and to resolve colour resources in convert.
     */
    private Context context;
    public MyOrderAdapter(Context context, List<MyOrderBean> myOrderBeanList) {
        super(R.layout.item_my_order, myOrderBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyOrderBean myOrderBean) {
        // The stored creation time is a compact digit string parsed with the pattern
        // yyyyMMddHHmmss; TimeUtil then turns the parsed Date back into display text.
        baseViewHolder.setText(R.id.tv_order_create_time, TimeUtil.dateToStr(TimeUtil.strToDate(myOrderBean.getOrderCreateTime(), "yyyyMMddHHmmss")));
       ImageView imageView = baseViewHolder.getView(R.id.iv_order_pic);

        // The first two characters of the order ID select the icon. An ID shorter than two
        // characters makes substring throw, so every ID is expected to carry this prefix.
        String order_Type = myOrderBean.getOrderId().substring(0, 2);
        // Reset to visible first because a recycled row may have had its icon hidden by an earlier
        // bind. An unknown prefix reaching the default branch sets it back to GONE.
        imageView.setVisibility(View.VISIBLE);
        switch (order_Type) {
            case "BC":
                imageView.setVisibility(View.GONE);
            case "CC":
                imageView.setVisibility(View.GONE);
//              活动赠车
            case "LD" :
                Glide.with(context).load("https://api.appserver.example/static/pictures/my/order/activetity_givecar_order.png")
                        .into(imageView);
                break;
            case "DJ" : Glide.with(context).load("https://api.appserver.example/static/pictures/my/lw/stu/order/icon-daishou.png")
                        .into(imageView);
                break;
            case "MN" :  Glide.with(context).load("https://api.appserver.example/static/pictures/my/lw/stu/order/icon-moniche.png")
                        .into(imageView);
                break;
            case "OS" : Glide.with(context).load("https://api.appserver.example/static/pictures/my/lw/stu/online_signup/dianzi.png")
                        .into(imageView);
                break;
            case "PD" : Glide.with(context).load("https://api.appserver.example/static/pictures/my/lw/stu/order/icon-baoxian.png")
                    .into(imageView);
                break;
            case "NC" : Glide.with(context).load("https://api.appserver.example/static/pictures/my/lw/stu/order/icon-wyc.png")
                        .into(imageView);
                break;
            case "VP":
                Glide.with(context).load("https://api.appserver.example/static/pictures/my/lw/vip_icon.png")
                        .into(imageView);
                break;
            default : imageView.setVisibility(View.GONE);
        }
        // Switching on a null status throws. Codes "1", "2" and "3" map to unpaid, paid and
        // completed text in orange, primary and blue. Any other code leaves the text and colour
        // from whatever order this recycled row showed before.
        String payStatus = myOrderBean.getOrderStatus();
        switch (payStatus) {
            case "1":
                baseViewHolder.setText(R.id.tv_order_state, "未付款");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_order_state, "已付款");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.colorPrimary));
                break;
            case "3":
                baseViewHolder.setText(R.id.tv_order_state, "已完成");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.blue_text));
                break;
            default:
        }
        baseViewHolder.setText(R.id.tv_order_productName, myOrderBean.getProductName());
        // The order-number label is followed by the full ID, with its type prefix included.
        baseViewHolder.setText(R.id.tv_order_id, "订单号" + myOrderBean.getOrderId());
        // The total fee is concatenated exactly as the bean returns it, between the amount-due
        // label and the yuan unit.
        baseViewHolder.setText(R.id.tv_order_totalFee, "应付款 " + myOrderBean.getOrderTotalFee() + "元");
    }

}
