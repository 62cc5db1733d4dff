// Stand-in for zhpan's viewpager indicator (com.zhpan.indicator), which Maven Central does not
// serve: a row of page dots following a ViewPager2, the current page's dot drawn darker.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {

    private static final int NORMAL_COLOR = 0x8C18171C;
    private static final int CHECKED_COLOR = 0xFF6C6D72;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float gap;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Dot size and gap are fixed at 8dp here. The library lets callers change them, and the
        // colours, through setters.
        dotSize = 8 * density;
        gap = 8 * density;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Only the ViewPager2 form exists here. The library also accepts a classic ViewPager.
     */
    public void setupWithViewPager(final ViewPager2 viewPager) {
        final RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for ViewPager2");
        }
        pageSize = adapter.getItemCount();
        currentPosition = viewPager.getCurrentItem();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setPageSize(adapter.getItemCount());
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setPageSize(adapter.getItemCount());
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setPageSize(adapter.getItemCount());
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private void setPageSize(int size) {
        pageSize = size;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageSize * dotSize + Math.max(0, pageSize - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = pageSize * dotSize + Math.max(0, pageSize - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? CHECKED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(left + i * (dotSize + gap) + dotSize / 2, cy, dotSize / 2, paint);
        }
    }
}
