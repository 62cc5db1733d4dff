/*
 * Wraps a layout whose root LinearLayout is the only bound view. bind rejects a null root, casts
 * it, and stores the same object in both fields. There is no inflate method, so callers supply the
 * inflated root.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNewDrawingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnNewCanvas;

  private ItemNewDrawingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnNewCanvas) {
    this.rootView = rootView;
    this.btnNewCanvas = btnNewCanvas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDrawingBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the new-canvas button
    LinearLayout btnNewCanvas = (LinearLayout) rootView;

    return new ItemNewDrawingBinding((LinearLayout) rootView, btnNewCanvas);
  }
}
