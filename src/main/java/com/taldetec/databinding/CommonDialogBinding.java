/*
 * Gives typed access to six views of a dialog layout: two AppCompatTextView buttons, two images,
 * and the title and description texts. Only bind is offered, so the caller supplies an already
 * inflated root. bind looks up each child by ID in field order and returns a binding only when
 * every one is present. The first absent child stops the search and raises a NullPointerException
 * that carries its resource name.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnBlue;

  @NonNull
  public final AppCompatTextView btnGreen;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnBlue,
      @NonNull AppCompatTextView btnGreen, @NonNull ImageView imgCloseDialog,
      @NonNull ImageView imgSuccess, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.btnGreen = btnGreen;
    this.imgCloseDialog = imgCloseDialog;
    this.imgSuccess = imgSuccess;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in the order btn_blue, btn_green, img_close_dialog, img_success, txt_desc,
      // txt_title. If two are missing, only the earlier one is reported; for example, with
      // btn_green and txt_title both absent, the message names btn_green.
      id = R.id.btn_blue;
      AppCompatTextView btnBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.btn_green;
      AppCompatTextView btnGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGreen == null) {
        break missingId;
      }

      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another view type throws
      // ClassCastException even when all six children exist.
      return new CommonDialogBinding((LinearLayout) rootView, btnBlue, btnGreen, imgCloseDialog,
          imgSuccess, txtDesc, txtTitle);
    }
    // Reached only through a break, so id is the failed lookup's ID; getResourceName resolves it
    // against the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
