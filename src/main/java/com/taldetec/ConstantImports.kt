/*
 * Re-exports constants and helpers that live as static members of the Java classes ConstantKt and
 * ArraylistConstKt, so Kotlin code can use them as plain top-level names. Every property is a
 * getter that calls the matching static getter on each read, and every function forwards its
 * arguments unchanged and returns whatever the Java side returns. The JvmName annotation names the
 * generated class ConstantImports, so Java sees these as ConstantImports.getKEY_ITEM_ID() and so
 * on.
 */
@file:JvmName("ConstantImports")

package com.taldetec

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/*
 * Kotlin callers import the keys and helpers of ConstantKt / ArraylistConstKt (Java classes) as
 * top-level names: these declarations hand them on.
 */
val KEY_CANVAS_SIZE: String get() = ConstantKt.getKEY_CANVAS_SIZE()
/**
 * Each key is a custom getter with no backing field, so nothing is held here: reading a key twice
 * makes two calls into ConstantKt.
 */
val KEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED: String get() = ConstantKt.getKEY_IS_DOODLE_VIDEO_INSTRUCTION_PLAYED()
val KEY_IS_NOTIFY_COLOURING: String get() = ConstantKt.getKEY_IS_NOTIFY_COLOURING()
val KEY_IS_NOTIFY_MANDALA: String get() = ConstantKt.getKEY_IS_NOTIFY_MANDALA()
val KEY_IS_SHOWCASE_DISPLAYED_PD: String get() = ConstantKt.getKEY_IS_SHOWCASE_DISPLAYED_PD()
val KEY_IS_SHOWCASE_DISPLAYED_SD: String get() = ConstantKt.getKEY_IS_SHOWCASE_DISPLAYED_SD()
val KEY_IS_USER_RATED_OR_NOT: String get() = ConstantKt.getKEY_IS_USER_RATED_OR_NOT()
val KEY_ITEM_ID: String get() = ConstantKt.getKEY_ITEM_ID()
val KEY_KIDS_IMAGE_LIST: String get() = ConstantKt.getKEY_KIDS_IMAGE_LIST()
val KEY_PAST_DRAWING_PATH: String get() = ConstantKt.getKEY_PAST_DRAWING_PATH()
val KEY_PREF_IS_USING_SD_MIGRATED_DB: String get() = ConstantKt.getKEY_PREF_IS_USING_SD_MIGRATED_DB()
val KEY_PREF_VERSION: String get() = ConstantKt.getKEY_PREF_VERSION()
val KEY_PREF_VERSION_DD: String get() = ConstantKt.getKEY_PREF_VERSION_DD()
val KEY_PREF_VERSION_KD: String get() = ConstantKt.getKEY_PREF_VERSION_KD()
val KEY_PREF_VERSION_PD: String get() = ConstantKt.getKEY_PREF_VERSION_PD()
val KEY_PREF_VERSION_SD: String get() = ConstantKt.getKEY_PREF_VERSION_SD()
val KEY_PREVIOUS_SELECTED_COLOR: String get() = ConstantKt.getKEY_PREVIOUS_SELECTED_COLOR()
val KEY_Selected_Language: String get() = ConstantKt.getKEY_Selected_Language()
/**
 * The intro keys here and the what's new keys below come one per language, told apart only by the
 * suffix (ar, de, en, es, fr, hi, pt, ru).
 */
val dialog_new_feature_intro_text_ar: String get() = ConstantKt.getDialog_new_feature_intro_text_ar()
val dialog_new_feature_intro_text_de: String get() = ConstantKt.getDialog_new_feature_intro_text_de()
val dialog_new_feature_intro_text_en: String get() = ConstantKt.getDialog_new_feature_intro_text_en()
val dialog_new_feature_intro_text_es: String get() = ConstantKt.getDialog_new_feature_intro_text_es()
val dialog_new_feature_intro_text_fr: String get() = ConstantKt.getDialog_new_feature_intro_text_fr()
val dialog_new_feature_intro_text_hi: String get() = ConstantKt.getDialog_new_feature_intro_text_hi()
val dialog_new_feature_intro_text_pt: String get() = ConstantKt.getDialog_new_feature_intro_text_pt()
val dialog_new_feature_intro_text_ru: String get() = ConstantKt.getDialog_new_feature_intro_text_ru()
val key_whats_new_ar: String get() = ConstantKt.getKey_whats_new_ar()
val key_whats_new_de: String get() = ConstantKt.getKey_whats_new_de()
val key_whats_new_en: String get() = ConstantKt.getKey_whats_new_en()
val key_whats_new_es: String get() = ConstantKt.getKey_whats_new_es()
val key_whats_new_fr: String get() = ConstantKt.getKey_whats_new_fr()
val key_whats_new_hi: String get() = ConstantKt.getKey_whats_new_hi()
val key_whats_new_pt: String get() = ConstantKt.getKey_whats_new_pt()
val key_whats_new_ru: String get() = ConstantKt.getKey_whats_new_ru()

fun getRamSize(activity: Activity) = ConstantKt.getRamSize(activity)
/**
 * An extension on Number that passes its receiver along, so 8.getToPx() is ConstantKt.getToPx(8);
 * Int, Float and Double receivers all fit.
 */
fun Number.getToPx() = ConstantKt.getToPx(this)
/**
 * Also an extension: imageView.hasNullOrEmptyDrawable() hands the view itself to ConstantKt.
 */
fun AppCompatImageView.hasNullOrEmptyDrawable() = ConstantKt.hasNullOrEmptyDrawable(this)
fun preventDoubleClick() = ConstantKt.preventDoubleClick()

/**
 * The list helpers split by need: these six take nothing, while the filter, frame, brush and
 * sticker setups below need a Context and pass it through.
 */
fun setColorList() = ArraylistConstKt.setColorList()
fun setupLanguageList() = ArraylistConstKt.setupLanguageList()
fun setupKDBrushList() = ArraylistConstKt.setupKDBrushList()
fun setupGlitterList() = ArraylistConstKt.setupGlitterList()
fun setupPatternList() = ArraylistConstKt.setupPatternList()
fun setupStampList() = ArraylistConstKt.setupStampList()
fun setupBackgroundList() = ArraylistConstKt.setupBackgroundList()
fun setupFilterList(context: Context) = ArraylistConstKt.setupFilterList(context)
fun setupFrameList(context: Context) = ArraylistConstKt.setupFrameList(context)
fun setUpBrushList(context: Context) = ArraylistConstKt.setUpBrushList(context)
fun setupStickerList(context: Context) = ArraylistConstKt.setupStickerList(context)
