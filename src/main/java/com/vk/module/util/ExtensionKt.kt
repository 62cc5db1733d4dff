/*
 * Extension helpers for Android UI that read the system navigation bar height and switch an image
 * tint or a text color between a selected look (the colorBlue resource) and an unselected one.
 * They also set a dialog's window animation and show or hide the soft keyboard. No helper keeps
 * state between calls.
 */
@file:JvmName("ExtensionKt")

package com.vk.module.util

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.vk.module.sticker.R

fun Context.getNavigationBarHeight(): Int {
    val resources = resources
    val orientation = resources.configuration.orientation
    // Any orientation other than portrait, including an undefined one, uses the landscape
    // dimension name.
    val resourceId =
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            "navigation_bar_height"
        } else {
            "navigation_bar_height_landscape"
        }
    val resId = resources.getIdentifier(resourceId, "dimen", "android")

    // getIdentifier returns 0 when the platform defines no such dimension, so the height falls
    // back to 0 instead of failing.
    return if (resId > 0) {
        resources.getDimensionPixelSize(resId)
    } else {
        0
    }
}

fun ImageView.unSelected() {
    // Clearing the filter brings back the drawable's own colors.
    setColorFilter(null)
}

fun ImageView.selected() {
    setColorFilter(
        ContextCompat.getColor(context, R.color.colorBlue),
        PorterDuff.Mode.SRC_IN
    )
}

fun AppCompatImageView.unSelected() {
    setColorFilter(null)
}

fun AppCompatImageView.selected(color: Int = 0) {
    setColorFilter(
        if (color == 0) {
            ContextCompat.getColor(context, R.color.colorBlue)
        } else {
            color
        },
        PorterDuff.Mode.SRC_IN
    )
}

fun AppCompatTextView.unSelected() {
    setTextColor(
        ContextCompat.getColor(context, R.color.slight_light_gray)
    )
}

fun AppCompatTextView.selected() {
    setTextColor(
        ContextCompat.getColor(context, R.color.colorBlue)
    )
}

fun Dialog.setWindowAnimations(windowAnimations: Int) = this.apply {
    // Returns the same dialog so calls can be chained; if the dialog has no window yet, nothing is
    // set.
    window?.attributes?.windowAnimations = windowAnimations
}

fun View.showKeyboard() {
    // Focus is requested first because the input method shows the keyboard for the focused view.
    this.requestFocus()
    val imm = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

fun View.hideKeyboard() {
    this.clearFocus()
    val imm = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}
