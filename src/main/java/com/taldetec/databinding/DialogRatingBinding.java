/*
 * Holds typed references to a rating dialog layout under a LinearLayout root: two text buttons, a
 * success image, a ScaleRatingBar and title and description texts. bind looks up the six children
 * by ID in a fixed order. It either builds the instance or throws a NullPointerException naming
 * the first ID it cannot find.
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
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * Typed as the rating library's ScaleRatingBar, so the view under R.id.simpleRatingBar must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnNotNow,
      @NonNull AppCompatTextView btnSubmit, @NonNull ImageView imgSuccess,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSubmit = btnSubmit;
    this.imgSuccess = imgSuccess;
    this.simpleRatingBar = simpleRatingBar;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here with id still set to the failed lookup; a layout lacking
    // img_success stops at the third check, leaving simpleRatingBar, txt_desc and txt_title
    // unsearched.
    missingId: {
      id = R.id.btn_not_now;
      AppCompatTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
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

      return new DialogRatingBinding((LinearLayout) rootView, btnNotNow, btnSubmit, imgSuccess,
          simpleRatingBar, txtDesc, txtTitle);
    }
    // Resolves the numeric ID to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
