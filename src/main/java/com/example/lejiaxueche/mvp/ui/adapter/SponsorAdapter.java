package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.listener.FilterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sponsor names, one text row each. The filter always searches the full list given to the
 * constructor (the shown data is replaced by the host) and hands the names containing the typed
 * text to the FilterListener.
 */
public class SponsorAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements Filterable {
    private List<String> list;
    private FilterListener filterListener;
    private Filter filter;

    public SponsorAdapter(Context context, List<String> list, FilterListener filterListener) {
        super(R.layout.item_single_center_string, list);
        this.list = list;
        this.filterListener = filterListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
    }

    @Override
    public Filter getFilter() {
        // One filter, so its results arrive in the order the texts were typed.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> found = new ArrayList<>();
                    for (String name : list) {
                        if (name.contains(constraint)) {
                            found.add(name);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (filterListener != null) {
                        filterListener.getFilterData((List<String>) results.values);
                    }
                }
            };
        }
        return filter;
    }
}
