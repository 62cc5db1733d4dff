/*
 * Binds a ConstraintLayout-rooted item layout to two children: an ImageView under the ID btn_more
 * and a ShapeableImageView under imgView. bind checks btn_more first, so when both are absent the
 * exception names btn_more. It returns a binding only when both lookups succeed.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBottomsheetPastCreatedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ShapeableImageView imgView;

  private ItemBottomsheetPastCreatedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMore, @NonNull ShapeableImageView imgView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomsheetPastCreatedImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgView;
      ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemBottomsheetPastCreatedImageBinding((ConstraintLayout) rootView, btnMore,
          imgView);
    }
    // getResourceName turns the int ID into its full resource name so that the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
