package com.example.lejiaxueche.mvp.ui.widget.nesteddetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Detail page scroller: its one child holds a header and a list. Scrolling moves the header away
 * first and then on through the list, which is laid out at full height and scrolled as part of
 * the page.
 */
public class HeaderViewPager extends NestedScrollView {

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The container's view stops scrolling by itself, so every drag and fling moves the page.
     */
    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        container.getScrollableView().setNestedScrollingEnabled(false);
    }
}
