/*
 * Builds a centered confirm-style dialog from dialog_common that shows either a two-button row
 * (cancel and OK) or a single acknowledge button, depending on which constructor was used.
 * Constructors only store texts and callbacks. Views are looked up and filled in onCreate through
 * initView, so anything that touches a view works only after the dialog has been shown. An empty
 * title hides the title view, while an empty message or button text leaves the layout's own text
 * in place. Each button reports through its own single-method interface and passes this dialog, so
 * the caller can dismiss it.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.StringUtils;

/**
 * 通用Dialog 可以自定义方,左侧和右侧的按钮文字
 */

public class CommonDialog extends Dialog {

    /**
     * Kept as an Activity because onCreate reads its display metrics to size the window.
     */
    private Activity context;
    private String title;
    private String message;
    private String leftText;
    private String rightText;

    private OnCancelClick onCancelListener;
    private OnOKClick onOKListener;
    private OnKnownClick onKnownClick;

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnCancel;
    private TextView btnOK;
    private TextView btnKnown;
    private LinearLayout ll_single;
    private LinearLayout llTwoBtn;
    private String type;
    /**
     * Stays false unless the single-button constructor passes true; initView reads it to choose
     * which button row is visible.
     */
    private boolean showSingleBtn;

    /**
     * Two-button form: leftText and rightText replace the cancel and OK labels when they are
     * non-empty, and showSingleBtn stays false.
     */
    public CommonDialog(Activity context, String title, String message, String leftText,
                        String rightText, OnCancelClick onCancelListener, OnOKClick onOKListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.onCancelListener = onCancelListener;
        this.onOKListener = onOKListener;
    }

    /**
     * Single-button form: no button texts and no cancel or OK callbacks are stored, so only the
     * acknowledge button reports anything.
     */
    public CommonDialog(Activity context, String title, String message, OnKnownClick onKnownClick, boolean showSingleBtn) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.onKnownClick = onKnownClick;
        this.showSingleBtn = showSingleBtn;
    }

    /**
     * Two-button form that keeps the layout's default button labels, because leftText and
     * rightText stay null.
     */
    public CommonDialog(Activity context, String type, String title, String message, OnCancelClick onCancelListener
    , OnOKClick onOKListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.type = type;
        this.message = message;
        this.onCancelListener = onCancelListener;
        this.onOKListener = onOKListener;
    }

    /**
     * Updates both the stored text and the view. tvMessage is assigned only in initView during
     * onCreate, so call this only after the dialog has been shown.
     */
    public void setMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Neither the back key nor an outside tap closes the dialog; it closes only through the
        // cancel button or the callbacks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For example, a screen 1080 px wide gives a window 864 px wide.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tvMessage);
        btnCancel = findViewById(R.id.btnCancel);
        btnOK = findViewById(R.id.btnOK);
        btnKnown = findViewById(R.id.btn_konwn);
        ll_single = findViewById(R.id.ll_single);
        llTwoBtn = findViewById(R.id.llbottom);
        // Exactly one of the two button rows is visible at a time.
        if (showSingleBtn) {
            ll_single.setVisibility(View.VISIBLE);
            llTwoBtn.setVisibility(View.GONE);
        } else {
            ll_single.setVisibility(View.GONE);
            llTwoBtn.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        if (StringUtils.isNotEmpty(leftText)) {
            btnCancel.setText(leftText);
        }
        if (StringUtils.isNotEmpty(rightText)) {
            btnOK.setText(rightText);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always dismisses first and then notifies; its callback is optional.
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onClick(CommonDialog.this);
                }
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss by itself, so its listener must close the dialog if the
                // dialog should go away.
                if (onOKListener != null) {
                    onOKListener.onClick(CommonDialog.this);
                }
            }
        });

        btnKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like OK, the acknowledge button leaves dismissing to its callback.
                if (onKnownClick != null) {
                    onKnownClick.onClick(CommonDialog.this);
                }
            }
        });
    }

    //左侧的点击事件
    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }

    //右侧的点击事件
    public interface OnOKClick {
        void onClick(Dialog dialog);
    }

    //我知道了的点击事件
    public interface OnKnownClick{
        void onClick(Dialog dialog);
    }

}
