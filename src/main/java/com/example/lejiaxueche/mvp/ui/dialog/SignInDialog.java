/*
 * Shows a full-screen daily check-in dialog built from a SignInBean. It contains a streak message,
 * a grid of dates with the streak passed to the adapter, and a sign-in button that is enabled only
 * when today is not yet checked. Tapping sign-in hands this dialog to the caller's OnSignInClick,
 * which decides what happens next, including dismissing. The rules link closes this dialog and
 * opens a SignInRegularDialog with the same bean. The close icon dismisses the dialog; an outside
 * tap does not.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.example.lejiaxueche.mvp.ui.adapter.SignInAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户签到时所显示页面
 */

public class SignInDialog extends Dialog {

    private Context context;
    /**
     * Called with no null check, so callers must pass a listener.
     */
    private OnSignInClick onSignInClick;
    private RecyclerView rv_signIn;
    private Button btn_sign_in;
    public SignInAdapter signInAdapter;
    private TextView tv_sign_in_days;
    private TextView tv_sign_in_regular;
    /**
     * Holds the streak message that initView builds from the consecutive-day count.
     */
    private String SignIn;
    private ImageView iv_cancel;
    private OnCancelClick onCancelListener;
    private SignInBean signInBean;



    public SignInDialog(Context context, SignInBean signInBean, OnSignInClick onSignInClick) {
        super(context);
        this.context = context;
        this.onSignInClick = onSignInClick;
        this.signInBean = signInBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_sign_in);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);
        DisplayMetrics d = this.context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window fills the screen in both directions; for example, 1080 x 2340 px metrics give
        // a 1080 x 2340 window.
        lp.width = d.widthPixels; // 宽高设置为整个屏幕
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_sign_in_days = findViewById(R.id.tv_sign_in_days);
        btn_sign_in = findViewById(R.id.btn_sign_in);
        tv_sign_in_regular = findViewById(R.id.tv_sign_in_regular);
        rv_signIn = findViewById(R.id.rv_signIn);

        //点击X号，取消签到
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With zero consecutive days only the doubling rule is shown; otherwise the count is
        // included, so 3 gives a message that mentions 3 days.
        if (signInBean.getCheckData().getContinueDays()==0) {
            SignIn = "- 累计7天积分翻倍 -";
        } else {
            SignIn = "- 您已连续签到" + signInBean.getCheckData().getContinueDays() + "天, 累计7天积分翻倍 -";
        }
        tv_sign_in_days.setText(SignIn);

        List<String> list = signInBean.getDateList();
        List<String> strings = new ArrayList<>();
        //连续签到
        for (int i = 0; i < signInBean.getCheckData().getContinueDays(); i++) {
            strings.add("1");
        }

        signInAdapter = new SignInAdapter(context, R.layout.item_signin, list);
        signInAdapter.setList(strings);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rv_signIn.setLayoutManager(gridLayoutManager);
        // Uses four columns: the first six cells take one span each, and later cells take two.
        // With seven cells, row one holds cells 0 to 3, and row two holds cells 4 and 5 (one span
        // each) plus cell 6 (two spans).
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < 6){
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        rv_signIn.setAdapter(signInAdapter);

        // "0" means today is not yet checked, and any other value disables the button.
        // getTodayCheck must not return null, because equals is called on it.
        if (signInBean.getTodayCheck().equals("0")) {
            btn_sign_in.setText("签到");
            btn_sign_in.setEnabled(true);
        } else {
            btn_sign_in.setEnabled(false);
            btn_sign_in.setText("已签到");
        }

        btn_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does not dismiss; the listener receives this dialog so it can close or update
                // it.
                onSignInClick.onClick(SignInDialog.this);
            }
        });

        tv_sign_in_regular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog closes before the rules dialog opens, so the two are never stacked.
                // The rules dialog's back callback only dismisses the rules dialog.
                dismiss();
                SignInRegularDialog signInRegularDialog = new SignInRegularDialog(context,
                        new SignInRegularDialog.OnBackClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        signInBean);
                signInRegularDialog.show();
            }
        });
    }

    public interface OnCancelClick{
        void onClick(Dialog dialog);
    }


    //签到的点击事件
    public interface OnSignInClick{
        void onClick(Dialog dialog);
    }
}
