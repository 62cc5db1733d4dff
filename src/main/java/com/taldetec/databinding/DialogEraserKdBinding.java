/*
 * Gives typed access to a LinearLayout root holding an eraser SeekBar and a strokePreview
 * ImageView, both required. bind resolves seekBarEraser first and strokePreview second. It returns
 * a new binding when both are present, or throws NullPointerException with the first absent view's
 * resource name.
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

public final class DialogEraserKdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarEraser;

  @NonNull
  public final ImageView strokePreview;

  private DialogEraserKdBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarEraser,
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
  public static DialogEraserKdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.seekBarEraser;
      // The generic lookup is assigned to SeekBar, so a view of another type under this ID fails
      // with ClassCastException rather than a missing-ID report.
      SeekBar seekBarEraser = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEraser == null) {
        break missingId;
      }

      id = R.id.strokePreview;
      ImageView strokePreview = ViewBindings.findChildViewById(rootView, id);
      if (strokePreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Each call creates a new binding, and nothing is cached
      // between calls.
      return new DialogEraserKdBinding((LinearLayout) rootView, seekBarEraser, strokePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
