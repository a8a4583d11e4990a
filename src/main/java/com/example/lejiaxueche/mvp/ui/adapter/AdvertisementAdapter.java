/*
 * Binds a list of AdvertisementBean items to rows of the item_previous_review_all layout, loading
 * each picture URL into the image view and showing the bean's position text as the row title. The
 * Context given to the constructor is kept and used for every Glide load.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.utils.CommonUtil;

import java.util.List;

public class AdvertisementAdapter extends BaseQuickAdapter<AdvertisementBean, BaseViewHolder> {

    private Context context;

    public AdvertisementAdapter(Context context,List<AdvertisementBean> advertisementBeans) {
        super(R.layout.item_previous_review_all,advertisementBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdvertisementBean advertisementBean) {
        ImageView iv_Advertisement ;
        iv_Advertisement = baseViewHolder.getView(R.id.iv_product_pic);
        // The picture goes into the view with id iv_product_pic, with options built by
        // CommonUtil.toRequestOptions(40).
        Glide.with(context).load(advertisementBean.getPictureUrl()).apply(CommonUtil.toRequestOptions(40)).into(iv_Advertisement);
        baseViewHolder.setText(R.id.tv_name, advertisementBean.getPosition());
        // Every row gets the same fixed label here, whatever the bean holds.
        baseViewHolder.setText(R.id.tv_more, "查看详情");

    }
}
