/*
 * Binds a background-image row whose root is a MaterialCardView containing one image, ivBgImage.
 * The card is exposed twice, through getRoot and as cvCardView. bind needs just one lookup, so it
 * throws directly instead of using a labeled block.
 */
package com.taldetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.card.MaterialCardView;

public final class RowBackgroundImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCardView;

  @NonNull
  public final AppCompatImageView ivBgImage;

  private RowBackgroundImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCardView, @NonNull AppCompatImageView ivBgImage) {
    this.rootView = rootView;
    this.cvCardView = cvCardView;
    this.ivBgImage = ivBgImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBackgroundImageBinding bind(@NonNull View rootView) {
    // cvCardView is the root itself rather than a child found by id. A root of another type fails
    // here with ClassCastException before any lookup.
    MaterialCardView cvCardView = (MaterialCardView) rootView;

    int id = R.id.ivBgImage;
    AppCompatImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
    if (ivBgImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowBackgroundImageBinding((MaterialCardView) rootView, cvCardView, ivBgImage);
  }
}
