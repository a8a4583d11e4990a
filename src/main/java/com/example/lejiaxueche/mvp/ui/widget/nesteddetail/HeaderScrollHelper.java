package com.example.lejiaxueche.mvp.ui.widget.nesteddetail;

import android.view.View;

/**
 * Names the scrollable view that a HeaderViewPager scrolls together with its header.
 */
public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
