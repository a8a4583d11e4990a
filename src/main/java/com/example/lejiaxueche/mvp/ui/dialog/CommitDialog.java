/*
 * Summarises an exam attempt before submission. It shows a header image chosen by reach, plus the
 * number of unanswered questions, the number of wrong answers and the score, all fixed at
 * construction. The commit button forwards to the OnOKClick callback without a null check and
 * without dismissing, so the caller must pass a callback and close the dialog itself. The continue
 * button only dismisses.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;

public class CommitDialog extends Dialog {

    private Activity context;
    private boolean reach;
    private int unDoNum;
    private int errorNum;
    private int score;
    private OnCancelClick onCancelListener;
    private OnOKClick onOKListener;
    private ImageView imageView;
    private TextView tv_left_topic_num, tv_error_topic_num, tv_score;
    private Button btn_commit, btn_continue;

    public CommitDialog(Activity context, boolean reach, int unDoNum, int errorNum, int score, OnOKClick onOKListener) {
        super(context);
        this.context = context;
        this.reach = reach;
        this.unDoNum = unDoNum;
        this.errorNum = errorNum;
        this.score = score;
        this.onOKListener = onOKListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only outside touches are ignored; back press still cancels the dialog, the same as the
        // continue button.
        setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // The dialog takes fixed fractions of the screen, for example 864×1152 pixels on a
        // 1080×1920 display.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的0.80
        lp.height = (int) (d.heightPixels * 0.6); // 高度为屏幕的0.60
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {
        imageView = findViewById(R.id.iv_top_type);
        tv_left_topic_num = findViewById(R.id.tv_left_topic_num);
        tv_error_topic_num = findViewById(R.id.tv_error_topic_num);
        tv_score = findViewById(R.id.tv_score);
        btn_commit = findViewById(R.id.btn_commit);
        btn_continue = findViewById(R.id.btn_continue);

        // When reach is true the header shows submit_1, and when it is false it shows submit_0,
        // each loaded through Glide.
        if (reach == true) {
            Glide.with(context).load(R.drawable.submit_1).into(imageView);
        } else {
            Glide.with(context).load(R.drawable.submit_0).into(imageView);
        }
        // The counts are inserted as given with no range check. For example, unDoNum 3, errorNum 2
        // and score 90 yield 您还剩3题未做, 答错2题 and 考试得分90分.
        tv_left_topic_num.setText("您还剩" + unDoNum + "题未做");
        tv_error_topic_num.setText("答错" + errorNum + "题");
        tv_score.setText("考试得分" + score + "分");

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOKListener.onClick(CommitDialog.this);
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }

    public interface OnOKClick {
        void onClick(Dialog dialog);
    }

}
