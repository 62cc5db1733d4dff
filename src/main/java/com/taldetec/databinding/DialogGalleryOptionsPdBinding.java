/*
 * Binds a LinearLayout root to two LinearLayoutCompat children with IDs btnCamera and btnGallery.
 * bind looks them up in that order and returns a binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogGalleryOptionsPdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so the views under btnCamera and btnGallery must be that class or
   * a subclass for the lookups to succeed.
   */
  @NonNull
  public final LinearLayoutCompat btnCamera;

  @NonNull
  public final LinearLayoutCompat btnGallery;

  private DialogGalleryOptionsPdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnCamera, @NonNull LinearLayoutCompat btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalleryOptionsPdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnCamera;
      LinearLayoutCompat btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      LinearLayoutCompat btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast.
      return new DialogGalleryOptionsPdBinding((LinearLayout) rootView, btnCamera, btnGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
