/*
 * Binds points-shop goods into item_commodity rows; the picture loads asynchronously through
 * Glide.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CommodityBean;

import java.util.List;

/**
 * Points-shop goods: picture, name and price in points.
 */
public class CommodityAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {
    private Context context;

    public CommodityAdapter(Context context, List<CommodityBean> data) {
        super(R.layout.item_commodity, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityBean item) {
        // Glide is tied to the context passed in, so the load follows that context's lifecycle.
        Glide.with(context).load(item.getPicturePath()).into((ImageView) holder.getView(R.id.iv_commodity));
        holder.setText(R.id.tv_commodity_name, item.getName());
        // A point value of 200 shows as "200积分".
        holder.setText(R.id.tv_commodity_point, item.getPointValue() + "积分");
    }
}
