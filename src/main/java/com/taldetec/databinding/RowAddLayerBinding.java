/*
 * Binds a layer row whose RelativeLayout root contains a rearrange button, a remove button and a
 * card with a background image. bind resolves the four children by id in that order and constructs
 * the holder only after every lookup succeeds. The first lookup that returns null breaks out to a
 * single error path, which turns the current id into its resource name.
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

public final class RowAddLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnRearrange;

  @NonNull
  public final AppCompatImageView btnRemoveLayer;

  @NonNull
  public final MaterialCardView cvCardView;

  @NonNull
  public final AppCompatImageView ivBgImage;

  private RowAddLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnRearrange, @NonNull AppCompatImageView btnRemoveLayer,
      @NonNull MaterialCardView cvCardView, @NonNull AppCompatImageView ivBgImage) {
    this.rootView = rootView;
    this.btnRearrange = btnRearrange;
    this.btnRemoveLayer = btnRemoveLayer;
    this.cvCardView = cvCardView;
    this.ivBgImage = ivBgImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddLayerBinding bind(@NonNull View rootView) {
    // For example, if btn_rearrange and btn_remove_layer are found but cvCardView is not, id
    // equals R.id.cvCardView at the break. ivBgImage is then never looked up, and the message
    // names cvCardView.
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

      id = R.id.cvCardView;
      MaterialCardView cvCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvCardView == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      AppCompatImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      // All four children are non-null here; only the root's type is still unchecked, and a root
      // that is not a RelativeLayout throws ClassCastException.
      return new RowAddLayerBinding((RelativeLayout) rootView, btnRearrange, btnRemoveLayer,
          cvCardView, ivBgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
