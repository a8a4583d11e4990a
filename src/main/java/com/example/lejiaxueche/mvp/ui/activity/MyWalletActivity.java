/*
 * Shows the wallet balance passed in by the caller; nothing is fetched here, and the page title
 * closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

/**
 * My wallet: the available balance handed over in the availableBalance extra (null before it loaded).
 */
public class MyWalletActivity extends LejBaseActivity {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        tvPageTitle.setText("我的钱包");
    }

    @Override
    protected void initData() {
        String balance = getIntent().getStringExtra("availableBalance");
        // A missing or empty extra shows "0"; any other string is shown exactly as it was passed.
        tvBalance.setText(TextUtils.isEmpty(balance) ? "0" : balance);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
