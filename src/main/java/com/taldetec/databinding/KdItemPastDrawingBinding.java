/*
 * Holds the delete button, share button and image of a saved-drawing card whose root is a
 * MaterialCardView. bind checks the three children by id in a fixed order. Only when all exist
 * does it return a holder whose getRoot is the card itself; otherwise it throws, naming the first
 * missing id.
 */
package com.taldetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.card.MaterialCardView;

public final class KdItemPastDrawingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView ivImage;

  private KdItemPastDrawingBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KdItemPastDrawingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so its value at the break identifies the failing
    // child. With btn_delete present and btn_share absent, the error names btn_share and iv_image
    // is never searched.
    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast checks the root type; a root that is not a MaterialCardView throws
      // ClassCastException.
      return new KdItemPastDrawingBinding((MaterialCardView) rootView, btnDelete, btnShare,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
