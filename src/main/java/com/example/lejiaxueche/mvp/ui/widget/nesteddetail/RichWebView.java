package com.example.lejiaxueche.mvp.ui.widget.nesteddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView showing a post's HTML body inside the header of a detail page.
 */
public class RichWebView extends WebView {

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
