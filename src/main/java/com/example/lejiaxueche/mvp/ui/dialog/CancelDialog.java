/*
 * Asks for a cancellation reason in a centred dialog that is 80% of the screen width, with its
 * height following the content. The OK button passes the trimmed reason to the OnOKClick callback
 * given at construction and refuses empty input with a toast. It does not dismiss, so the callback
 * must close the dialog. The cancel button dismisses first and then notifies an OnCancelClick
 * listener if one is present.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.ToastUtil;

public class CancelDialog extends Dialog {

    private Activity context;
    private String message;
    private String title;
    private OnCancelClick onCancelListener;
    private OnOKClick onOKListener;
    private OnKnownClick onKnownClick;
    private TextView tvTitle, btnCancel, btnOK;
    private EditText etReason;

    public CancelDialog(Activity context, OnOKClick onOKListener) {
        super(context);
        this.context = context;
        this.onOKListener = onOKListener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel);
        // Back press and outside touches are both blocked, leaving the two buttons as the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的0.80

        //高度自适应

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        btnCancel = findViewById(R.id.btnCancel);
        btnOK = findViewById(R.id.btnOK);
        etReason = findViewById(R.id.et_reason);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the listener runs, so the listener receives a dialog
                // that is already closed.
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onClick(CancelDialog.this);
                }
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: "  " trims to "", which shows the toast
                // and skips the callback.
                if(TextUtils.isEmpty(etReason.getText().toString().trim())){
                    ToastUtil.normal(context, "请输入取消原因");
                    return;
                }
                if (onOKListener != null) {
                    // The text is read and trimmed again here, so the callback gets the same value
                    // that passed the check; for example, " late " arrives as "late".
                    onOKListener.onClick(CancelDialog.this, etReason.getText().toString().trim());
                }
            }
        });
    }

    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }

    /**
     * The callback carries the dialog so the receiver can dismiss it once the cancellation is
     * handled.
     */
    public interface OnOKClick {
        void onClick(Dialog dialog, String cancelReason);
    }

    public interface OnKnownClick {
        void onClick(Dialog dialog);
    }

}
