/*
 * Binds chapter rows for any layout holding tv_chapter_name and tv_chapter_count; the generic type
 * lets a list mix TopicChapterBean with other items.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;

import java.util.List;

/**
 * Chapter rows: name and question count. Items of other types are left unbound.
 */
public class ChapterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ChapterAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        if (item instanceof TopicChapterBean) {
            holder.setText(R.id.tv_chapter_name, ((TopicChapterBean) item).getChapterName());
            // A count of 12 shows as "12题".
            holder.setText(R.id.tv_chapter_count, ((TopicChapterBean) item).getCount() + "题");
        }
    }
}
