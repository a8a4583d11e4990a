/*
 * Binds a list of strings to single-line rows of item_single_center_string and turns the library's
 * item click into a bare position for the host's OnItemClick, so the host never sees the adapter
 * or the row view. The constructor installs the click listener; convert only sets the text.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.listener.OnItemClick;

import java.util.ArrayList;

/**
 * Bottom-sheet options, one text row each; a tap reports the row's position to onItemClick.
 */
public class SheetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * context is neither stored nor used; data goes to the base adapter as its list.
     */
    public SheetAdapter(Context context, ArrayList<String> data, final OnItemClick onItemClick) {
        super(R.layout.item_single_center_string, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }
}
