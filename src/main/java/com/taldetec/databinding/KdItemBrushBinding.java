/*
 * Wraps a brush item layout whose RelativeLayout root holds one image, found once in bind and then
 * kept in the final field imgBrush. bind takes an already inflated view and throws a
 * NullPointerException naming img_brush when that child is absent.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class KdItemBrushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBrush;

  private KdItemBrushBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgBrush) {
    this.rootView = rootView;
    this.imgBrush = imgBrush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdItemBrushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_brush;
      AppCompatImageView imgBrush = ViewBindings.findChildViewById(rootView, id);
      if (imgBrush == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new KdItemBrushBinding((RelativeLayout) rootView, imgBrush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
