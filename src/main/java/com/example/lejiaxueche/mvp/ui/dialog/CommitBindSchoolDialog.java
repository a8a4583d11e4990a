/*
 * Collects a name, an ID number, a phone number and an SMS code in a full-screen dialog, to bind
 * the user to the school named at construction. Requesting a code validates the phone, starts a
 * 60-second countdown on the button and forwards the number to OnGetMsgCodeClick. Submitting runs
 * the checks in a fixed order and only then hands a JSON object to OnCommitClick. Both callbacks
 * are called without null checks, so both must be supplied. The countdown is held in timerUtils
 * and is stopped by the overridden dismiss.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.CountDownTimerUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;

public class CommitBindSchoolDialog extends Dialog {
    private Context context;
    private String school_name;
    private OnCommitClick onCommitClick;
    private OnGetMsgCodeClick onGetMsgCodeClick;
    private EditText et_user_name,et_user_id,et_user_phone,et_user_code;
    private TextView tv_school_name,tv_agree;
    private Button btn_getCode,btn_commit;
    private CountDownTimerUtils timerUtils;

    public CommitBindSchoolDialog(Context context, String school_name, OnGetMsgCodeClick onGetMsgCodeClick, OnCommitClick onCommitClick){
        super(context);
        this.context = context;
        this.school_name = school_name;
        this.onCommitClick = onCommitClick;
        this.onGetMsgCodeClick = onGetMsgCodeClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_commit_bind_school_dialog);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only outside-touch cancellation is turned off here, so back press still closes the
        // dialog and reaches dismiss.
        setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // The window matches the full screen size, for example 1080×2340 pixels. The transparent
        // background lets the layout draw its own backdrop.
        lp.width = d.widthPixels;//全屏
        lp.height = d.heightPixels;//全屏
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }
    private void initView(){
        btn_getCode = findViewById(R.id.btn_getCode);
        btn_commit = findViewById(R.id.btn_commit);
        et_user_name = findViewById(R.id.et_user_name);
        et_user_code = findViewById(R.id.et_user_code);
        et_user_id = findViewById(R.id.et_user_id);
        et_user_phone = findViewById(R.id.et_user_phone);
        tv_school_name = findViewById(R.id.tv_school_name);
        tv_agree = findViewById(R.id.tv_agree);
        tv_school_name.setText(school_name);
        String agree = "提交表示已阅读并同意《服务协议》";
        SpannableString mSpannableString = new SpannableString(agree);
        // The coloured span runs from the opening 《 to one past the closing 》, because the end
        // index is exclusive. The bracketed agreement title, brackets included, takes the
        // highlight colour while the lead-in text keeps the default.
        mSpannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF5400)), agree.indexOf("《"), agree.indexOf("》")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agree.setText(mSpannableString);
        initData();
    }
    private void initData(){
        btn_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the submit path, this value is not trimmed before isMobile checks it.
                String account = et_user_phone.getText().toString();
                if (CommonUtil.isMobile(account)) {
                    // Each valid tap creates a fresh 60000 ms timer with 1000 ms ticks and stores
                    // it in timerUtils so dismiss can cancel it. The callback runs after the
                    // countdown has started.
                    timerUtils = new CountDownTimerUtils(btn_getCode, 60000, 1000);
                    timerUtils.start();
                    onGetMsgCodeClick.onClick(CommitBindSchoolDialog.this,account);
                } else {
                    ToastUtil.normal(context, "手机号输入错误");
                }
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String user_name = et_user_name.getText().toString().trim();
                String user_id = et_user_id.getText().toString().trim();
                String user_phone = et_user_phone.getText().toString().trim();
                String user_code = et_user_code.getText().toString().trim();
                // The checks run in order: any empty field, then the phone format, then the ID
                // number. Only the first failure is shown as a toast.
                if (user_id.isEmpty()||user_name.isEmpty()||user_phone.isEmpty()||user_code.isEmpty()){
                    ToastUtil.normal(context, "信息输入不得为空");
                }else {
                    if (!CommonUtil.isMobile(user_phone)){
                        ToastUtil.normal(context, "手机号输入有误");
                    }else {
                        // IDCardValidate returns a message string, and only the exact success text
                        // counts as valid. Any other text becomes the toast, so the method is run
                        // a second time to produce it.
                        if (!CommonUtil.IDCardValidate(user_id).equals("身份证号码无误")){
                            ToastUtil.normal(context, CommonUtil.IDCardValidate(user_id));
                        }else{
                            // These keys are what the OnCommitClick receiver gets: name, msisdn
                            // for the phone, checkNum for the SMS code and credentNo for the ID
                            // number. The dialog stays open after the callback.
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("name",user_name);
                            jsonObject.put("msisdn",user_phone);
                            jsonObject.put("checkNum",user_code);
                            jsonObject.put("credentNo",user_id);
                            onCommitClick.onClick(CommitBindSchoolDialog.this,jsonObject);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void dismiss() {
        // Cancelling and clearing the timer before super.dismiss stops the countdown started on
        // the code button. The null check makes repeated dismiss calls harmless.
        if (timerUtils != null) {
            timerUtils.cancle();
            timerUtils = null;
        }
        super.dismiss();
    }
    public interface OnGetMsgCodeClick {
        void onClick(Dialog dialog,String account);
    }
    public interface OnCommitClick {
        void onClick(Dialog dialog,JSONObject jsonObject);
    }
}
