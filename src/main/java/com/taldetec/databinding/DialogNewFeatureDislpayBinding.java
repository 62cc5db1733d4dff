/*
 * Holds typed references to the views of a dialog layout under a RelativeLayout root: a title, an
 * image, description texts and two text-view buttons. The static bind method looks up all seven
 * children by ID in a fixed order. It either returns a fully filled instance or throws on the
 * first missing one, and the private constructor only stores what bind found.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogNewFeatureDislpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBlue;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatImageView introImg;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtDescPoints;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogNewFeatureDislpayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBlue, @NonNull AppCompatTextView btnNotNow,
      @NonNull TextView dialogTitle, @NonNull AppCompatImageView introImg,
      @NonNull AppCompatTextView txtDesc, @NonNull AppCompatTextView txtDescPoints,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.btnNotNow = btnNotNow;
    this.dialogTitle = dialogTitle;
    this.introImg = introImg;
    this.txtDesc = txtDesc;
    this.txtDescPoints = txtDescPoints;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFeatureDislpayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_blue;
      AppCompatTextView btnBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnBlue == null) {
        break missingId;
      }

      // btn_not_now, txt_desc and txt_title are also looked up by the rating binding; the search
      // stays under the root passed here, so the two dialogs do not interfere.
      id = R.id.btn_not_now;
      AppCompatTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.intro_img;
      AppCompatImageView introImg = ViewBindings.findChildViewById(rootView, id);
      if (introImg == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_desc_points;
      AppCompatTextView txtDescPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtDescPoints == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout or the
      // cast throws.
      return new DialogNewFeatureDislpayBinding((RelativeLayout) rootView, btnBlue, btnNotNow,
          dialogTitle, introImg, txtDesc, txtDescPoints, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
