/*
 * A centred dialog sized to 80 percent of the screen width, on a transparent window background so
 * that only the layout's own shape shows. onCreate sets the content view before initView, because
 * the buttons are looked up in it. The OK button hands the dialog to OnOKClick, which decides
 * whether and when to dismiss it.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.lejiaxueche.R;

/**
 * 绑定驾校提示
 * Asks a signed-up user to bind the driving school. Cancel closes it; OK leaves closing to the
 * callback.
 */
public class BindSchoolDialog extends Dialog {

    private Context context;
    private OnOKClick onOKClick;
    private TextView btnCancel;
    private TextView btnOK;

    public BindSchoolDialog(Context context, OnOKClick onOKClick) {
        super(context);
        this.context = context;
        this.onOKClick = onOKClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_school);
        // Touching outside does not close it, while the back key still can, since setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Example: on a 1080 px wide screen the dialog is (int)(1080 * 0.8) = 864 px wide; the
        // cast truncates any fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {
        btnCancel = findViewById(R.id.btnCancel);
        btnOK = findViewById(R.id.btnOK);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the OK button does nothing and the dialog stays open.
                if (onOKClick != null) {
                    onOKClick.onClick(BindSchoolDialog.this);
                }
            }
        });
    }

    //去绑定的点击事件
    public interface OnOKClick {
        void onClick(Dialog dialog);
    }
}
