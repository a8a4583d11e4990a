/*
 * Draws five ten-point stars in a row: a grey star, then an orange copy clipped to the filled
 * fraction, so 4.5 fills four stars and the left half of the fifth. setRating clamps the value and
 * redraws. Once a listener is set and the view is enabled, onTouchEvent turns the touch x into a
 * half-star step, stores it through setRating and reports it only when it differs from the current
 * rating. onMeasure sizes the view from the dp-based star size and gap plus padding.
 */
package com.example.lejiaxueche.mvp.ui.widget.niceratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar that shows half stars (4.5 draws four and a half stars).
 * It is display-only until a listener is set; then a touch picks the rating in half-star steps
 * and reports it.
 */
public class NiceRatingBar extends View {
    private static final int STAR_COUNT = 5;

    /**
     * Kept within 0..STAR_COUNT by setRating; 0 draws every star grey.
     */
    private float rating;
    private OnRatingChangedListener onRatingChangedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path star = new Path();
    private float starSize;
    private float spacing;

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels: at density 2 a star is 36 px wide and the gap 8 px.
        starSize = 18 * density;
        spacing = 4 * density;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setOnRatingChangedListener(OnRatingChangedListener onRatingChangedListener) {
        this.onRatingChangedListener = onRatingChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural width is 5*18 + 4*4 = 106 dp plus padding; resolveSize lets an exact or at-most
        // spec from the parent override it.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to parent views, so a display-only bar never consumes
        // it.
        if (onRatingChangedListener == null || !isEnabled()) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        // Each star is one unit wide including the gap after it; the touch rounds up to a half star.
        float stars = x / (starSize + spacing);
        // Example with a 22 dp cell: a touch 3.8 cells in gives ceil(7.6)/2 = 4.0, one 0.3 cells
        // in gives 0.5. Touches left of the first star still give at least 0.5, so a touch cannot
        // clear the rating, and touches past the last star give 5.
        float picked = Math.max(0.5f, Math.min(STAR_COUNT, (float) Math.ceil(stars * 2) / 2));
        // Tapping the same half step again sends no callback but still consumes the touch.
        if (picked != rating) {
            setRating(picked);
            onRatingChangedListener.onRatingChanged(rating);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            buildStar(left, getPaddingTop());
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // Fraction of star i to colour: with rating 4.5, stars 0-3 get 1, star 4 gets 0.5 and
            // the clip covers its left half.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds the single shared path for one star; it must run before each drawPath because
     * onDraw moves it star by star.
     */
    private void buildStar(float left, float top) {
        star.reset();
        float cx = left + starSize / 2, cy = top + starSize / 2;
        float outer = starSize / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up; even points use the outer radius
            // and odd points the inner one (0.4 of outer), which makes the five tips.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }
}
