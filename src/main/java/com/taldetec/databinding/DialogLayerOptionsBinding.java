/*
 * Holds typed references to the views of a layer-options layout under a LinearLayoutCompat root:
 * four clickable ConstraintLayout rows, four images, four text views and an opacity SeekBar. The
 * static bind method looks up every child by resource ID under the given root. It either returns a
 * fully filled instance or throws an exception naming the first ID it cannot find. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogLayerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout btnClearLayer;

  @NonNull
  public final ConstraintLayout btnDeleteLayer;

  @NonNull
  public final ConstraintLayout btnDuplicateLayer;

  @NonNull
  public final ConstraintLayout btnLockLayer;

  @NonNull
  public final AppCompatImageView imgClrLyr;

  @NonNull
  public final AppCompatImageView imgDltLyr;

  @NonNull
  public final AppCompatImageView imgDupLyr;

  @NonNull
  public final AppCompatImageView imgLockLyr;

  /**
   * Found by R.id.seekBarOpacity, the same ID the pen and pencil bindings search for, so which
   * SeekBar this is depends only on the root passed to bind.
   */
  @NonNull
  public final SeekBar seekBarOpacity;

  @NonNull
  public final TextView tvClrLyr;

  @NonNull
  public final TextView tvDltLyr;

  @NonNull
  public final TextView tvDupLyr;

  @NonNull
  public final TextView tvLockLyr;

  /**
   * Private, so every instance comes from bind after all thirteen views were found.
   */
  private DialogLayerOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout btnClearLayer, @NonNull ConstraintLayout btnDeleteLayer,
      @NonNull ConstraintLayout btnDuplicateLayer, @NonNull ConstraintLayout btnLockLayer,
      @NonNull AppCompatImageView imgClrLyr, @NonNull AppCompatImageView imgDltLyr,
      @NonNull AppCompatImageView imgDupLyr, @NonNull AppCompatImageView imgLockLyr,
      @NonNull SeekBar seekBarOpacity, @NonNull TextView tvClrLyr, @NonNull TextView tvDltLyr,
      @NonNull TextView tvDupLyr, @NonNull TextView tvLockLyr) {
    this.rootView = rootView;
    this.btnClearLayer = btnClearLayer;
    this.btnDeleteLayer = btnDeleteLayer;
    this.btnDuplicateLayer = btnDuplicateLayer;
    this.btnLockLayer = btnLockLayer;
    this.imgClrLyr = imgClrLyr;
    this.imgDltLyr = imgDltLyr;
    this.imgDupLyr = imgDupLyr;
    this.imgLockLyr = imgLockLyr;
    this.seekBarOpacity = seekBarOpacity;
    this.tvClrLyr = tvClrLyr;
    this.tvDltLyr = tvDltLyr;
    this.tvDupLyr = tvDupLyr;
    this.tvLockLyr = tvLockLyr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayerOptionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. For example, if btnClearLayer is found but btnDeleteLayer is not, id is
    // R.id.btnDeleteLayer at the break and the eleven later lookups never run.
    missingId: {
      id = R.id.btnClearLayer;
      // Each result is cast to the declared local type, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout btnClearLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLayer == null) {
        break missingId;
      }

      id = R.id.btnDeleteLayer;
      ConstraintLayout btnDeleteLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLayer == null) {
        break missingId;
      }

      id = R.id.btnDuplicateLayer;
      ConstraintLayout btnDuplicateLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicateLayer == null) {
        break missingId;
      }

      id = R.id.btnLockLayer;
      ConstraintLayout btnLockLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLockLayer == null) {
        break missingId;
      }

      id = R.id.img_clr_lyr;
      AppCompatImageView imgClrLyr = ViewBindings.findChildViewById(rootView, id);
      if (imgClrLyr == null) {
        break missingId;
      }

      id = R.id.img_dlt_lyr;
      AppCompatImageView imgDltLyr = ViewBindings.findChildViewById(rootView, id);
      if (imgDltLyr == null) {
        break missingId;
      }

      id = R.id.img_dup_lyr;
      AppCompatImageView imgDupLyr = ViewBindings.findChildViewById(rootView, id);
      if (imgDupLyr == null) {
        break missingId;
      }

      id = R.id.img_lock_lyr;
      AppCompatImageView imgLockLyr = ViewBindings.findChildViewById(rootView, id);
      if (imgLockLyr == null) {
        break missingId;
      }

      id = R.id.seekBarOpacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      id = R.id.tv_clr_lyr;
      TextView tvClrLyr = ViewBindings.findChildViewById(rootView, id);
      if (tvClrLyr == null) {
        break missingId;
      }

      id = R.id.tv_dlt_lyr;
      TextView tvDltLyr = ViewBindings.findChildViewById(rootView, id);
      if (tvDltLyr == null) {
        break missingId;
      }

      id = R.id.tv_dup_lyr;
      TextView tvDupLyr = ViewBindings.findChildViewById(rootView, id);
      if (tvDupLyr == null) {
        break missingId;
      }

      id = R.id.tv_lock_lyr;
      TextView tvLockLyr = ViewBindings.findChildViewById(rootView, id);
      if (tvLockLyr == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new DialogLayerOptionsBinding((LinearLayoutCompat) rootView, btnClearLayer,
          btnDeleteLayer, btnDuplicateLayer, btnLockLayer, imgClrLyr, imgDltLyr, imgDupLyr,
          imgLockLyr, seekBarOpacity, tvClrLyr, tvDltLyr, tvDupLyr, tvLockLyr);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
