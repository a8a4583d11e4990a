/*
 * Clips whatever AppCompatImageView draws to a circle centred in the view, with the shorter side
 * as its diameter, so a non-square view still shows a round picture.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round avatar: the image is clipped to the largest circle that fits the view.
 */
public class RoundImageView extends AppCompatImageView {
    private Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The path is rebuilt on every draw, so size changes need no extra handling; a 100x60 view
        // gets radius 30 centred at (50, 30).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
