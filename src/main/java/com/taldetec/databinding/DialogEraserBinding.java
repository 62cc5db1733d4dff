/*
 * Binds an eraser dialog's LinearLayout root to its SeekBar and stroke preview image. bind looks
 * up seekBarEraser and then strokePreview by ID. It returns a binding when both exist and
 * otherwise throws a NullPointerException that names the first missing one.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogEraserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarEraser;

  @NonNull
  public final ImageView strokePreview;

  private DialogEraserBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarEraser,
      @NonNull ImageView strokePreview) {
    this.rootView = rootView;
    this.seekBarEraser = seekBarEraser;
    this.strokePreview = strokePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEraserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.seekBarEraser;
      SeekBar seekBarEraser = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEraser == null) {
        break missingId;
      }

      id = R.id.strokePreview;
      ImageView strokePreview = ViewBindings.findChildViewById(rootView, id);
      if (strokePreview == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; a root of another type
      // throws ClassCastException here.
      return new DialogEraserBinding((LinearLayout) rootView, seekBarEraser, strokePreview);
    }
    // If seekBarEraser is absent, strokePreview is never looked up, so id holds the seek bar's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
