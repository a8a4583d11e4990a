/*
 * Shows a centred dialog holding a QR code built from the string passed to the constructor, with a
 * close icon that dismisses it. onCreate sizes the window and then calls initView, which draws the
 * code once when the dialog is first created. Outside touches do not close it, but back press
 * still does.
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
import android.widget.ImageView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.zxing.util.CodeUtils;

public class AppointCodeDialog extends Dialog
{
    private Context context;
    private ImageView code,close;
    private String codeContent;

    public AppointCodeDialog(Context context, String codeContent){
        super(context);
        this.context = context;
        this.codeContent = codeContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appoint_code);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // The size comes from the screen, not the layout. On a 1080×1920 display this gives
        // 864×1152 pixels, and the int cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的0.80
        lp.height = (int) (d.heightPixels * 0.6); // 高度为屏幕的0.60
        dialogWindow.setAttributes(lp);
        // The transparent window background lets the layout's own shape show in place of the
        // default dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView()
    {
        code = findViewById(R.id.iv_appoint_code);
        // The bitmap is rendered from codeContent with 500 as the size argument to
        // CodeUtils.createQRCode.
        code.setImageBitmap(CodeUtils.createQRCode(codeContent, 500));

        close = findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
