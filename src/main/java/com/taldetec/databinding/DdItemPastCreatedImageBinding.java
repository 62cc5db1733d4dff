/*
 * Wraps a ConstraintLayout item view with typed handles to its more button and its
 * ShapeableImageView, both found once in bind by ID. bind either returns a binding holding the
 * root and both children, or throws NullPointerException naming the first of btn_more and imgView
 * that is absent.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DdItemPastCreatedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ShapeableImageView imgView;

  private DdItemPastCreatedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMore, @NonNull ShapeableImageView imgView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdItemPastCreatedImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgView;
      ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast means the root passed to bind must itself be a
      // ConstraintLayout.
      return new DdItemPastCreatedImageBinding((ConstraintLayout) rootView, btnMore, imgView);
    }
    // id names whichever lookup broke out: btn_more if it was absent, otherwise imgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
