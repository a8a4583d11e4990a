/*
 * Shows a bottom-anchored dialog that lists phone numbers. Tapping a number opens the system
 * dialer with that number filled in, and a cancel button closes the dialog. The constructor only
 * stores the list. onCreate sizes the window, and initViewStyle wires a vertical RecyclerView
 * backed by the inner DialAdapter, which renders each string in a centered single-text item.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;

import java.util.List;

/**
 * 选择号码拨打电话
 */

public class DialDialog extends Dialog {

    private List<String> list;
    private RecyclerView recyclerView;
    private Button button;
    private Context context;

    public DialDialog(Context context, List<String> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dial_dialog);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = this.context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For example, a screen 1080 px wide gives 972 px; the window is then pinned to the bottom
        // of the screen.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);

        initViewStyle();
    }

    private void initViewStyle() {
        button = findViewById(R.id.btn_cancel);
        recyclerView = findViewById(R.id.rv_phone);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(context, GridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(gridItemDecoration);
        // The adapter is built on the same list the click handler reads, so an adapter position
        // indexes that list directly.
        DialAdapter dialAdapter = new DialAdapter(list);
        recyclerView.setAdapter(dialAdapter);

        dialAdapter.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. The dialog stays open after the dialer starts.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position)));
                context.startActivity(dialIntent);
           }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Binds each phone string to tv_content in the item_single_center_string layout.
     */
    public class DialAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public DialAdapter(List<String> data) {
            super(R.layout.item_single_center_string, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String phone) {
            holder.setText(R.id.tv_content, phone);
        }
    }

}
