/*
 * Binds icon cells into item_icon_skill_grid: a remote picture loaded through Glide and the icon's
 * name.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;

import java.util.List;

/**
 * Icon cells: the icon picture and its name.
 */
public class IconSkillGridAdapter extends BaseQuickAdapter<IconListExtraBean, BaseViewHolder> {
    private Context context;

    public IconSkillGridAdapter(Context context, List<IconListExtraBean> data) {
        super(R.layout.item_icon_skill_grid, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IconListExtraBean item) {
        // The picture path is loaded asynchronously into iv_icon_pic under the given context's
        // lifecycle.
        Glide.with(context).load(item.getPicture_path()).into((ImageView) holder.getView(R.id.iv_icon_pic));
        holder.setText(R.id.tv_icon_name, item.getIcon_name());
    }
}
