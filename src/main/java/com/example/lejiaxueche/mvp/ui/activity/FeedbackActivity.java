package com.example.lejiaxueche.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 意见反馈 (to become the customer-service chat once WebActivity is in).
 */
public class FeedbackActivity extends AppCompatActivity {
}
