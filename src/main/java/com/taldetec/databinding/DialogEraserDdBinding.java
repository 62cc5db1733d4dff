/*
 * Binds a LinearLayout root to five AppCompatImageView children, eraser_size_1 through
 * eraser_size_5, each exposed as its own final field. bind checks them by ID in ascending order
 * and returns a binding only if all five are found. On the first missing one it stops and throws a
 * NullPointerException with that view's resource name, so later IDs go unchecked. Only bind is
 * offered, so callers inflate the layout themselves and pass its root.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogEraserDdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView eraserSize1;

  @NonNull
  public final AppCompatImageView eraserSize2;

  @NonNull
  public final AppCompatImageView eraserSize3;

  @NonNull
  public final AppCompatImageView eraserSize4;

  @NonNull
  public final AppCompatImageView eraserSize5;

  private DialogEraserDdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView eraserSize1, @NonNull AppCompatImageView eraserSize2,
      @NonNull AppCompatImageView eraserSize3, @NonNull AppCompatImageView eraserSize4,
      @NonNull AppCompatImageView eraserSize5) {
    this.rootView = rootView;
    this.eraserSize1 = eraserSize1;
    this.eraserSize2 = eraserSize2;
    this.eraserSize3 = eraserSize3;
    this.eraserSize4 = eraserSize4;
    this.eraserSize5 = eraserSize5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEraserDdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order matters only for the report. With eraser_size_2 and eraser_size_4 both absent, the
      // break after the second lookup leaves id at eraser_size_2.
      id = R.id.eraser_size_1;
      AppCompatImageView eraserSize1 = ViewBindings.findChildViewById(rootView, id);
      if (eraserSize1 == null) {
        break missingId;
      }

      id = R.id.eraser_size_2;
      AppCompatImageView eraserSize2 = ViewBindings.findChildViewById(rootView, id);
      if (eraserSize2 == null) {
        break missingId;
      }

      id = R.id.eraser_size_3;
      AppCompatImageView eraserSize3 = ViewBindings.findChildViewById(rootView, id);
      if (eraserSize3 == null) {
        break missingId;
      }

      id = R.id.eraser_size_4;
      AppCompatImageView eraserSize4 = ViewBindings.findChildViewById(rootView, id);
      if (eraserSize4 == null) {
        break missingId;
      }

      id = R.id.eraser_size_5;
      AppCompatImageView eraserSize5 = ViewBindings.findChildViewById(rootView, id);
      if (eraserSize5 == null) {
        break missingId;
      }

      // All five lookups passed; the root must itself be a LinearLayout for this cast.
      return new DialogEraserDdBinding((LinearLayout) rootView, eraserSize1, eraserSize2,
          eraserSize3, eraserSize4, eraserSize5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
