/*
 * Static helpers and string constants, with no instance state. The constants are private and are
 * read only through getters named after them. The helpers cover a 200 ms vertical slide with an
 * end callback, total device RAM in GiB, dp-to-pixel conversion, cropping a bitmap to its
 * non-transparent content, checking whether an image view shows a bitmap, and a one-second click
 * debounce. The only mutable shared state is lastClickTime, which only preventDoubleClick reads
 * and writes, so every caller in the process shares one debounce window.
 */
package com.taldetec;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import coil.drawable.CrossfadeDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantKt {
    /**
     * Elapsed-realtime milliseconds of the last accepted click. Zero means none yet, so the first
     * call passes once more than a second has passed since boot. It is read and written without
     * synchronization.
     */
    private static long lastClickTime = 0L;
    /**
     * Each locale group has eight members, ar, de, en, es, fr, hi, pt and ru. Members differ only
     * in that trailing suffix, which also ends each string value.
     */
    private static final String dialog_new_feature_intro_text_ar = "dialog_new_feature_intro_text_ar";
    private static final String dialog_new_feature_intro_text_de = "dialog_new_feature_intro_text_de";
    private static final String dialog_new_feature_intro_text_en = "dialog_new_feature_intro_text_en";
    private static final String dialog_new_feature_intro_text_es = "dialog_new_feature_intro_text_es";
    private static final String dialog_new_feature_intro_text_fr = "dialog_new_feature_intro_text_fr";
    private static final String dialog_new_feature_intro_text_hi = "dialog_new_feature_intro_text_hi";
    private static final String dialog_new_feature_intro_text_pt = "dialog_new_feature_intro_text_pt";
    private static final String dialog_new_feature_intro_text_ru = "dialog_new_feature_intro_text_ru";
    private static final String home_options_name_ar = "home_options_name_ar";
    private static final String home_options_name_de = "home_options_name_de";
    private static final String home_options_name_en = "home_options_name_en";
    private static final String home_options_name_es = "home_options_name_es";
    private static final String home_options_name_fr = "home_options_name_fr";
    private static final String home_options_name_hi = "home_options_name_hi";
    private static final String home_options_name_pt = "home_options_name_pt";
    private static final String home_options_name_ru = "home_options_name_ru";
    /**
     * The KEY_ strings that are not declared final are plain statics. Nothing in this class
     * reassigns them, and their getters return whatever the field holds when called.
     */
    private static String KEY_CANVAS_SIZE = "canvasSize";
    private static String KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED = "IS_DOODLE_VIDEO_INSTRUCTION_PLAYED";
    private static String KEY_IS_NOTIFY_COLOURING = "isNotifyColouring";
    private static String KEY_IS_NOTIFY_MANDALA = "isNotifyMandala";
    private static String KEY_IS_SHOWCASE_DISPLAYED_PD = "IS_SHOWCASE_DISPLAYED_PD";
    /**
     * Its value has no _SD suffix, unlike the _PD key above it. If saved data is keyed by these
     * strings, editing the value would stop earlier entries from being found.
     */
    private static String KEY_IS_SHOWCASE_DISPLAYED_SD = "IS_SHOWCASE_DISPLAYED";
    private static String KEY_IS_USER_RATED_OR_NOT = "KEY_IS_USER_RATED_OR_NOT";
    private static String KEY_ITEM_ID = "itemID";
    /**
     * The kids category list keys are final and carry a locale suffix like the other groups;
     * KEY_KIDS_IMAGE_LIST below has no locale variant.
     */
    private static final String KEY_KIDS_CATEGORY_LIST_AR = "kids_category_list_ar";
    private static final String KEY_KIDS_CATEGORY_LIST_DE = "kids_category_list_de";
    private static final String KEY_KIDS_CATEGORY_LIST_EN = "kids_category_list_en";
    private static final String KEY_KIDS_CATEGORY_LIST_ES = "kids_category_list_es";
    private static final String KEY_KIDS_CATEGORY_LIST_FR = "kids_category_list_fr";
    private static final String KEY_KIDS_CATEGORY_LIST_HI = "kids_category_list_hi";
    private static final String KEY_KIDS_CATEGORY_LIST_PT = "kids_category_list_pt";
    private static final String KEY_KIDS_CATEGORY_LIST_RU = "kids_category_list_ru";
    private static final String KEY_KIDS_IMAGE_LIST = "kidsImageList";
    private static String KEY_PAST_DRAWING_PATH = "pastDrawingPath";
    private static String KEY_PREF_IS_USING_SD_MIGRATED_DB = "usingSDMigratedDB";
    private static String KEY_PREF_SNACK_DD = "Snack_for_DD";
    private static String KEY_PREF_SNACK_KD = "Snack_for_KD";
    private static String KEY_PREF_SNACK_PD = "Snack_for_PD";
    private static String KEY_PREF_SNACK_SD = "Snack_for_SD";
    private static String KEY_PREF_VERSION = "Version";
    private static String KEY_PREF_VERSION_DD = "Version_for_DD";
    private static String KEY_PREF_VERSION_KD = "Version_for_KD";
    private static String KEY_PREF_VERSION_PD = "Version_for_PD";
    private static String KEY_PREF_VERSION_SD = "Version_for_SD";
    private static String KEY_PREVIOUS_SELECTED_COLOR = "prevSelectedColor";
    private static String KEY_Selected_Language = "KEY_Selected_Language";
    private static final String key_whats_new_ar = "whats_new_ar";
    private static final String key_whats_new_de = "whats_new_de";
    private static final String key_whats_new_en = "whats_new_en";
    private static final String key_whats_new_es = "whats_new_es";
    private static final String key_whats_new_fr = "whats_new_fr";
    private static final String key_whats_new_hi = "whats_new_hi";
    private static final String key_whats_new_pt = "whats_new_pt";
    private static final String key_whats_new_ru = "whats_new_ru";
    private static final String txt_upcoming_notification_ar = "txt_upcoming_notification_ar";
    private static final String txt_upcoming_notification_de = "txt_upcoming_notification_de";
    private static final String txt_upcoming_notification_en = "txt_upcoming_notification_en";
    private static final String txt_upcoming_notification_es = "txt_upcoming_notification_es";
    private static final String txt_upcoming_notification_fr = "txt_upcoming_notification_fr";
    private static final String txt_upcoming_notification_hi = "txt_upcoming_notification_hi";
    private static final String txt_upcoming_notification_pt = "txt_upcoming_notification_pt";
    private static final String txt_upcoming_notification_ru = "txt_upcoming_notification_ru";

    /**
     * Despite the name, it animates translationY rather than a layout margin. The view's layout
     * slot and its neighbours stay put, and only where the view is drawn shifts.
     */
    public static final void applyBottomMarginWithAnimation(View view, boolean defaultMargin, Function0<Unit> onAnimationEnd) {
        ObjectAnimator objectAnimator;
        // false returns the view to its rest offset of 0, and true lifts it to -30. That is a raw
        // pixel value not passed through getToPx, so at density 3 it is only a 10 dp lift.
        if (!defaultMargin) {
            objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -30);
        }
        // With auto-cancel, a later ObjectAnimator on the same view and property cancels this one,
        // so quick repeated calls do not fight over translationY.
        objectAnimator.setAutoCancel(true);
        ObjectAnimator objectAnimator2 = objectAnimator;
        objectAnimator2.setDuration(200);
        objectAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The callback is invoked without a null check, so callers must pass a non-null
                // function.
                onAnimationEnd.invoke();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        objectAnimator2.start();
    }

    /**
     * Returns total physical memory as ActivityManager reports it, in GiB (bytes divided by 2^30).
     * For example, 4,294,967,296 bytes gives 4.0 and 3,000,000,000 gives about 2.79.
     */
    public static final float getRamSize(Activity activity) {
        Object systemService = activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The cast has no null check, so the activity must supply an ActivityManager for this
        // service name.
        ActivityManager activityManager = (ActivityManager) systemService;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        float ramSize = (float) memoryInfo.totalMem;
        // The division runs in double because the divisor is a double literal, and the result is
        // narrowed back to float.
        return (float) (ramSize / 1073741824.0d);
    }

    public static final float getToPx(Number number) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the number is taken as dp and scaled by
        // display density: 16 at density 2.75 gives 44.0. Reading Resources.getSystem() needs no
        // Context and uses system-level display metrics.
        return TypedValue.applyDimension(1, number.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Crops img to the smallest rectangle holding every pixel that is not exactly
     * Color.TRANSPARENT (0). A pixel with zero alpha but non-zero colour bits therefore counts as
     * content. A null image gives null, and passing false for isImageNeedToCrop returns the same
     * instance untouched.
     */
    public static final Bitmap getTransparentSignatureBitmap(Bitmap img, boolean isImageNeedToCrop) {
        if (img == null) {
            return null;
        }
        if (!isImageNeedToCrop) {
            return img;
        }

        int height = img.getHeight();
        int width = img.getWidth();
        // Start values for the four bounds. Once a content column is found, each later scan is
        // sure to find content, so none of these extremes reaches createBitmap. The first content
        // column has a pixel at or below topPixel, inside the right scan, and the pixel on row
        // topPixel lies between leftPixel and rightPixel.
        int topPixel = Integer.MAX_VALUE;
        int leftPixel = Integer.MAX_VALUE;
        int rightPixel = Integer.MIN_VALUE;
        int bottomPixel = Integer.MIN_VALUE;
        boolean pixelFound = false;
        // Search left
        outer1: for (int i = 0; i < width; i++) {
            boolean isNotTransparent = false;
            for (int j = 0; j < height; j++) {
                // Columns are scanned left to right, each from top to bottom, and the first column
                // holding any content sets leftPixel. On a mostly empty bitmap this reads nearly
                // every pixel through getPixel.
                if (img.getPixel(i, j) != Color.TRANSPARENT) {
                    isNotTransparent = true;
                    break;
                }
            }
            if (isNotTransparent) {
                leftPixel = i;
                pixelFound = true;
                break outer1;
            }
        }
        if (!pixelFound) {
            // The caller gets the same result here as when cropping is turned off, so the return
            // value cannot show whether a crop happened.
            return img; // fully transparent, nothing to crop
        }

        // Search top
        outer2: for (int i = 0; i < height; i++) {
            boolean isNotTransparent = false;
            // Columns left of leftPixel are already known to be empty, so each row is checked only
            // from leftPixel to the right edge.
            for (int j = leftPixel; j < width; j++) {
                if (img.getPixel(j, i) != Color.TRANSPARENT) {
                    isNotTransparent = true;
                    break;
                }
            }
            if (isNotTransparent) {
                topPixel = i;
                break outer2;
            }
        }

        // Search right
        pixelFound = false;
        // Scans columns from the right edge back toward leftPixel, looking only at rows from
        // topPixel down, since the rows above it are empty.
        for (int i = width - 1; i >= leftPixel; i--) {
            for (int j = topPixel; j < height; j++) {
                if (img.getPixel(i, j) != Color.TRANSPARENT) {
                    rightPixel = i;
                    pixelFound = true;
                    break;
                }
            }
            if (pixelFound) {
                break;
            }
        }

        // Search bottom
        pixelFound = false;
        for (int i = height - 1; i >= topPixel; i--) {
            // Only the columns between the found left and right bounds, inclusive, can hold
            // content, so the search for the last content row is limited to them.
            for (int j = leftPixel; j <= rightPixel; j++) {
                if (img.getPixel(j, i) != Color.TRANSPARENT) {
                    bottomPixel = i;
                    pixelFound = true;
                    break;
                }
            }
            if (pixelFound) {
                break;
            }
        }

        // Bounds are inclusive, hence the +1 on each size. For example, a 5×4 image with content
        // only at (1,1) and (3,2) gives left 1, top 1, right 3 and bottom 2, which yields a 3×2
        // crop starting at (1,1).
        return Bitmap.createBitmap(img, leftPixel, topPixel, rightPixel - leftPixel + 1, bottomPixel - topPixel + 1);
    }

    /**
     * Reports true for anything except a BitmapDrawable holding a bitmap, or a crossfade (Coil
     * leaves one after a fresh load) that ends in one. Vector or colour drawables therefore count
     * as empty, and so does any exception while reading.
     */
    public static final boolean hasNullOrEmptyDrawable(AppCompatImageView view ) {
        try {
            // A null view throws here and is caught below, so it also reports true.
            Drawable d = view.getDrawable();
            // Only one crossfade layer is unwrapped. If its end drawable is null or another
            // crossfade, the instanceof test below fails and the result is true.
            if (d instanceof CrossfadeDrawable) d = ((CrossfadeDrawable) d).getEnd();
            BitmapDrawable b = d instanceof BitmapDrawable ? (BitmapDrawable) d : null;
            if (b != null && b.getBitmap() != null) {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * Returns true to let a click proceed and records its time; any call within 1000 ms of the
     * last accepted one returns false. With a click accepted at 5,000 ms, a call at 5,800 is
     * refused and one at 6,000 is still refused, because the test is strictly greater. A call at
     * 6,001 passes.
     */
    public static final boolean preventDoubleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            // Only accepted clicks move the timestamp, so a stream of refused taps does not
            // stretch the blocked window.
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
        return false;
    }

    // Getters
    public static final String getDialog_new_feature_intro_text_ar() {
        return dialog_new_feature_intro_text_ar;
    }

    public static final String getDialog_new_feature_intro_text_de() {
        return dialog_new_feature_intro_text_de;
    }

    public static final String getDialog_new_feature_intro_text_en() {
        return dialog_new_feature_intro_text_en;
    }

    public static final String getDialog_new_feature_intro_text_es() {
        return dialog_new_feature_intro_text_es;
    }

    public static final String getDialog_new_feature_intro_text_fr() {
        return dialog_new_feature_intro_text_fr;
    }

    public static final String getDialog_new_feature_intro_text_hi() {
        return dialog_new_feature_intro_text_hi;
    }

    public static final String getDialog_new_feature_intro_text_pt() {
        return dialog_new_feature_intro_text_pt;
    }

    public static final String getDialog_new_feature_intro_text_ru() {
        return dialog_new_feature_intro_text_ru;
    }

    public static final String getHome_options_name_ar() {
        return home_options_name_ar;
    }

    public static final String getHome_options_name_de() {
        return home_options_name_de;
    }

    public static final String getHome_options_name_en() {
        return home_options_name_en;
    }

    public static final String getHome_options_name_es() {
        return home_options_name_es;
    }

    public static final String getHome_options_name_fr() {
        return home_options_name_fr;
    }

    public static final String getHome_options_name_hi() {
        return home_options_name_hi;
    }

    public static final String getHome_options_name_pt() {
        return home_options_name_pt;
    }

    public static final String getHome_options_name_ru() {
        return home_options_name_ru;
    }

    /**
     * From here the getters read the non-final KEY_ fields, so each returns the value the field
     * holds at the moment of the call.
     */
    public static final String getKEY_CANVAS_SIZE() {
        return KEY_CANVAS_SIZE;
    }

    public static final String getKEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED() {
        return KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED;
    }

    public static final String getKEY_IS_NOTIFY_COLOURING() {
        return KEY_IS_NOTIFY_COLOURING;
    }

    public static final String getKEY_IS_NOTIFY_MANDALA() {
        return KEY_IS_NOTIFY_MANDALA;
    }

    public static final String getKEY_IS_SHOWCASE_DISPLAYED_PD() {
        return KEY_IS_SHOWCASE_DISPLAYED_PD;
    }

    public static final String getKEY_IS_SHOWCASE_DISPLAYED_SD() {
        return KEY_IS_SHOWCASE_DISPLAYED_SD;
    }

    public static final String getKEY_IS_USER_RATED_OR_NOT() {
        return KEY_IS_USER_RATED_OR_NOT;
    }

    public static final String getKEY_ITEM_ID() {
        return KEY_ITEM_ID;
    }

    /**
     * Eight locale getters follow. No lookup by language code exists here, so a caller must map a
     * code to the matching getter itself.
     */
    public static final String getKEY_KIDS_CATEGORY_LIST_AR() {
        return KEY_KIDS_CATEGORY_LIST_AR;
    }

    public static final String getKEY_KIDS_CATEGORY_LIST_DE() {
        return KEY_KIDS_CATEGORY_LIST_DE;
    }

    public static final String getKEY_KIDS_CATEGORY_LIST_EN() {
        return KEY_KIDS_CATEGORY_LIST_EN;
    }

    public static final String getKEY_KIDS_CATEGORY_LIST_ES() {
        return KEY_KIDS_CATEGORY_LIST_ES;
    }

    public static final String getKEY_KIDS_CATEGORY_LIST_FR() {
        return KEY_KIDS_CATEGORY_LIST_FR;
    }

    public static final String getKEY_KIDS_CATEGORY_LIST_HI() {
        return KEY_KIDS_CATEGORY_LIST_HI;
    }

    public static final String getKEY_KIDS_CATEGORY_LIST_PT() {
        return KEY_KIDS_CATEGORY_LIST_PT;
    }

    public static final String getKEY_KIDS_CATEGORY_LIST_RU() {
        return KEY_KIDS_CATEGORY_LIST_RU;
    }

    public static final String getKEY_KIDS_IMAGE_LIST() {
        return KEY_KIDS_IMAGE_LIST;
    }

    public static final String getKEY_PAST_DRAWING_PATH() {
        return KEY_PAST_DRAWING_PATH;
    }

    public static final String getKEY_PREF_IS_USING_SD_MIGRATED_DB() {
        return KEY_PREF_IS_USING_SD_MIGRATED_DB;
    }

    public static final String getKEY_PREF_SNACK_DD() {
        return KEY_PREF_SNACK_DD;
    }

    public static final String getKEY_PREF_SNACK_KD() {
        return KEY_PREF_SNACK_KD;
    }

    public static final String getKEY_PREF_SNACK_PD() {
        return KEY_PREF_SNACK_PD;
    }

    public static final String getKEY_PREF_SNACK_SD() {
        return KEY_PREF_SNACK_SD;
    }

    /**
     * KEY_PREF_VERSION is the only version key without a suffix; the DD, KD, PD and SD variants
     * that follow extend its string with _for_ and the suffix.
     */
    public static final String getKEY_PREF_VERSION() {
        return KEY_PREF_VERSION;
    }

    public static final String getKEY_PREF_VERSION_DD() {
        return KEY_PREF_VERSION_DD;
    }

    public static final String getKEY_PREF_VERSION_KD() {
        return KEY_PREF_VERSION_KD;
    }

    public static final String getKEY_PREF_VERSION_PD() {
        return KEY_PREF_VERSION_PD;
    }

    public static final String getKEY_PREF_VERSION_SD() {
        return KEY_PREF_VERSION_SD;
    }

    public static final String getKEY_PREVIOUS_SELECTED_COLOR() {
        return KEY_PREVIOUS_SELECTED_COLOR;
    }

    /**
     * Its value is the same as the field name, mixed case included.
     */
    public static final String getKEY_Selected_Language() {
        return KEY_Selected_Language;
    }

    /**
     * The whats_new strings drop the key_ prefix that the field names carry, so the value is
     * whats_new plus the locale suffix.
     */
    public static final String getKey_whats_new_ar() {
        return key_whats_new_ar;
    }

    public static final String getKey_whats_new_de() {
        return key_whats_new_de;
    }

    public static final String getKey_whats_new_en() {
        return key_whats_new_en;
    }

    public static final String getKey_whats_new_es() {
        return key_whats_new_es;
    }

    public static final String getKey_whats_new_fr() {
        return key_whats_new_fr;
    }

    public static final String getKey_whats_new_hi() {
        return key_whats_new_hi;
    }

    public static final String getKey_whats_new_pt() {
        return key_whats_new_pt;
    }

    public static final String getKey_whats_new_ru() {
        return key_whats_new_ru;
    }

    public static final String getTxt_upcoming_notification_ar() {
        return txt_upcoming_notification_ar;
    }

    public static final String getTxt_upcoming_notification_de() {
        return txt_upcoming_notification_de;
    }

    public static final String getTxt_upcoming_notification_en() {
        return txt_upcoming_notification_en;
    }

    public static final String getTxt_upcoming_notification_es() {
        return txt_upcoming_notification_es;
    }

    public static final String getTxt_upcoming_notification_fr() {
        return txt_upcoming_notification_fr;
    }

    public static final String getTxt_upcoming_notification_hi() {
        return txt_upcoming_notification_hi;
    }

    public static final String getTxt_upcoming_notification_pt() {
        return txt_upcoming_notification_pt;
    }

    /**
     * Every locale group ends with the ru variant, so adding a locale means a new field and getter
     * in each of the five groups.
     */
    public static final String getTxt_upcoming_notification_ru() {
        return txt_upcoming_notification_ru;
    }
}
