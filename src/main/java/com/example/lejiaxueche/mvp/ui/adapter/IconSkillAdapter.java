/*
 * Binds icon categories into item_icon_skill rows: a name, a count and up to four local drawable
 * thumbnails.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.IconSkillBean;

import java.util.List;

/**
 * Icon categories: name, number of icons and the first four icons as thumbnails.
 */
public class IconSkillAdapter extends BaseQuickAdapter<IconSkillBean, BaseViewHolder> {
    /**
     * Four fixed slots; the loop fills them from the start of the bean's resource list.
     */
    private static final int[] THUMBS = {R.id.iv_skill1, R.id.iv_skill2, R.id.iv_skill3, R.id.iv_skill4};

    public IconSkillAdapter(Context context, List<IconSkillBean> data) {
        super(R.layout.item_icon_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IconSkillBean item) {
        holder.setText(R.id.tv_skill_name, item.getSkillName());
        // A count of 12 shows as "共12个".
        holder.setText(R.id.tv_skill_count, "共" + item.getCount() + "个");
        // Stops at the shorter of slots and ids: two ids fill slots one and two and leave three
        // and four as they were.
        for (int i = 0; i < THUMBS.length && i < item.getResIds().size(); i++) {
            holder.setImageResource(THUMBS[i], item.getResIds().get(i));
        }
    }
}
