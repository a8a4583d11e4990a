/*
 * A custom View that animates by redrawing itself. Each onDraw paints the text at offset, moves
 * offset left by speed and schedules the next frame, so the text keeps moving while it is not
 * empty. onMeasure sizes the height to one line of the current paint.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One line of text scrolling from right to left, starting again from the right edge once it has
 * left the view. Speed is in pixels per frame, text size in pixels.
 */
public class MarqueeTextView extends View {
    private String text = "";
    private int speed = 2;
    private float offset;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // getWidth is 0 before the first layout, so text set that early starts at the left edge
        // instead of off to the right.
        offset = getWidth();
        invalidate();
    }

    public void setTextSpeed(int speed) {
        this.speed = speed;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the line vertically, since ascent is negative: height 40, ascent -15 and descent
        // 4 give (40 - 4 + 15) / 2 = 25.5.
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2;
        canvas.drawText(text, offset, baseline, paint);
        offset -= speed;
        // Wraps once the text's right end has passed the left edge: text 200 px wide restarts when
        // offset drops below -200.
        if (offset < -paint.measureText(text)) {
            offset = getWidth();
        }
        postInvalidateOnAnimation();
    }
}
