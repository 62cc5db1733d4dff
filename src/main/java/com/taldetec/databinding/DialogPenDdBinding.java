/*
 * Holds typed references to a pen settings layout: five image views, penSize1 to penSize5, and an
 * opacity SeekBar under a LinearLayout root. bind searches for the six children by ID in order,
 * stops at the first absent one and throws a NullPointerException naming it. Otherwise it passes
 * all six, with the root cast to LinearLayout, to the private constructor.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogPenDdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView penSize1;

  @NonNull
  public final AppCompatImageView penSize2;

  @NonNull
  public final AppCompatImageView penSize3;

  @NonNull
  public final AppCompatImageView penSize4;

  @NonNull
  public final AppCompatImageView penSize5;

  @NonNull
  public final SeekBar seekBarOpacity;

  /**
   * Stores references only; all seven arguments come from bind and are never reassigned, since
   * every field is final.
   */
  private DialogPenDdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView penSize1,
      @NonNull AppCompatImageView penSize2, @NonNull AppCompatImageView penSize3,
      @NonNull AppCompatImageView penSize4, @NonNull AppCompatImageView penSize5,
      @NonNull SeekBar seekBarOpacity) {
    this.rootView = rootView;
    this.penSize1 = penSize1;
    this.penSize2 = penSize2;
    this.penSize3 = penSize3;
    this.penSize4 = penSize4;
    this.penSize5 = penSize5;
    this.seekBarOpacity = seekBarOpacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPenDdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw. For example, if pen_size_1 to
    // pen_size_3 exist but pen_size_4 does not, id holds R.id.pen_size_4 at the break and
    // seekBarOpacity is never searched.
    missingId: {
      id = R.id.pen_size_1;
      AppCompatImageView penSize1 = ViewBindings.findChildViewById(rootView, id);
      if (penSize1 == null) {
        break missingId;
      }

      id = R.id.pen_size_2;
      AppCompatImageView penSize2 = ViewBindings.findChildViewById(rootView, id);
      if (penSize2 == null) {
        break missingId;
      }

      id = R.id.pen_size_3;
      AppCompatImageView penSize3 = ViewBindings.findChildViewById(rootView, id);
      if (penSize3 == null) {
        break missingId;
      }

      id = R.id.pen_size_4;
      AppCompatImageView penSize4 = ViewBindings.findChildViewById(rootView, id);
      if (penSize4 == null) {
        break missingId;
      }

      id = R.id.pen_size_5;
      AppCompatImageView penSize5 = ViewBindings.findChildViewById(rootView, id);
      if (penSize5 == null) {
        break missingId;
      }

      id = R.id.seekBarOpacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      return new DialogPenDdBinding((LinearLayout) rootView, penSize1, penSize2, penSize3, penSize4,
          penSize5, seekBarOpacity);
    }
    // getResourceName maps the integer ID back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
