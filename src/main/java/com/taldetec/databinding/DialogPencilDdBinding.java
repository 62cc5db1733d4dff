/*
 * Binds a pencil layout the same way the pen layout is bound: five pencil size image views and an
 * opacity SeekBar under a LinearLayout root. Callers obtain the root, call bind, and then use the
 * public fields. bind either returns an instance with every field non-null or throws before any
 * instance exists.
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

/**
 * The pencil and pen bindings both read R.id.seekBarOpacity, so each must be bound to its own root
 * for its seekBarOpacity field to point at the right SeekBar.
 */
public final class DialogPencilDdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView pencilSize1;

  @NonNull
  public final AppCompatImageView pencilSize2;

  @NonNull
  public final AppCompatImageView pencilSize3;

  @NonNull
  public final AppCompatImageView pencilSize4;

  @NonNull
  public final AppCompatImageView pencilSize5;

  @NonNull
  public final SeekBar seekBarOpacity;

  private DialogPencilDdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView pencilSize1, @NonNull AppCompatImageView pencilSize2,
      @NonNull AppCompatImageView pencilSize3, @NonNull AppCompatImageView pencilSize4,
      @NonNull AppCompatImageView pencilSize5, @NonNull SeekBar seekBarOpacity) {
    this.rootView = rootView;
    this.pencilSize1 = pencilSize1;
    this.pencilSize2 = pencilSize2;
    this.pencilSize3 = pencilSize3;
    this.pencilSize4 = pencilSize4;
    this.pencilSize5 = pencilSize5;
    this.seekBarOpacity = seekBarOpacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPencilDdBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the same order as the fields are declared; the first null lookup decides which
    // ID the exception reports, even if later views are also absent.
    missingId: {
      id = R.id.pencil_size_1;
      AppCompatImageView pencilSize1 = ViewBindings.findChildViewById(rootView, id);
      if (pencilSize1 == null) {
        break missingId;
      }

      id = R.id.pencil_size_2;
      AppCompatImageView pencilSize2 = ViewBindings.findChildViewById(rootView, id);
      if (pencilSize2 == null) {
        break missingId;
      }

      id = R.id.pencil_size_3;
      AppCompatImageView pencilSize3 = ViewBindings.findChildViewById(rootView, id);
      if (pencilSize3 == null) {
        break missingId;
      }

      id = R.id.pencil_size_4;
      AppCompatImageView pencilSize4 = ViewBindings.findChildViewById(rootView, id);
      if (pencilSize4 == null) {
        break missingId;
      }

      id = R.id.pencil_size_5;
      AppCompatImageView pencilSize5 = ViewBindings.findChildViewById(rootView, id);
      if (pencilSize5 == null) {
        break missingId;
      }

      id = R.id.seekBarOpacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogPencilDdBinding((LinearLayout) rootView, pencilSize1, pencilSize2,
          pencilSize3, pencilSize4, pencilSize5, seekBarOpacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
