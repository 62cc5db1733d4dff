/*
 * TextView that can draw an outline around its glyphs and an optional shadow. When strokeWidth is
 * positive, onDraw paints the text twice with the same Paint: first a filled pass in the text
 * colour, then an outline pass in strokeColor with no shadow, restoring the colour afterwards.
 * Otherwise it draws one filled pass with the shadow.
 */
package com.vk.module.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.vk.module.sticker.AddTextProperties;

// support for stroke text
public class StrokeTextView extends AppCompatTextView {
    /**
     * Outline thickness in pixels; 0 or less turns the outline off.
     */
    private int strokeWidth = 0;
    private int strokeColor = Color.WHITE;

    private AddTextProperties.TextShadow shadowColorObj = null;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddTextProperties.TextShadow getShadowColorObj() {
        return shadowColorObj;
    }

    public int getStrokeColor() { return strokeColor;}

    public int getStrokeWidth() { return strokeWidth;}

    @Override
    public void onDraw(Canvas canvas) {

        int textColor = getCurrentTextColor();

        if ( strokeWidth > 0) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            // The shadow is cleared so the outline pass casts none; it is set again below so it is
            // back on the paint for the next filled pass.
            paint.setShadowLayer(0,0,0,0);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // super.onDraw draws with the view's current text colour, so the colour is swapped for
            // the outline pass and restored at the end.
            setTextColor(strokeColor);
            super.onDraw(canvas);

            if(shadowColorObj != null){
                paint.setShadowLayer(shadowColorObj.getRadius(),
                        shadowColorObj.getDx(), shadowColorObj.getDy(), shadowColorObj.getColorShadow());
            }

            setTextColor(textColor);
        } else {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.FILL);
            if(shadowColorObj != null){
                paint.setShadowLayer(shadowColorObj.getRadius(),
                        shadowColorObj.getDx(), shadowColorObj.getDy(), shadowColorObj.getColorShadow());
            }
            super.onDraw(canvas);
        }


    }

    /**
     * Unlike the stroke setters, this does not call invalidate, so the new shadow shows only on
     * the next redraw.
     */
    public void setShadowColorObj(AddTextProperties.TextShadow shadowColorObj) {
        this.shadowColorObj = shadowColorObj;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(int number) {
        strokeWidth = number;
        invalidate();
    }
}
