/*
 * Keeps the menu button and image view of a past-image item rooted at a ConstraintLayout. bind
 * resolves btn_more and then imgView from the supplied view. It returns the holder only if both
 * exist; otherwise it throws with the resource name of the first absent id.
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

public final class PdItemPastCreatedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ShapeableImageView imgView;

  private PdItemPastCreatedImageBinding(@NonNull ConstraintLayout rootView,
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
  public static PdItemPastCreatedImageBinding bind(@NonNull View rootView) {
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

      // The root itself is not looked up by id but cast, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PdItemPastCreatedImageBinding((ConstraintLayout) rootView, btnMore, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
