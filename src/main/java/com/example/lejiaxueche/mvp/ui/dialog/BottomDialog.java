/*
 * Shows a bottom-anchored action sheet whose rows come from a string list through SheetAdapter. A
 * tapped row index is reported, together with the dialog, to an ItemClick callback. The window
 * takes 95% of the screen width and its height is left to the content. The title and cancel button
 * appear only when showCancle is set, and the title is also hidden when empty. Back press and
 * outside touches cannot close the sheet, so the row callback or the cancel button has to.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.listener.OnItemClick;
import com.example.lejiaxueche.app.utils.StringUtils;
import com.example.lejiaxueche.mvp.ui.adapter.SheetAdapter;

import java.util.ArrayList;

public class BottomDialog extends Dialog {

    private ArrayList<String> list = null;
    private String desc = null;
    private Activity context;
    private ItemClick itemClick;
    private String title;
    private boolean cancelableBtn;
    private boolean canceledOutside;
    private boolean cancelable;
    private String titleTextColor;
    private String cancelTextColor;
    /**
     * 是否显示取消按钮
     */
    private boolean showCancle;

    /**
     * This constructor gives a sheet with no title, no cancel button and no item callback, so
     * tapping a row has no effect.
     */
    public BottomDialog(Activity context, ArrayList<String> data) {
        super(context, R.style.dialogTransparent);
        list = data;
        this.context = context;
    }

    public BottomDialog(Activity context, ArrayList<String> data, String title, ItemClick itemClick, boolean showCancle) {
        super(context, R.style.dialogTransparent);
        list = data;
        this.title = title;
        this.itemClick = itemClick;
        this.context = context;
        this.showCancle = showCancle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sheet);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // On a 1080-pixel-wide screen this is 1026 pixels. lp.height is left untouched, keeping
        // the window's existing height setting.
        lp.width = (int) (d.widthPixels * 0.95); // 宽度为屏幕的0.95

        //高度自适应

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        Button tvTitle = findViewById(R.id.tvTitle);
        Button btnCancel = findViewById(R.id.btnCancel);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // showCancle switches both views together. When it is false, the title stays hidden even
        // if a title string was supplied.
        if (showCancle) {
            tvTitle.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }
        // This check runs after the showCancle branch, so an empty title hides the title view even
        // when showCancle is true. A non-empty title only sets the text and keeps the visibility
        // chosen above.
        if (StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        if (!StringUtils.isEmpty(titleTextColor)) {
            tvTitle.setTextColor(Color.parseColor(titleTextColor));
        }
        /** 取消 */
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Tapping cancel dismisses the sheet without calling itemClick.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Row positions are passed through unchanged. The sheet is not dismissed here, so the
        // ItemClick callback decides whether to close it.
        SheetAdapter adapter = new SheetAdapter(context, list, new OnItemClick() {
            @Override
            public void onItemClick(int position) {
                if (itemClick != null) {
                    itemClick.onItemClick(BottomDialog.this, position);
                }
            }
        });

        recyclerView.setAdapter(adapter);

    }

    public interface ItemClick{
        void onItemClick(Dialog dialog, int position);
    }

}
