/*
 * A BottomPopupView inflated from layout_recommend_dialog. onCreate wires the share and cancel
 * buttons once the base class has inflated it. Share passes a fixed text to Android's chooser, and
 * the user picks the app that sends it.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 推荐给好友
 * Bottom sheet that recommends the long-distance training to friends through the system share
 * sheet. Both buttons close it.
 */
public class RecommendDialog extends BottomPopupView {

    private Button btnShare;
    private Button btnCancel;

    public RecommendDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_recommend_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    private void initViewStyle() {
        btnShare = findViewById(R.id.btn_share);
        btnCancel = findViewById(R.id.btn_cancel);

        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, and the chooser is then started from the popup's
                // own context.
                dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "长途训练正在报名，快来和我一起参加吧！");
                // createChooser wraps the ACTION_SEND intent, so the system shows the app picker
                // with the given title instead of going straight to a default app.
                getContext().startActivity(Intent.createChooser(intent, "推荐给好友"));
            }
        });
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
