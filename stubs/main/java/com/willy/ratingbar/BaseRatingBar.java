// Stand-in for willy's ScaleRatingBar library (com.willy.ratingbar), which Maven Central does not
// serve: a row of stars drawn as shapes; a touch sets the rating in whole stars. The library's
// srb_numStars and srb_rating attributes are read by name, as the stand-in declares no resources.
package com.willy.ratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * This stub uses fixed colours and ignores srb_drawableFilled and srb_drawableEmpty, the star
     * drawables the library draws with.
     */
    private static final int FILLED = 0xFFFFC107;
    private static final int EMPTY = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int numStars;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int stars = 5;
        float initial = 0f;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("srb_numStars".equals(name)) {
                    stars = attrs.getAttributeIntValue(i, stars);
                } else if ("srb_rating".equals(name)) {
                    initial = attrs.getAttributeFloatValue(i, initial);
                }
            }
        }
        numStars = Math.max(1, stars);
        rating = Math.max(0f, Math.min(initial, numStars));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void setRating(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(value, numStars));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub makes every star a fixed 40 dp and ignores srb_starWidth, srb_starHeight and
        // srb_starPadding.
        int starSize = (int) (40 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * numStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / numStars;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cell, height) * 0.45f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // This stub rounds to whole stars, so a rating of 2.5 set in code draws 3 filled
            // stars, while the library can draw part of a star.
            paint.setColor(i < Math.round(rating) ? FILLED : EMPTY);
            canvas.drawPath(star, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // This stub ignores srb_isIndicator, srb_clickable and srb_scrollable, so any enabled bar
        // takes both taps and drags.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / numStars;
                float stars = (float) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                setRating(stars, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
