/*
 * A BottomPopupView whose body is layout_pay_dialog. The popup library inflates it from
 * getImplLayoutId and then calls onCreate, where the close and pay buttons get their listeners.
 * Only rb_wechat is read, so the pay way depends solely on whether it is checked, and any other
 * choice counts as Alipay.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择支付方式
 * Bottom sheet to choose WeChat or Alipay. Paying closes the sheet and reports 1 (WeChat) or
 * 2 (Alipay); the close icon just closes it.
 */
public class PayDialog extends BottomPopupView {

    private OnPayListener onPayListener;
    private ImageView ivClose;
    private RadioButton rbWechat;
    private Button btnPay;

    public PayDialog(@NonNull Context context, OnPayListener onPayListener) {
        super(context);
        this.onPayListener = onPayListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pay_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up only after super.onCreate has inflated the layout, because
        // before that they do not exist.
        initViewStyle();
    }

    private void initViewStyle() {
        ivClose = findViewById(R.id.iv_close);
        rbWechat = findViewById(R.id.rb_wechat);
        btnPay = findViewById(R.id.btn_pay);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onPayListener != null) {
                    // Example: with rb_wechat checked onPay gets 1; with it unchecked, whatever
                    // else is selected, it gets 2. The state is read after dismiss has been
                    // called.
                    onPayListener.onPay(rbWechat.isChecked() ? 1 : 2);
                }
            }
        });
    }

    public interface OnPayListener {
        /**
         * payWay 1：微信支付 2：支付宝支付
         */
        void onPay(int payWay);
    }
}
