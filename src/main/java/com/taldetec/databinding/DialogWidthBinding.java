/*
 * Binds a dialog layout with a LinearLayout root to its six children: a TextView title, a divider,
 * an AppCompatImageView, an inner LinearLayout and two SeekBars. bind checks them in field order
 * and returns a binding only if every one is present. The first absent ID becomes a
 * NullPointerException that carries that ID's resource name. Callers read the public fields
 * directly once bind returns.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brushTitle;

  /**
   * Typed as plain View, so any view class carrying the divider ID satisfies this lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBrushImage;

  @NonNull
  public final LinearLayout llOpacity;

  @NonNull
  public final SeekBar seekBarOpacity;

  @NonNull
  public final SeekBar seekBarWidth;

  private DialogWidthBinding(@NonNull LinearLayout rootView, @NonNull TextView brushTitle,
      @NonNull View divider, @NonNull AppCompatImageView ivBrushImage,
      @NonNull LinearLayout llOpacity, @NonNull SeekBar seekBarOpacity,
      @NonNull SeekBar seekBarWidth) {
    this.rootView = rootView;
    this.brushTitle = brushTitle;
    this.divider = divider;
    this.ivBrushImage = ivBrushImage;
    this.llOpacity = llOpacity;
    this.seekBarOpacity = seekBarOpacity;
    this.seekBarWidth = seekBarWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidthBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the failing lookup, so the code after the
    // block does not need to know which of the six checks failed.
    missingId: {
      id = R.id.brushTitle;
      TextView brushTitle = ViewBindings.findChildViewById(rootView, id);
      if (brushTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBrushImage;
      AppCompatImageView ivBrushImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushImage == null) {
        break missingId;
      }

      id = R.id.llOpacity;
      LinearLayout llOpacity = ViewBindings.findChildViewById(rootView, id);
      if (llOpacity == null) {
        break missingId;
      }

      id = R.id.seekBarOpacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      id = R.id.seekBarWidth;
      SeekBar seekBarWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWidth == null) {
        break missingId;
      }

      return new DialogWidthBinding((LinearLayout) rootView, brushTitle, divider, ivBrushImage,
          llOpacity, seekBarOpacity, seekBarWidth);
    }
    // Example: if brushTitle, divider and ivBrushImage are found but llOpacity is missing, id is
    // left at R.id.llOpacity, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
