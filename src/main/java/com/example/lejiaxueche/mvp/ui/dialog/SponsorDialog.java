/*
 * Shows a bottom popup of sponsor names, with a search box that narrows the list as the user types
 * and a count of matching entries. Typing runs the adapter's filter. Its FilterListener callback
 * replaces the adapter data with the filtered list and updates the count. Choosing an entry maps
 * it back to its position in the full list, posts a CommonStringEvent on the EventBus with the
 * name and that position, and closes the popup.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.listener.FilterListener;
import com.example.lejiaxueche.mvp.ui.adapter.SponsorAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 赞助商列表的弹出
 */

public class SponsorDialog extends BottomPopupView{

    /**
     * The full, unfiltered list; the adapter's data may be a filtered subset of it.
     */
    private List<String> list;
    private RecyclerView recyclerView;
    private EditText editSearch;
    private TextView textFind;
    private SponsorAdapter sponsorAdapter;
    private Context context;

    public SponsorDialog(@NonNull Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_show_buttom_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    private void initViewStyle() {

        editSearch = findViewById(R.id.et_search);
        textFind = findViewById(R.id.tv_find);
        recyclerView = findViewById(R.id.rv_sponsor);
        recyclerView.setHasFixedSize(true);
        // The callback receives the filtered result. It reads sponsorAdapter, which is already
        // assigned by then, because filtering starts only from a text change after setup.
        sponsorAdapter = new SponsorAdapter(context, list, new FilterListener() {
            @Override
            public void getFilterData(List<String> list) {
                textFind.setText(String.valueOf(list.size()));
                sponsorAdapter.setNewInstance(list);
                sponsorAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, GridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(gridItemDecoration);
        recyclerView.setAdapter(sponsorAdapter);

        sponsorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position counts within the filtered data, so indexOf translates it to the full
                // list. For example, if the filter leaves only the fourth sponsor, position 0 maps
                // to index 3. If a name appears more than once, indexOf returns the first match.
                int index = list.indexOf(sponsorAdapter.getData().get(position));
                // The event carries the fixed first argument 0, the chosen name and its index in
                // the full list.
                EventBus.getDefault().post(new CommonStringEvent(0, sponsorAdapter.getData().get(position), index));
                dialog.dismiss();
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (sponsorAdapter != null) {
                    // Refilters on every keystroke; the results arrive through the FilterListener
                    // passed to the adapter.
                    sponsorAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The initial count is the size of the full list, before any filtering.
        textFind.setText(String.valueOf(list.size()));

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the window height; for example, a 2000 px window allows 1000 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .5f);
    }
}
