/*
 * Builds fixed option lists: GPUImage filters with preset parameters, 32 hex color strings,
 * frames, two brush catalogs, glitter, stamp and pattern textures, languages, sticker categories
 * and backgrounds. Every public method allocates a new ArrayList, fills it with add calls in a
 * fixed order and returns it. List index therefore equals source order, and no state is kept
 * between calls. Four builders take a Context; the filter, frame and brush builders read localized
 * strings from it, and frame names also pass through ContextStringHelper. The filter builder uses
 * the two private range overloads to turn percentages into filter parameter values.
 */
package com.taldetec;

import android.content.Context;
import android.graphics.PointF;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.taldetec.adapter.KidsDesk.BrushType;
import com.taldetec.model.BackgroundImageList;
import com.taldetec.model.BrushModel;
import com.taldetec.model.FilterModel;
import com.taldetec.model.FrameModel;
import com.taldetec.model.KDBrushModel;
import com.taldetec.model.KDPatternBrushModel;
import com.taldetec.model.LanguageModel;
import com.taldetec.model.StickerModel;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

import kotlin.collections.CollectionsKt;

/**
 * Holds only static builders and no fields, so the methods can be called in any order and any
 * number of times; each call returns its own list built the same way.
 */
public final class ArraylistConstKt {
    /**
     * Builds 18 entries in display order. Each FilterModel gets a localized name, a GPUImage
     * filter or null, and null as its third argument in every entry. Each call constructs new
     * filter objects, so changing a parameter on a filter from one returned list does not affect a
     * list from another call. Parameters are set right after construction and before the entry is
     * added.
     */
    public static final ArrayList<FilterModel> setupFilterList(Context context) {
        ArrayList<FilterModel> list = new ArrayList<>();
        // Index 0 holds a null filter, so code reading this list cannot assume every entry carries
        // one.
        list.add(new FilterModel(context.getString(R.string.txt_original), null, null));
        String contrastName = context.getString(R.string.txt_contrast);
        // The constructor's 2.0 is replaced on the next line; to tune the contrast, change the
        // percentage there rather than this argument.
        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0F);
        // range(100, 0, 2) = 2 * 100 / 100 + 0 = 2.0, the same value the constructor already set.
        contrastFilter.setContrast(range(100, 0.0F, 2.0F));
        list.add(new FilterModel(contrastName, contrastFilter, null));
        String sepiaName = context.getString(R.string.filter_sepia);
        GPUImageColorMatrixFilter sepiaFilter = new GPUImageSepiaToneFilter();
        // The variable is typed as GPUImageColorMatrixFilter, whose setIntensity receives
        // range(100, 0, 2) = 2.0, the top of the given span.
        sepiaFilter.setIntensity(range(100, 0.0F, 2.0F));
        list.add(new FilterModel(sepiaName, sepiaFilter, null));
        // Filters added inline like this keep the library's constructor defaults; nothing in this
        // method sets their parameters.
        list.add(new FilterModel(context.getString(R.string.filter_invert), new GPUImageColorInvertFilter(), null));
        String pixelationName = context.getString(R.string.filter_pixelation);
        GPUImagePixelationFilter pixelationFilter = new GPUImagePixelationFilter();
        // range(50, 1, 100) = 99 * 50 / 100 + 1 = 49.5 + 1 = 50.5, the value passed to setPixel.
        pixelationFilter.setPixel(range(50, 1.0F, 100.0F));
        list.add(new FilterModel(pixelationName, pixelationFilter, null));
        list.add(new FilterModel(context.getString(R.string.filter_grayscale), new GPUImageGrayscaleFilter(), null));
        list.add(new FilterModel(context.getString(R.string.filter_sobel_edge_detection), new GPUImageSobelEdgeDetectionFilter(), null));
        list.add(new FilterModel(context.getString(R.string.filter_sketch), new GPUImageSketchFilter(), null));
        String vignetteName = context.getString(R.string.filter_vignette);
        // The constructor receives centre (0.5, 0.5), a three-component color of zeros, a start of
        // 0.3 and an end of 0.75.
        GPUImageVignetteFilter vignetteFilter = new GPUImageVignetteFilter(new PointF(0.5F, 0.5F), new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
        // Replaces the constructor's start of 0.3 with range(35, 0, 1) = 0.35; the end stays at
        // 0.75.
        vignetteFilter.setVignetteStart(range(35, 0.0F, 1.0F));
        list.add(new FilterModel(vignetteName, vignetteFilter, null));
        list.add(new FilterModel(context.getString(R.string.filter_halftone), new GPUImageHalftoneFilter(), null));
        list.add(new FilterModel(context.getString(R.string.filter_kuwahara), new GPUImageKuwaharaFilter(), null));
        String posterizeName = context.getString(R.string.filter_posterize);
        GPUImagePosterizeFilter posterizeFilter = new GPUImagePosterizeFilter();
        // All three arguments are int, so the integer overload runs: (50 - 1) * 1 = 49, then 49 /
        // 100 truncates to 0, and adding 1 gives 1 color level.
        posterizeFilter.setColorLevels(range(1, 1, 50));
        list.add(new FilterModel(posterizeName, posterizeFilter, null));
        String monochromeName = context.getString(R.string.filter_monochrome);
        // Intensity 1.0 and a four-component color are set by the constructor.
        GPUImageMonochromeFilter monochromeFilter = new GPUImageMonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
        // range(100, 0, 1) = 1.0, the same intensity the constructor already set.
        monochromeFilter.setIntensity(range(100, 0.0F, 1.0F));
        list.add(new FilterModel(monochromeName, monochromeFilter, null));
        String whiteBalanceName = context.getString(R.string.filter_white_balance);
        // The constructor sets temperature 5000 and tint 0.
        GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter(5000.0F, 0.0F);
        // range(5, 2000, 8000) = 6000 * 5 / 100 + 2000 = 300 + 2000 = 2300, which replaces the
        // constructor's 5000; the tint stays 0.
        whiteBalanceFilter.setTemperature(range(5, 2000.0F, 8000.0F));
        list.add(new FilterModel(whiteBalanceName, whiteBalanceFilter, null));
        list.add(new FilterModel(context.getString(R.string.filter_gaussian_blur), new GPUImageGaussianBlurFilter(), null));
        list.add(new FilterModel(context.getString(R.string.filter_false_color), new GPUImageFalseColorFilter(), null));
        String swirlName = context.getString(R.string.filter_swirl);
        GPUImageSwirlFilter swirlFilter = new GPUImageSwirlFilter();
        // range(50, 0, 2) = 2 * 50 / 100 + 0 = 1.0 for the swirl angle.
        swirlFilter.setAngle(range(50, 0.0F, 2.0F));
        list.add(new FilterModel(swirlName, swirlFilter, null));
        list.add(new FilterModel(context.getString(R.string.filter_zoom_blur), new GPUImageZoomBlurFilter(), null));
        // The returned list is a plain mutable ArrayList; callers can add or remove entries
        // without affecting later calls, since each call builds a new one.
        return list;
    }

    // Maps a percentage (0..100) onto the range between start and end.
    private static final float range(int percentage, float start, float end) {
        // (end - start) is a float, so percentage is promoted and nothing truncates. Percentages
        // outside 0..100 are not clamped and give values outside the span; for example range(150,
        // 0, 2) = 2 * 150 / 100 = 3.0.
        return (end - start) * percentage / 100.0F + start;
    }

    /**
     * Integer counterpart of the float overload; Java selects it only when all three arguments are
     * int, as in the posterize call.
     */
    private static final int range(int percentage, int start, int end) {
        // Multiplication runs before division, so the fraction is truncated once: range(50, 1, 50)
        // = 49 * 50 / 100 + 1 = 2450 / 100 + 1 = 24 + 1 = 25. Division truncates toward zero, so
        // when end is below start the result rounds toward start.
        return (end - start) * percentage / 100 + start;
    }

    /**
     * Returns 32 color strings in "#RRGGBB" hex form, in a fixed order, as a new ArrayList on each
     * call. No Context is taken because nothing here is localized.
     */
    public static final ArrayList<String> setColorList() {
        // The String array fills the Kotlin vararg parameter, so the array's element order is the
        // list order.
        return CollectionsKt.arrayListOf(new String[]{"#663300", "#A46E3C", "#CC9900", "#000000", "#B2B2B2", "#70309F", "#AA47BC", "#CF91D9", "#45289F", "#673BB7", "#B49EDE", "#283593", "#3F51B5", "#9EA9D8", "#0277BD", "#02A9F5", "#80D4FD", "#00838F", "#00BDD3", "#80DDE8", "#00695B", "#02968A", "#80CBC6", "#056F00", "#259A25", "#6FD66F", "#D74315", "#FC5721", "#FDAC91", "#EF6C00", "#FF9800", "#FFCC7E"});
    }

    /**
     * Builds 21 FrameModel entries, each with a name, a frame_thumb drawable and a frame drawable.
     * The first is the original entry; the other 20 get names from ContextStringHelper with the
     * frame string and suffixes " 1" to " 20".
     */
    public static final ArrayList<FrameModel> setupFrameList(Context context) {
        ArrayList<FrameModel> list = new ArrayList<>();
        // Passes 0 where numbered frames pass their frame drawable; Android never assigns 0 as a
        // resource id, so a reader of this list can tell this entry apart by that 0.
        list.add(new FrameModel(context.getString(R.string.txt_original), R.drawable.pd_ic_no_frame, 0));
        // The suffix carries its own leading space, since ContextStringHelper is given the
        // resource id and suffix separately.
        FrameModel frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 1"), R.drawable.frame_thumb_1, R.drawable.frame_1);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 2"), R.drawable.frame_thumb_2, R.drawable.frame_2);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 3"), R.drawable.frame_thumb_3, R.drawable.frame_3);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 4"), R.drawable.frame_thumb_4, R.drawable.frame_4);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 5"), R.drawable.frame_thumb_5, R.drawable.frame_5);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 6"), R.drawable.frame_thumb_6, R.drawable.frame_6);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 7"), R.drawable.frame_thumb_7, R.drawable.frame_7);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 8"), R.drawable.frame_thumb_8, R.drawable.frame_8);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 9"), R.drawable.frame_thumb_9, R.drawable.frame_9);
        list.add(frame);
        // From here the suffixes have two digits; the pattern is otherwise unchanged up to 20.
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 10"), R.drawable.frame_thumb_10, R.drawable.frame_10);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 11"), R.drawable.frame_thumb_11, R.drawable.frame_11);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 12"), R.drawable.frame_thumb_12, R.drawable.frame_12);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 13"), R.drawable.frame_thumb_13, R.drawable.frame_13);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 14"), R.drawable.frame_thumb_14, R.drawable.frame_14);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 15"), R.drawable.frame_thumb_15, R.drawable.frame_15);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 16"), R.drawable.frame_thumb_16, R.drawable.frame_16);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 17"), R.drawable.frame_thumb_17, R.drawable.frame_17);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 18"), R.drawable.frame_thumb_18, R.drawable.frame_18);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 19"), R.drawable.frame_thumb_19, R.drawable.frame_19);
        list.add(frame);
        frame = new FrameModel(ContextStringHelper.getStringWithSuffix(context, R.string.frame, " 20"), R.drawable.frame_thumb_20, R.drawable.frame_20);
        list.add(frame);
        // Index i for i from 1 to 20 holds frame number i, because the original entry occupies
        // index 0.
        return list;
    }

    /**
     * Builds nine KDBrushModel entries: two drawables, a false flag, a BrushType, a further
     * drawable or 0, a float and a boolean. FLOOD_FILL, STAMP, GLITTER and PATTERN entries each
     * pass 0, 0.0 and false in the last three slots. The OTHER entries differ there, so insertion
     * order is what fixes each brush's index.
     */
    public static final ArrayList<KDBrushModel> setupKDBrushList() {
        ArrayList<KDBrushModel> list = new ArrayList<>();
        // The pencil passes 0 and 0.0 like the non-OTHER entries, so BrushType alone does not tell
        // which entries carry a drawable in the fifth slot.
        list.add(new KDBrushModel(R.drawable.kd_pencil, R.drawable.kd_brush_pencil, false, BrushType.OTHER, 0, 0.0F, false));
        // Fountain and glow carry a drawable but keep 0.0 and false, so a drawable in that slot
        // does not imply the float and flag are set.
        KDBrushModel brush = new KDBrushModel(R.drawable.kd_fountain, R.drawable.kd_brush_fountain, false, BrushType.OTHER, R.drawable.iv_oval_2, 0.0F, false);
        list.add(brush);
        // Crayon and paint are the only entries passing 4.0 and true; every other entry passes 0.0
        // and false.
        brush = new KDBrushModel(R.drawable.kd_crayon, R.drawable.kd_brush_crayon, false, BrushType.OTHER, R.drawable.brush_crayon, 4.0F, true);
        list.add(brush);
        brush = new KDBrushModel(R.drawable.kd_glow, R.drawable.kd_brush_glow, false, BrushType.OTHER, R.drawable.paint_brush_edited, 0.0F, false);
        list.add(brush);
        // The first non-OTHER type, at index 4; inserting or moving an add before it shifts this
        // and every later index.
        brush = new KDBrushModel(R.drawable.kd_fill, R.drawable.kd_brush_fill, false, BrushType.FLOOD_FILL, 0, 0.0F, false);
        list.add(brush);
        brush = new KDBrushModel(R.drawable.kd_paint, R.drawable.kd_brush_paint, false, BrushType.OTHER, R.drawable.paint_course_watercolor_brush, 4.0F, true);
        list.add(brush);
        brush = new KDBrushModel(R.drawable.kd_stamp, R.drawable.kd_brush_stamp, false, BrushType.STAMP, 0, 0.0F, false);
        list.add(brush);
        brush = new KDBrushModel(R.drawable.kd_glitter, R.drawable.kd_brush_glitter, false, BrushType.GLITTER, 0, 0.0F, false);
        list.add(brush);
        brush = new KDBrushModel(R.drawable.kd_pattern, R.drawable.kd_brush_pattern, false, BrushType.PATTERN, 0, 0.0F, false);
        list.add(brush);
        // The third argument is false for all nine entries.
        return list;
    }

    /**
     * Builds 32 KDPatternBrushModel entries from glitter_textue_1 to glitter_textue_32. Only the
     * first passes true in the second slot, and every entry passes false in the third.
     */
    public static final ArrayList<KDPatternBrushModel> setupGlitterList() {
        ArrayList<KDPatternBrushModel> list = new ArrayList<>();
        // The only entry with true in the second slot; adding an entry before it would move that
        // entry off index 0.
        KDPatternBrushModel pattern = new KDPatternBrushModel(R.drawable.glitter_textue_1, true, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_2, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_3, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_4, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_5, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_6, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_7, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_8, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_9, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_10, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_11, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_12, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_13, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_14, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_15, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_16, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_17, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_18, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_19, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_20, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_21, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_22, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_23, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_24, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_25, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_26, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_27, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_28, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_29, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_30, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_31, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.glitter_textue_32, false, false);
        list.add(pattern);
        // Indices 0 to 31 match drawable numbers 1 to 32.
        return list;
    }

    /**
     * Builds eight LanguageModel entries: a display name, a code and a flag. Codes after the first
     * are two-letter ISO 639-1 codes; the first uses "default" instead, and only it passes true.
     */
    public static final ArrayList<LanguageModel> setupLanguageList() {
        ArrayList<LanguageModel> list = new ArrayList<>();
        // "default" differs in kind from the other codes, which are all ISO 639-1 language codes.
        LanguageModel language = new LanguageModel("English", "default", true);
        list.add(language);
        // Display names pair an English name with the language's own name in its own script. These
        // non-ASCII literals stay correct only when the source is compiled with the encoding it
        // was saved in.
        language = new LanguageModel("Arabic (عربي)", "ar", false);
        list.add(language);
        language = new LanguageModel("French (Français)", "fr", false);
        list.add(language);
        language = new LanguageModel("German (Deutsch)", "de", false);
        list.add(language);
        language = new LanguageModel("Hindi (हिंदी)", "hi", false);
        list.add(language);
        language = new LanguageModel("Portuguese (Português)", "pt", false);
        list.add(language);
        language = new LanguageModel("Russian (Русский)", "ru", false);
        list.add(language);
        language = new LanguageModel("Spanish (Español)", "es", false);
        list.add(language);
        return list;
    }

    /**
     * Builds 53 BrushModel rows. Six rows pass 1 as the first argument and each is followed by its
     * run of rows passing 2, 47 in all; only the order of the adds keeps each run after its row
     * with 1. After the name come two drawables, three booleans, two floats and a final boolean.
     */
    public static final ArrayList<BrushModel> setUpBrushList(Context context) {
        ArrayList<BrushModel> list = new ArrayList<>();
        if (!list.isEmpty()) {
            return list;
        } else {
            // This row with 1 passes 0 for both drawables, as do painting, shape and misc; design
            // and glow instead pass grid_thumb and grid.
            list.add(new BrushModel(1, context.getString(R.string.txt_sketching), 0, 0, false, false, false, 0.0F, 1.0F, false));
            // Like most rows, the pen passes 0.0 and 1.0 for the two floats and false last.
            BrushModel brush = new BrushModel(2, context.getString(R.string.pen), R.drawable.pen_thumbnail, R.drawable.ic_baseline, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // The pencil lowers the second float to 0.5 but keeps false in the last slot.
            brush = new BrushModel(2, context.getString(R.string.pencil), R.drawable.pencil_preview_60, R.drawable.pencil_thumb_60, false, false, false, 0.0F, 0.5F, false);
            list.add(brush);
            // From here to the 10B pencil the second float lies between 0.1 and 0.2 and the final
            // flag is true. Across the list that flag is true only where this float is below 0.5:
            // these five rows and the three 0.05 pen rows below.
            brush = new BrushModel(2, context.getString(R.string._2hb_pencil), R.drawable.ic_2b_preview, R.drawable.ic_2b, false, false, false, 0.0F, 0.1F, true);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string._4hb_pencil), R.drawable.ic_4b_preview, R.drawable.ic_4b, false, false, false, 0.0F, 0.12F, true);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string._6hb_pencil), R.drawable.ic_6b_preview, R.drawable.ic_6b, false, false, false, 0.0F, 0.1F, true);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string._8hb_pencil), R.drawable.ic_8b_preview, R.drawable.ic_8b, false, false, false, 0.0F, 0.15F, true);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string._10hb_pencil), R.drawable.ic_10b_preview, R.drawable.ic_10b, false, false, false, 0.0F, 0.2F, true);
            list.add(brush);
            // Reuses iv_oval_2, the same drawable the fountain entry of setupKDBrushList passes in
            // its fifth slot.
            brush = new BrushModel(2, context.getString(R.string.fountain_pen), R.drawable.sk_fountain_pen_2, R.drawable.iv_oval_2, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // Calligraphy, texture and G-pen all pass 0.05 and true.
            brush = new BrushModel(2, context.getString(R.string.calligraphy_pen), R.drawable.ic_calligraphy_preview, R.drawable.iv_oval_calligraphy, false, false, false, 0.0F, 0.05F, true);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.texture_pen), R.drawable.ic_texture_preview, R.drawable.iv_oval_texture, false, false, false, 0.0F, 0.05F, true);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.g_pen), R.drawable.ic_gpen_preview, R.drawable.gpen, false, false, false, 0.0F, 0.05F, true);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.chalk), R.drawable.sk_chalk_3, R.drawable.sk_chalk_brash, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.hard_pencil), R.drawable.sk_hard_pencil_4, R.drawable.sk_hard_pencil_brash, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.tatto_ink), R.drawable.sk_tattoo_ink_5, R.drawable.sk_tattoo_ink_brash, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // First row with a nonzero first float (4.0); the values used for it in this list are
            // 0, 4, 8, 12, 15, 25 and 35.
            brush = new BrushModel(2, context.getString(R.string.brush), R.drawable.sk_hb_6, R.drawable.sk_hb_brash, false, false, false, 4.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.primary_pencil), R.drawable.sk_primary_pencil_7, R.drawable.sk_ball_point_pen_brash, false, false, false, 4.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.marker), R.drawable.sk_marker_8, R.drawable.sk_marker_brash, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // Second row with 1; the seven rows after it, up to the medium brush, pass 2.
            brush = new BrushModel(1, context.getString(R.string.painting), 0, 0, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.air_brush), R.drawable.paint_atom, R.drawable.brush_air01, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // Uses paint_course_watercolor_brush, the same drawable the paint entry of
            // setupKDBrushList passes.
            brush = new BrushModel(2, context.getString(R.string.water_color_brush), R.drawable.paint_course_watercolor, R.drawable.paint_course_watercolor_brush, false, false, false, 4.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.synthetic_brush), R.drawable.paint_brush_4, R.drawable.paint_synthetic_web_brush, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.synthetic_flat_brush), R.drawable.paint_brush_5, R.drawable.paint_synthetic_flat_brush, false, false, false, 4.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.soft_brush), R.drawable.paint_soft_brush_2, R.drawable.paint_soft_brush, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.squire_brush), R.drawable.paint_squirre_7, R.drawable.paint_brush, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.medium_brush), R.drawable.paint_brush_8, R.drawable.paint_medium_brush, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // Third row with 1, carrying grid drawables. Of its eight following rows, seven use
            // 35.0 for the first float and the thorny row uses 25.0.
            brush = new BrushModel(1, context.getString(R.string.design), R.drawable.grid_thumb, R.drawable.grid, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.cross_pattern), R.drawable.design_accros, R.drawable.design_cross_pattern, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.star_pattern), R.drawable.design_star_pattern, R.drawable.design_star_pattern_b, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.grid_pattern), R.drawable.design_mesh, R.drawable.design_grid_pattern, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.dot_pattern), R.drawable.design_markpt, R.drawable.design_dot_pattern, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.charcol_pattern), R.drawable.design_carbon, R.drawable.design_charcoal_b, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.thorny_pattern), R.drawable.design_though, R.drawable.design_thorny, false, false, false, 25.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.scratches_pattern), R.drawable.design_scurf, R.drawable.design_scratches_b, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.fabric_pattern), R.drawable.design_fabric, R.drawable.design_fibre_b, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            // Fourth row with 1; its five rows use 0, 15, 25, 25 and 35 for the first float.
            brush = new BrushModel(1, context.getString(R.string.shape), 0, 0, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.feather), R.drawable.shape_deli, R.drawable.shape_fatherly, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.sparkle), R.drawable.shape_twink, R.drawable.shape_sparkle, false, false, false, 15.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.txt_abstract), R.drawable.shape_brif, R.drawable.shape_abstract, false, false, false, 25.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.splatter), R.drawable.shape_sprinkle, R.drawable.shape_splatter, false, false, false, 25.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.circle), R.drawable.shape_loop, R.drawable.shape_circle, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            // Fifth row with 1; of its six rows, hair and grainy use 8.0, conceptual 35.0 and the
            // rest 0.
            brush = new BrushModel(1, context.getString(R.string.misc), 0, 0, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.conceptual), R.drawable.misc_psychical, R.drawable.misc_conceptual, false, false, false, 35.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.blending), R.drawable.misc_int, R.drawable.misc_blending, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.glaze), R.drawable.misc_shine, R.drawable.misc_glaze, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.hair), R.drawable.misc_shaggy, R.drawable.misc_hair, false, false, false, 8.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.grainy), R.drawable.misc_gritty, R.drawable.misc_grainy, false, false, false, 8.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.dream_brush), R.drawable.misc_fantasy, R.drawable.misc_dream_brush, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // Last row with 1, again with grid drawables; four glow rows follow and end the list.
            brush = new BrushModel(1, context.getString(R.string.glow), R.drawable.grid_thumb, R.drawable.grid, false, false, false, 0.0F, 1.0F, false);
            list.add(brush);
            // The second boolean is true only here and in the neon row.
            brush = new BrushModel(2, context.getString(R.string.glow_brush), R.drawable.glow_primary, R.drawable.glow_brush, false, true, false, 12.0F, 1.0F, false);
            list.add(brush);
            // The only row with the third boolean true; it and the glow brush row are the only
            // ones using 12.0.
            brush = new BrushModel(2, context.getString(R.string.glow_neon), R.drawable.glow_neon, R.drawable.glow_neon_, false, true, true, 12.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.glow_wispy), R.drawable.glow_spark, R.drawable.glow_wispy, false, false, false, 4.0F, 1.0F, false);
            list.add(brush);
            brush = new BrushModel(2, context.getString(R.string.glow_cross), R.drawable.glow_flash, R.drawable.glow_cross, false, false, false, 4.0F, 1.0F, false);
            list.add(brush);
            // 53 rows in total; the fifth constructor argument is false in every row.
            return list;
        }
    }

    /**
     * Builds nine KDPatternBrushModel entries from stamp_texture_1 to stamp_texture_9. They use
     * the same flag layout as the glitter and pattern lists: true in the second slot only on the
     * first entry, false in the third slot for all.
     */
    public static final ArrayList<KDPatternBrushModel> setupStampList() {
        ArrayList<KDPatternBrushModel> list = new ArrayList<>();
        KDPatternBrushModel stamp = new KDPatternBrushModel(R.drawable.stamp_texture_1, true, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_2, false, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_3, false, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_4, false, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_5, false, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_6, false, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_7, false, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_8, false, false);
        list.add(stamp);
        stamp = new KDPatternBrushModel(R.drawable.stamp_texture_9, false, false);
        list.add(stamp);
        // Indices 0 to 8 match drawable numbers 1 to 9.
        return list;
    }

    /**
     * Builds the sticker categories by name only. The second argument is an empty array for every category.
     * The Context parameter is not read here, so the names are not localized.
     */
    public static final ArrayList<StickerModel> setupStickerList(Context context) {
        // Fourteen categories are added in alphabetical order of their English names, and that
        // order fixes each category's index.
        ArrayList<StickerModel> list = new ArrayList<>();
        // Each category gets its own new zero-length array, so no two entries share an array
        // instance.
        StickerModel sticker = new StickerModel("Animal", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Birthday", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Camera", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Catchwords", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Christmas", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Emoji", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Fall", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Flower", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Food", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Friends", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Love", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Messages", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("School", new String[0]);
        list.add(sticker);
        sticker = new StickerModel("Vehicles", new String[0]);
        list.add(sticker);
        return list;
    }

    /**
     * Builds 32 KDPatternBrushModel entries from pattern_texture_1 to pattern_texture_32, with
     * true in the second slot only on the first and false in the third slot throughout.
     */
    public static final ArrayList<KDPatternBrushModel> setupPatternList() {
        ArrayList<KDPatternBrushModel> list = new ArrayList<>();
        // The only entry with true in the second slot; index 0 holds it as long as nothing is
        // added before.
        KDPatternBrushModel pattern = new KDPatternBrushModel(R.drawable.pattern_texture_1, true, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_2, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_3, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_4, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_5, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_6, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_7, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_8, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_9, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_10, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_11, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_12, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_13, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_14, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_15, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_16, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_17, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_18, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_19, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_20, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_21, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_22, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_23, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_24, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_25, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_26, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_27, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_28, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_29, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_30, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_31, false, false);
        list.add(pattern);
        pattern = new KDPatternBrushModel(R.drawable.pattern_texture_32, false, false);
        list.add(pattern);
        // Indices 0 to 31 match drawable numbers 1 to 32.
        return list;
    }

    /**
     * Builds five BackgroundImageList entries, each with a literal name, a thumbnail drawable, a
     * full drawable and a flag. The names are plain strings, not resources, so they are not
     * localized.
     */
    public static final ArrayList<BackgroundImageList> setupBackgroundList() {
        ArrayList<BackgroundImageList> list = new ArrayList<>();
        // The grid drawables here also appear in the design and glow rows of setUpBrushList.
        BackgroundImageList background = new BackgroundImageList("grid", R.drawable.grid_thumb, R.drawable.grid, false);
        list.add(background);
        background = new BackgroundImageList("doted", R.drawable.doted_thumb, R.drawable.doted, false);
        list.add(background);
        background = new BackgroundImageList("line", R.drawable.line_thumb, R.drawable.line, false);
        list.add(background);
        background = new BackgroundImageList("line vertical", R.drawable.line_thumb_v, R.drawable.line_v, false);
        list.add(background);
        // "none" is the only entry passing true and sits last at index 4, unlike the texture
        // lists, whose flagged entry comes first.
        background = new BackgroundImageList("none", R.drawable.none_thumb, R.drawable.none, true);
        list.add(background);
        return list;
    }
}
