/*
 * A plain mutable holder: getters and setters store and return values as given, with no checks and
 * no copies. A Shader, Bitmap, TextShadow or TextStroke set here is therefore shared with whoever
 * passed it. Each styling choice is kept twice, as the value and as the index of the list entry it
 * came from, and nothing here keeps the two in step. getDefaultProperties gives the starting
 * state, and getLstTextShadow gives the shadow presets; both build new objects on every call.
 */
package com.vk.module.sticker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the text editor sets on a piece of text; a TextSticker draws from it. Index fields
 * remember which palette or list entry was picked (-1 = none, e.g. a colour from the dialog).
 */
public class AddTextProperties {
    private String text;
    private int textSize;
    private int textColor;
    private int textColorIndex;
    private int textAlpha;
    private int textAlign;
    private Shader textShader;
    private int textShaderIndex;
    /**
     * Held by reference like textShader; nothing here copies or recycles it.
     */
    private Bitmap texture;
    private TextShadow textShadow;
    private int textShadowIndex;
    private TextStroke textStroke;
    private int textStrokeIndex;
    private String fontName;
    private int fontIndex;
    private int paddingWidth;
    private int paddingHeight;
    /**
     * getDefaultProperties does not set textWidth, textHeight or isFullScreen, so they start at 0,
     * 0 and false.
     */
    private int textWidth;
    private int textHeight;
    private boolean isFullScreen;

    /**
     * Black centred text of size 20 in the first font of TextUtils.getListFonts(), fully opaque,
     * with no shader, shadow or stroke.
     */
    public static AddTextProperties getDefaultProperties() {
        AddTextProperties properties = new AddTextProperties();
        properties.setText("");
        // With these defaults textShader, texture, textShadow and textStroke stay null, so code
        // reading them must allow for null; the -1 indexes say the same.
        properties.setTextSize(20);
        // Black is set with index -1, so no palette entry counts as picked.
        properties.setTextColor(Color.BLACK);
        properties.setTextColorIndex(-1);
        properties.setTextAlpha(255);
        properties.setTextAlign(View.TEXT_ALIGNMENT_CENTER);
        properties.setTextShaderIndex(-1);
        properties.setTextShadowIndex(-1);
        properties.setTextStrokeIndex(-1);
        properties.setFontName("36.ttf");
        properties.setFontIndex(0);
        properties.setPaddingWidth(12);
        properties.setPaddingHeight(12);
        return properties;
    }

    /**
     * The shadow presets shown by ShadowAdapter. A new list is built on every call, so a caller
     * may change an entry (its colour) without touching the presets.
     */
    public static List<TextShadow> getLstTextShadow() {
        List<TextShadow> shadows = new ArrayList<>();
        // With a transparent colour and radius 0, this entry shows nothing.
        shadows.add(new TextShadow(0, 0, 0, Color.TRANSPARENT));
        // Arguments run radius, dx, dy, colour. This entry and the next differ only in the sign of
        // the offsets.
        shadows.add(new TextShadow(8, 4, 4, Color.BLACK));
        shadows.add(new TextShadow(8, -4, -4, Color.BLACK));
        shadows.add(new TextShadow(6, 3, 3, Color.GRAY));
        shadows.add(new TextShadow(12, 0, 0, Color.BLUE));
        shadows.add(new TextShadow(12, 0, 0, Color.RED));
        shadows.add(new TextShadow(12, 0, 0, Color.YELLOW));
        shadows.add(new TextShadow(8, 2, 6, Color.MAGENTA));
        return shadows;
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    /** In sp, as set on the preview TextView. */
    public int getTextSize() { return textSize; }

    public void setTextSize(int textSize) { this.textSize = textSize; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int textColor) { this.textColor = textColor; }

    public int getTextColorIndex() { return textColorIndex; }

    public void setTextColorIndex(int textColorIndex) { this.textColorIndex = textColorIndex; }

    /** 0..255, applied over textColor. */
    public int getTextAlpha() { return textAlpha; }

    public void setTextAlpha(int textAlpha) { this.textAlpha = textAlpha; }

    /** One of View.TEXT_ALIGNMENT_CENTER, TEXT_START or TEXT_END. */
    public int getTextAlign() { return textAlign; }

    public void setTextAlign(int textAlign) { this.textAlign = textAlign; }

    public Shader getTextShader() { return textShader; }

    public void setTextShader(Shader textShader) { this.textShader = textShader; }

    public int getTextShaderIndex() { return textShaderIndex; }

    public void setTextShaderIndex(int textShaderIndex) { this.textShaderIndex = textShaderIndex; }

    public Bitmap getTexture() { return texture; }

    public void setTexture(Bitmap texture) { this.texture = texture; }

    public TextShadow getTextShadow() { return textShadow; }

    public void setTextShadow(TextShadow textShadow) { this.textShadow = textShadow; }

    public int getTextShadowIndex() { return textShadowIndex; }

    public void setTextShadowIndex(int textShadowIndex) { this.textShadowIndex = textShadowIndex; }

    public TextStroke getTextStroke() { return textStroke; }

    public void setTextStroke(TextStroke textStroke) { this.textStroke = textStroke; }

    public int getTextStrokeIndex() { return textStrokeIndex; }

    public void setTextStrokeIndex(int textStrokeIndex) { this.textStrokeIndex = textStrokeIndex; }

    /** A file name under assets/fonts/, as listed by TextUtils.getListFonts(). */
    public String getFontName() { return fontName; }

    public void setFontName(String fontName) { this.fontName = fontName; }

    public int getFontIndex() { return fontIndex; }

    public void setFontIndex(int fontIndex) { this.fontIndex = fontIndex; }

    /** Horizontal padding in dp. */
    public int getPaddingWidth() { return paddingWidth; }

    public void setPaddingWidth(int paddingWidth) { this.paddingWidth = paddingWidth; }

    /** Vertical padding in px. */
    public int getPaddingHeight() { return paddingHeight; }

    public void setPaddingHeight(int paddingHeight) { this.paddingHeight = paddingHeight; }

    public int getTextWidth() { return textWidth; }

    public void setTextWidth(int textWidth) { this.textWidth = textWidth; }

    public int getTextHeight() { return textHeight; }

    public void setTextHeight(int textHeight) { this.textHeight = textHeight; }

    public boolean isFullScreen() { return isFullScreen; }

    public void setFullScreen(boolean fullScreen) { isFullScreen = fullScreen; }

    /**
     * Mutable and made of four ints, so an entry from getLstTextShadow can be changed in place.
     */
    public static class TextShadow {
        private int radius;
        private int dx;
        private int dy;
        private int colorShadow;

        public TextShadow(int radius, int dx, int dy, int colorShadow) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.colorShadow = colorShadow;
        }

        public int getRadius() { return radius; }

        public void setRadius(int radius) { this.radius = radius; }

        public int getDx() { return dx; }

        public void setDx(int dx) { this.dx = dx; }

        public int getDy() { return dy; }

        public void setDy(int dy) { this.dy = dy; }

        public int getColorShadow() { return colorShadow; }

        public void setColorShadow(int colorShadow) { this.colorShadow = colorShadow; }
    }

    public static class TextStroke {
        private int colorStroke;
        private int strokeWidth;

        /**
         * The colour comes first and the width second, the reverse of TextShadow, whose colour
         * comes last.
         */
        public TextStroke(int colorStroke, int strokeWidth) {
            this.colorStroke = colorStroke;
            this.strokeWidth = strokeWidth;
        }

        public int getColorStroke() { return colorStroke; }

        public void setColorStroke(int colorStroke) { this.colorStroke = colorStroke; }

        public int getStrokeWidth() { return strokeWidth; }

        public void setStrokeWidth(int strokeWidth) { this.strokeWidth = strokeWidth; }
    }
}
