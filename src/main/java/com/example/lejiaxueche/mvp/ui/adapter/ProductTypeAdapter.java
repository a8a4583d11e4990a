/*
 * Lists product names as rounded labels, drawing one selected entry in orange and the rest in
 * gray. The host sets the selected index through setPosition. That call rebinds every row, so the
 * old highlight and the new one both update.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<ProductBean,BaseViewHolder> {
    /**
     * -1 matches no row, since adapter positions start at 0.
     */
    private int position = -1;
    private Context context;

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public ProductTypeAdapter(Context context,int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
        this.context= context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductBean item) {
        TextView rootView = holder.getView(R.id.tv_product_name);
        rootView.setText(item.getProductName());
        // Compared with the RecyclerView adapter position, so setPosition must use that same
        // numbering, including any header rows.
        if (position == holder.getAdapterPosition()) {
            rootView.setBackground(ArmsUtils.getDrawablebyResource(context, R.drawable.shape_orange_with_corner40));
        } else {
            rootView.setBackground(ArmsUtils.getDrawablebyResource(context, R.drawable.shape_gray_with_corner40));
        }
    }

}
