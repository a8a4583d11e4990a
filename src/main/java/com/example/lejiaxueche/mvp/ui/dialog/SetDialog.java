/*
 * Shows a bottom settings popup built from layout_set_dialog, with three switches and a day row
 * and a night row. Only the two preview images are filled in, each loaded through Glide from a
 * remote picture address. The switches and rows are looked up but get no listeners here.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.SwitchView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SetDialog extends BottomPopupView {

    private SwitchView switchViewTop;
    private SwitchView switchViewMid;
    private SwitchView switchViewBottom;
    private LinearLayout llDay;
    private LinearLayout llNight;
    private ImageView ivDay;
    private ImageView ivNight;

    public SetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_set_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    private void initViewStyle() {
        switchViewTop = findViewById(R.id.switch_top);
        switchViewMid = findViewById(R.id.switch_mid);
        switchViewBottom = findViewById(R.id.switch_bottom);
        llDay = findViewById(R.id.ll_day);
        llNight = findViewById(R.id.ll_night);
        ivDay = findViewById(R.id.iv_day);
        ivNight = findViewById(R.id.iv_night);

        // Glide loads asynchronously, so each image appears only after it has been downloaded.
        Glide.with(getContext()).load("http://api.sample-host.example/static/pictures/my/lw/day.png").into(ivDay);
        Glide.with(getContext()).load("http://api.sample-host.example/static/pictures/my/lw/night.png").into(ivNight);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the window height; for example, a 2000 px window allows 1000 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .5f);
    }
}
