/*
 * A custom View drawn entirely in onDraw from its fields. setProcess sizes the title and status
 * arrays to total, so setTitle must come after it. The width is split into total equal columns;
 * each node is centred in its column and joined to the next by a line. onMeasure stacks title
 * text, node and status text to get the height.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Step progress chart: total nodes on a line, each with a title above and a status below.
 * Steps 1..current are drawn in the chart colour, the rest in grey.
 */
public class ProcessChart extends View {
    private int color = Color.parseColor("#FF8C00");
    private int total;
    private int current;
    private String[] titles = new String[0];
    private String[] statuses = new String[0];
    private float titleSize;
    private float statusSize;
    private float radius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProcessChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleSize = sp(14);
        statusSize = sp(10);
        radius = 6 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * total steps, of which the first current ones are reached (0 = none).
     */
    public void setProcess(int total, int current) {
        this.total = total;
        this.current = current;
        // Fresh arrays drop any titles set before; entries left null are simply not drawn.
        titles = new String[total];
        statuses = new String[total];
        requestLayout();
        invalidate();
    }

    /**
     * index runs from 1 to total.
     */
    public void setTitle(int index, String title, String status) {
        // index is 1-based, so 0 or a value above total throws ArrayIndexOutOfBoundsException.
        titles[index - 1] = title;
        statuses[index - 1] = status;
        invalidate();
    }

    /**
     * Text sizes in sp.
     */
    public void setTitleSize(int titleSize, int statusSize) {
        this.titleSize = sp(titleSize);
        this.statusSize = sp(statusSize);
        requestLayout();
        invalidate();
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is title size plus status size plus six radii. Example: radius 12 px, title 28 px
        // and status 20 px give 28 + 20 + 72 = 120 px, plus padding. This covers the 2-radius gaps
        // above and below the node's centre.
        int height = (int) (titleSize + statusSize + radius * 2 + radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (total == 0) {
            return;
        }
        // Example: width 600 with total 4 gives 150 px columns and node centres at 75, 225, 375
        // and 525.
        float step = (float) getWidth() / total;
        float cy = getPaddingTop() + titleSize + radius * 2;
        // Stroke width sets only the line thickness; circles use the paint's default fill style,
        // so they are solid dots.
        paint.setStrokeWidth(radius / 2);
        for (int i = 0; i < total; i++) {
            float cx = step * i + step / 2;
            int stepColor = i < current ? color : Color.parseColor("#CCCCCC");
            if (i < total - 1) {
                // The line from node i to node i+1 is coloured only when both ends are reached.
                // With current 2, the line after the first node is coloured and every later line
                // is grey.
                paint.setColor(i + 1 < current ? color : Color.parseColor("#CCCCCC"));
                canvas.drawLine(cx, cy, cx + step, cy, paint);
            }
            paint.setColor(stepColor);
            canvas.drawCircle(cx, cy, radius, paint);
            if (titles[i] != null) {
                paint.setTextSize(titleSize);
                paint.setColor(Color.parseColor("#333333"));
                canvas.drawText(titles[i], cx, cy - radius * 2, paint);
            }
            if (statuses[i] != null) {
                paint.setTextSize(statusSize);
                paint.setColor(stepColor);
                canvas.drawText(statuses[i], cx, cy + radius * 2 + statusSize, paint);
            }
        }
    }
}
