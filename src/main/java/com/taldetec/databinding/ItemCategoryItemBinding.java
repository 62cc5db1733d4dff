/*
 * Binds a CardView-rooted item layout to a LinearLayoutCompat found under btn_new and an
 * AppCompatImageView found under imgView. bind resolves btn_new before imgView. It stops at the
 * first absent one with a NullPointerException that carries that ID's resource name.
 */
package com.taldetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class ItemCategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayoutCompat, so the view under btn_new must be that class or a subclass, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat btnNew;

  @NonNull
  public final AppCompatImageView imgView;

  private ItemCategoryItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat btnNew, @NonNull AppCompatImageView imgView) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_new;
      LinearLayoutCompat btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Both children are stored as found; getRoot later returns this same CardView.
      return new ItemCategoryItemBinding((CardView) rootView, btnNew, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
