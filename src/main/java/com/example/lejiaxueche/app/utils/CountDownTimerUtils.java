package com.example.lejiaxueche.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时
 * Counts down on the "get code" button: while running the button is disabled and shows the
 * seconds left; when finished or cancelled by cancle() it is enabled again with "获取验证码".
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }

    /**
     * 取消倒计时
     * Stops the countdown and gives the button back at once (cancel() alone is final and leaves
     * the button as it was).
     */
    public void cancle() {
        cancel();
        onFinish();
    }
}
