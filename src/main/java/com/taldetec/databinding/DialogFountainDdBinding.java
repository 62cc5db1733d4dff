/*
 * Binds a LinearLayout root to five AppCompatImageView size choices, fountain_size_1 to
 * fountain_size_5, plus an opacity SeekBar. bind resolves the six children by ID in that order and
 * builds the binding only when all exist. The first missing child stops the search and causes a
 * NullPointerException naming its resource. Every reference is final and set once in the private
 * constructor, so callers read the views directly from the fields.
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

public final class DialogFountainDdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView fountainSize1;

  @NonNull
  public final AppCompatImageView fountainSize2;

  @NonNull
  public final AppCompatImageView fountainSize3;

  @NonNull
  public final AppCompatImageView fountainSize4;

  @NonNull
  public final AppCompatImageView fountainSize5;

  /**
   * Required like the size images; a layout that lacks seekBarOpacity fails bind even when all
   * five sizes exist.
   */
  @NonNull
  public final SeekBar seekBarOpacity;

  private DialogFountainDdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView fountainSize1, @NonNull AppCompatImageView fountainSize2,
      @NonNull AppCompatImageView fountainSize3, @NonNull AppCompatImageView fountainSize4,
      @NonNull AppCompatImageView fountainSize5, @NonNull SeekBar seekBarOpacity) {
    this.rootView = rootView;
    this.fountainSize1 = fountainSize1;
    this.fountainSize2 = fountainSize2;
    this.fountainSize3 = fountainSize3;
    this.fountainSize4 = fountainSize4;
    this.fountainSize5 = fountainSize5;
    this.seekBarOpacity = seekBarOpacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFountainDdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fountain_size_1;
      AppCompatImageView fountainSize1 = ViewBindings.findChildViewById(rootView, id);
      if (fountainSize1 == null) {
        break missingId;
      }

      id = R.id.fountain_size_2;
      AppCompatImageView fountainSize2 = ViewBindings.findChildViewById(rootView, id);
      if (fountainSize2 == null) {
        break missingId;
      }

      id = R.id.fountain_size_3;
      AppCompatImageView fountainSize3 = ViewBindings.findChildViewById(rootView, id);
      if (fountainSize3 == null) {
        break missingId;
      }

      id = R.id.fountain_size_4;
      AppCompatImageView fountainSize4 = ViewBindings.findChildViewById(rootView, id);
      if (fountainSize4 == null) {
        break missingId;
      }

      id = R.id.fountain_size_5;
      AppCompatImageView fountainSize5 = ViewBindings.findChildViewById(rootView, id);
      if (fountainSize5 == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all five size views were found. For example, a
      // missing fountain_size_3 is reported instead, even if this view is also absent.
      id = R.id.seekBarOpacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and passed with the six children in constructor order.
      return new DialogFountainDdBinding((LinearLayout) rootView, fountainSize1, fountainSize2,
          fountainSize3, fountainSize4, fountainSize5, seekBarOpacity);
    }
    // getResourceName gives the package:type/name form of id, which concat appends to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
