/*
 * A centred dialog, 80 percent of the screen wide on a transparent window background, that reads
 * the streak length from the SignInBean given to its constructor. onCreate sets the layout and the
 * window size before initView, which fills tv_continue_days and wires the back text. Only the back
 * text or the back key close it; touches outside are ignored.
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
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;

/**
 * 签到规则
 * Shows the sign-in rules and the current streak. Back closes this dialog itself and then tells
 * the caller.
 */
public class SignInRegularDialog extends Dialog {

    private Context context;
    private OnBackClick onBackClick;
    private SignInBean signInBean;
    private TextView tvBack;
    private TextView tvContinueDays;

    public SignInRegularDialog(Context context, OnBackClick onBackClick, SignInBean signInBean) {
        super(context);
        this.context = context;
        this.onBackClick = onBackClick;
        this.signInBean = signInBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in_regular);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Example: on a 720 px wide screen the width becomes (int)(720 * 0.8) = 576 px.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {
        tvBack = findViewById(R.id.tv_back);
        tvContinueDays = findViewById(R.id.tv_continue_days);
        // signInBean and its check data are dereferenced without a check, so both must be non-null
        // here. The day count is joined into the sentence as it comes; for example, 3 gives
        // 您已连续签到3天.
        tvContinueDays.setText("您已连续签到" + signInBean.getCheckData().getContinueDays() + "天");

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the callback receives a dialog
                // that is already dismissed.
                dismiss();
                if (onBackClick != null) {
                    onBackClick.onClick(SignInRegularDialog.this);
                }
            }
        });
    }

    //返回的点击事件
    public interface OnBackClick {
        void onClick(Dialog dialog);
    }
}
