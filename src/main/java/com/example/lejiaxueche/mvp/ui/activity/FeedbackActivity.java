/*
 * Opens a fixed customer-service chat page in the shared web screen, with the title set for
 * feedback.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.example.lejiaxueche.mvp.ui.WebActivity;

/**
 * 意见反馈: the customer-service chat of the Mine tab under this title.
 */
public class FeedbackActivity extends WebActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are written into the launching intent before super.onCreate, so the parent
        // reads them during its own creation.
        getIntent().putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN")
                .putExtra("is_url", true)
                .putExtra("title", "意见反馈");
        super.onCreate(savedInstanceState);
    }
}
