/*
 * Turns AddTextProperties into a sized sticker: buildLayout measures the text with the chosen size
 * and font, lays it out in a StaticLayout as wide as the widest line plus the stroke, and adds
 * padding to get the sticker's width and height. draw then paints that layout through the
 * sticker's matrix, first as a shadowed fill and then, if set, as a stroke. Any property change
 * must go through setAddTextProperties or updateTextProperties so the layout and size are rebuilt
 * before the next draw.
 */
package com.vk.module.sticker;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.vk.module.textmodule.TextUtils;

/**
 * A sticker drawing the text described by AddTextProperties: size, colour and alpha, alignment,
 * a shader or texture fill, a shadow, a stroke and the font from assets/fonts/.
 */
public class TextSticker extends Sticker {
    private final Context context;
    /**
     * One paint serves measuring and both drawing passes, so each pass sets the style, shader and
     * shadow it needs.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private AddTextProperties addTextProperties;
    private StaticLayout staticLayout;
    private int paddingX;
    private int paddingY;
    private int width;
    private int height;

    public TextSticker(Context context, AddTextProperties addTextProperties) {
        this.context = context;
        setAddTextProperties(addTextProperties);
    }

    public AddTextProperties getAddTextProperties() {
        return addTextProperties;
    }

    /** Takes the properties and re-measures the text; the matrix (position) is left as it is. */
    public void setAddTextProperties(AddTextProperties addTextProperties) {
        // Null falls back to the default properties, so addTextProperties is never null afterwards
        // and buildLayout and draw read it without checks.
        this.addTextProperties = addTextProperties != null ? addTextProperties : AddTextProperties.getDefaultProperties();
        buildLayout();
    }

    /**
     * Applies edited properties and moves the sticker so that its centre stays where it was on the
     * view, although the new text may be larger or smaller. Null is ignored.
     */
    public void updateTextProperties(AddTextProperties addTextProperties) {
        if (addTextProperties == null) return;
        // Example: the centre is at (200, 150) before; wider text under the same matrix puts it at
        // (260, 150), and posting (-60, 0) brings it back.
        PointF before = getMappedCenterPoint();
        setAddTextProperties(addTextProperties);
        PointF after = getMappedCenterPoint();
        getMatrix().postTranslate(before.x - after.x, before.y - after.y);
    }

    private void buildLayout() {
        AddTextProperties p = addTextProperties;
        String text = p.getText() != null ? p.getText() : "";
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, p.getTextSize(),
                context.getResources().getDisplayMetrics()));
        textPaint.setTypeface(loadTypeface(p.getFontName()));

        int strokeWidth = p.getTextStroke() != null ? p.getTextStroke().getStrokeWidth() : 0;
        float widest = 0;
        // Each line is measured alone, so the layout is exactly as wide as the widest line and
        // StaticLayout does not wrap any line.
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        // Example: a widest line of 180.3 px and a stroke of 4 give ceil 181 + 4 = 185 px; an
        // empty text still gets a width of 1.
        int layoutWidth = Math.max(1, (int) Math.ceil(widest) + strokeWidth);

        Layout.Alignment alignment;
        // Any other alignment value gives centred text.
        if (p.getTextAlign() == View.TEXT_ALIGNMENT_TEXT_START) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (p.getTextAlign() == View.TEXT_ALIGNMENT_TEXT_END) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            alignment = Layout.Alignment.ALIGN_CENTER;
        }
        staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, layoutWidth)
                .setAlignment(alignment)
                .setIncludePad(true)
                .build();

        // Like the editor's preview: the width padding is in dp, the height padding in px.
        paddingX = TextUtils.dpToPx(context, Math.max(0, p.getPaddingWidth())) + strokeWidth / 2;
        paddingY = Math.max(0, p.getPaddingHeight()) + strokeWidth / 2;
        width = layoutWidth + 2 * paddingX;
        height = staticLayout.getHeight() + 2 * paddingY;
    }

    /** A font missing from the assets falls back to the default typeface. */
    private Typeface loadTypeface(String fontName) {
        if (fontName == null) return Typeface.DEFAULT;
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        AddTextProperties p = addTextProperties;
        int color = p.getTextColor();
        // The alpha from getTextAlpha replaces whatever alpha the text colour carries.
        int fillColor = Color.argb(p.getTextAlpha(), Color.red(color), Color.green(color), Color.blue(color));
        Shader shader = p.getTextShader();
        // A shader set on the properties wins over the texture; the texture is tiled mirrored in
        // the layout's own coordinates.
        if (shader == null && p.getTexture() != null) {
            shader = new BitmapShader(p.getTexture(), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        }

        canvas.save();
        canvas.concat(getMatrix());
        // Shifting by the padding puts the layout inside the box reported by getWidth and
        // getHeight.
        canvas.translate(paddingX, paddingY);

        // The fill carries the shadow; a stroke is drawn over it without a shadow, as the
        // editor's StrokeTextView does.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(fillColor);
        textPaint.setShader(shader);
        AddTextProperties.TextShadow shadow = p.getTextShadow();
        if (shadow != null && shadow.getRadius() > 0) {
            textPaint.setShadowLayer(shadow.getRadius(), shadow.getDx(), shadow.getDy(), shadow.getColorShadow());
        } else {
            textPaint.clearShadowLayer();
        }
        staticLayout.draw(canvas);

        AddTextProperties.TextStroke stroke = p.getTextStroke();
        if (stroke != null && stroke.getStrokeWidth() > 0) {
            textPaint.clearShadowLayer();
            // The shader is dropped so the stroke is drawn in its plain colour.
            textPaint.setShader(null);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(stroke.getStrokeWidth());
            textPaint.setColor(stroke.getColorStroke());
            staticLayout.draw(canvas);
            // Restores FILL so the paint is in the same style for the next measuring and the next
            // fill.
            textPaint.setStyle(Paint.Style.FILL);
        }
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
