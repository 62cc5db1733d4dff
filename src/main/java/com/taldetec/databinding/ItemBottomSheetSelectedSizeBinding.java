/*
 * Holds typed references to four children of a ConstraintLayout-rooted item: an icon, an inner
 * LinearLayoutCompat and two text views. bind looks them up in the order icon_img, ll, txtSize,
 * txtTitle. It builds the binding only when all four exist, and otherwise throws a
 * NullPointerException naming the first missing ID. There is no inflate method, so callers inflate
 * the layout themselves and pass its root to bind.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class ItemBottomSheetSelectedSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final LinearLayoutCompat ll;

  /**
   * txtSize is declared as a plain TextView while txtTitle is an AppCompatTextView; a view whose
   * class does not match the declared type causes ClassCastException at lookup, not a null.
   */
  @NonNull
  public final TextView txtSize;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemBottomSheetSelectedSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImg, @NonNull LinearLayoutCompat ll, @NonNull TextView txtSize,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.ll = ll;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetSelectedSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is icon_img rather than iconImg, so the field name differs from the resource name
      // that the error message reports.
      id = R.id.icon_img;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemBottomSheetSelectedSizeBinding((ConstraintLayout) rootView, iconImg, ll,
          txtSize, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
