/*
 * Shows one web page. initView sets the title from the intent and prepares the WebView, then
 * initData loads either a URL or an HTML string, depending on the intent extras.
 */
package com.example.lejiaxueche.mvp.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;

/**
 * 网页: shows the page `webUrl` when `is_url`, else the HTML `data_html`, under the title `title`.
 */
public class WebActivity extends LejBaseActivity {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // is_url defaults to true, so an intent without that extra loads webUrl.
        if (getIntent().getBooleanExtra("is_url", true)) {
            webView.loadUrl(getIntent().getStringExtra("webUrl"));
        } else {
            // With a null base URL, relative links inside the HTML have no base to resolve
            // against.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data_html"), "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
