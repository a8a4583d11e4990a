/*
 * Checks how NiceRatingBar turns a touch's x position into a half-star rating. setUp lays the bar
 * out at its measured size and works out one star-plus-gap width in pixels. touch sends a single
 * ACTION_DOWN at a given x, and the listener's values are collected in order.
 */
package com.example.lejiaxueche.mvp.ui.widget.niceratingbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NiceRatingBarTest {
    private NiceRatingBar bar;
    private float star;
    private final List<Float> reported = new ArrayList<>();

    @Before
    public void setUp() {
        bar = new NiceRatingBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        // One star plus its gap: 18dp + 4dp.
        star = 22 * bar.getResources().getDisplayMetrics().density;
    }

    private boolean touch(float x) {
        // Down and event times and the meta state are all 0; y is 1 so the touch lands inside the
        // bar's height.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0);
        return bar.onTouchEvent(event);
    }

    @Test
    public void touchPicksHalfStarStepsAndReportsThem() {
        bar.setOnRatingChangedListener(reported::add);
        touch(star * 2.2f);
        touch(star * 3.9f);
        touch(0);
        touch(star * 9);
        // At 2.2 star widths the rating is 2.5 and at 3.9 it is 4, so a touch rounds up to the
        // next half star; x of 0 still gives the 0.5 minimum, and 9 widths is capped at 5.
        assertEquals(Arrays.asList(2.5f, 4f, 0.5f, 5f), reported);
    }

    @Test
    public void withoutListenerTouchIsIgnored() {
        // With no listener set, onTouchEvent returns false.
        assertFalse(touch(star * 3));
    }
}
