/*
 * Holds the seven child views of a layer row rooted at a RelativeLayout, mostly image buttons plus
 * a card and a selector view. bind resolves them by id in a fixed order and builds the holder only
 * when all are present; getRoot returns the row itself. Callers pass an inflated view, keep the
 * returned holder and read its final fields.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.card.MaterialCardView;

public final class RowLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnRearrange;

  @NonNull
  public final AppCompatImageView btnRemoveLayer;

  @NonNull
  public final AppCompatImageView btnShowHideLayer;

  @NonNull
  public final MaterialCardView cvCard;

  @NonNull
  public final AppCompatImageView ivBgImage;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final View selector;

  private RowLayerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView btnRearrange,
      @NonNull AppCompatImageView btnRemoveLayer,
      @NonNull AppCompatImageView btnShowHideLayer, @NonNull MaterialCardView cvCard,
      @NonNull AppCompatImageView ivBgImage, @NonNull AppCompatImageView ivLock,
      @NonNull View selector) {
    this.rootView = rootView;
    this.btnRearrange = btnRearrange;
    this.btnRemoveLayer = btnRemoveLayer;
    this.btnShowHideLayer = btnShowHideLayer;
    this.cvCard = cvCard;
    this.ivBgImage = ivBgImage;
    this.ivLock = ivLock;
    this.selector = selector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayerBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so after a break id names the first missing child. If only
    // ivLock is absent, the five earlier views are found, selector is never searched, and the
    // message names ivLock.
    int id;
    missingId: {
      id = R.id.btn_rearrange;
      AppCompatImageView btnRearrange = ViewBindings.findChildViewById(rootView, id);
      if (btnRearrange == null) {
        break missingId;
      }

      id = R.id.btn_remove_layer;
      AppCompatImageView btnRemoveLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLayer == null) {
        break missingId;
      }

      id = R.id.btnShowHideLayer;
      AppCompatImageView btnShowHideLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHideLayer == null) {
        break missingId;
      }

      id = R.id.cvCard;
      MaterialCardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      AppCompatImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.selector;
      // selector is typed as View, so any kind of view carrying that id satisfies the check.
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null. The cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new RowLayerBinding((RelativeLayout) rootView, btnRearrange, btnRemoveLayer,
          btnShowHideLayer, cvCard, ivBgImage, ivLock, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
