/*
 * Draws a single colour swatch whose border shows the View's selected state. setColor and
 * setSelected both call invalidate, so the next onDraw paints with the new colour or border. No
 * measuring happens here, so the layout params decide the swatch size.
 */
package com.vk.module.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A swatch: a rectangle filled with one colour inside a thin grey border. Selected swatches get a
 * thicker dark border.
 */
public class ColorPanelView extends View {
    private final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;
    private int color = Color.BLACK;

    public ColorPanelView(Context context) {
        this(context, null);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dp in pixels, e.g. 2.0 at density 2; a selected border is three times that.
        borderWidth = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = isSelected() ? borderWidth * 3 : borderWidth;
        colorPaint.setColor(color);
        // The fill starts a full stroke in from each edge, while the border, centred on a line at
        // stroke/2, covers 0..stroke, so the two never overlap.
        canvas.drawRect(stroke, stroke, getWidth() - stroke, getHeight() - stroke, colorPaint);
        borderPaint.setStrokeWidth(stroke);
        borderPaint.setColor(isSelected() ? Color.DKGRAY : Color.LTGRAY);
        canvas.drawRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, borderPaint);
    }
}
