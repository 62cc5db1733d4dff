/*
 * Static helpers for the text editor: a dp-to-pixel conversion, the fixed palettes of colours and
 * font files offered to the user, and loading a font from the app's assets into a TextView. Picker
 * entries share the TextItem interface, so a colour swatch (ColorItem) and an image swatch
 * (DrawableItem) can sit in one list. Callers check hasDrawable to know whether to read getColor
 * or getDrawable and getBitmap. The names returned by getListFonts are the values FontAdapter
 * later passes to setFontByName.
 */
package com.vk.module.textmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextUtils {
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The cast truncates instead of rounding: 3 dp at density 2.625 gives 7.875, which is
        // returned as 7.
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Builds a new list on each call with 37 colour entries stored as hex strings; the list order
     * is the order shown in the picker.
     */
    public static ArrayList<TextItem> getColorItems() {

        ArrayList<TextItem> colorPickerColors = new ArrayList<>();

        //red
        colorPickerColors.add(new ColorItem("#f1948a"));
        colorPickerColors.add(new ColorItem("#e74c3c"));
        colorPickerColors.add(new ColorItem("#DC143C"));
        colorPickerColors.add(new ColorItem("#FF0000"));

        colorPickerColors.add(new ColorItem("#bb8fce"));
        colorPickerColors.add(new ColorItem("#8e44ad"));
        colorPickerColors.add(new ColorItem("#6c3483"));
        colorPickerColors.add(new ColorItem("#FF00FF"));

        colorPickerColors.add(new ColorItem("#3498db"));
        colorPickerColors.add(new ColorItem("#2874a6"));
        colorPickerColors.add(new ColorItem("#1b4f72"));
        colorPickerColors.add(new ColorItem("#0000FF"));

        colorPickerColors.add(new ColorItem("#73c6b6"));
        colorPickerColors.add(new ColorItem("#16a085"));
        colorPickerColors.add(new ColorItem("#117a65"));
        colorPickerColors.add(new ColorItem("#0b5345"));

        colorPickerColors.add(new ColorItem("#d7dbdd"));
        colorPickerColors.add(new ColorItem("#bdc3c7"));
        colorPickerColors.add(new ColorItem("#909497"));
        colorPickerColors.add(new ColorItem("#626567"));
        colorPickerColors.add(new ColorItem("#000000"));

        colorPickerColors.add(new ColorItem("#239b56"));
        colorPickerColors.add(new ColorItem("#186a3b"));

        colorPickerColors.add(new ColorItem("#f8c471"));
        colorPickerColors.add(new ColorItem("#f39c12"));
        colorPickerColors.add(new ColorItem("#FFA500"));
        colorPickerColors.add(new ColorItem("#FFFF00"));
        colorPickerColors.add(new ColorItem("#7e5109"));
        colorPickerColors.add(new ColorItem("#e59866"));
        colorPickerColors.add(new ColorItem("#d35400"));
        colorPickerColors.add(new ColorItem("#a04000"));
        colorPickerColors.add(new ColorItem("#6e2c00"));

        colorPickerColors.add(new ColorItem("#808b96"));
        colorPickerColors.add(new ColorItem("#2c3e50"));
        colorPickerColors.add(new ColorItem("#212f3d"));
        colorPickerColors.add(new ColorItem("#17202a"));

        colorPickerColors.add(new ColorItem("#ffffff"));
        return colorPickerColors;
    }

    /**
     * The entries are file names under the assets "fonts/" folder, not family names. List order is
     * row order, so index 0 ("36.ttf") is the font FontAdapter shows as selected by default.
     */
    public static List<String> getListFonts(){
        List<String> listFonts = new ArrayList<>();
        listFonts.add("36.ttf");
        listFonts.add("1.ttf");
        listFonts.add("7.ttf");
        listFonts.add("8.ttf");
        listFonts.add("14.ttf");
        listFonts.add("17.ttf");
        listFonts.add("24.ttf");

        listFonts.add("25.ttf");
        listFonts.add("29.ttf");
        listFonts.add("35.ttf");
        listFonts.add("23.ttf");
        listFonts.add("30.ttf");
        listFonts.add("18.ttf");
        listFonts.add("19.ttf");
        listFonts.add("21.ttf");
        listFonts.add("00.ttf");
        return listFonts;
    }

    public static void setFontByName(Context context, TextView textView, String fontName){
        // A new Typeface is created from the asset on every call and nothing here caches it, so
        // each bound row loads its file again.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+fontName);
        textView.setTypeface(tf);
    }

    public interface TextItem {
        Bitmap getBitmap();
        String getColor();
        Drawable getDrawable();
        boolean hasDrawable();
    }

    /**
     * A picker entry backed by an image; getColor always returns null.
     */
    public static class DrawableItem implements TextItem {
        private Bitmap bitmap;
        private Drawable drawable;

        public DrawableItem(Drawable drawable){
            this.drawable = drawable;
            // The cast requires a BitmapDrawable; any other Drawable subclass throws
            // ClassCastException here.
            this.bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public String getColor() {
            return null;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public boolean hasDrawable() {
            return true;
        }
    }

    /**
     * A picker entry holding a colour as a string such as "#FF0000"; getBitmap and getDrawable
     * always return null.
     */
    public static class ColorItem implements TextItem {
        private String color;

        public ColorItem(String color){
            this.color = color;
        }

        @Override
        public Bitmap getBitmap() {
            return null;
        }

        @Override
        public String getColor() {
            return this.color;
        }

        @Override
        public Drawable getDrawable() {
            return null;
        }

        @Override
        public boolean hasDrawable() {
            return false;
        }
    }
}
