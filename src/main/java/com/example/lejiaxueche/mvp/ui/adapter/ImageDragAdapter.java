/*
 * Binds a list of local image paths to layout_item_image rows. An empty entry acts as the
 * add-picture slot, showing the upload icon with no delete button. Any other entry is loaded from
 * disk and shows its delete button, whose taps reach the child-click listener registered in the
 * constructor.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.io.File;
import java.util.List;

public class ImageDragAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public ImageDragAdapter(List<String> list,Context context) {
        super(R.layout.layout_item_image, list);
        this.context = context;
        // Only the delete icon is registered, so a child-click listener can remove the tapped path
        // from the list.
        addChildClickViewIds(R.id.iv_del_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView withImage = holder.getView(R.id.iv_with_goods_image);
        ImageView delImage = holder.getView(R.id.iv_del_image);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        // A null or empty string marks the upload slot. Its icon is loaded without the
        // rounded-corner options.
        if(TextUtils.isEmpty(item)){
            Glide.with(context).load(R.mipmap.upload).into(withImage);
            delImage.setVisibility(View.GONE);
        }else {
            // The string is read as a file path on the device and loaded with corners rounded by
            // 10 pixels.
            Glide.with(context).load(Uri.fromFile(new File(item))).apply(options).into(withImage);
            delImage.setVisibility(View.VISIBLE);
        }

    }
}
