/*
 * Holds direct references to the three child views of a list-item layout rooted at a
 * RelativeLayout, so callers can reach them without repeated lookups. Callers pass an already
 * inflated view to bind. bind finds each child by resource id and either builds the holder or
 * throws, naming the first absent id. getRoot hands back that same root view.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPastCreatedImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ShapeableImageView imgView;

  @NonNull
  public final AppCompatTextView tagPng;

  private ItemPastCreatedImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMore,
      @NonNull ShapeableImageView imgView, @NonNull AppCompatTextView tagPng) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgView = imgView;
    this.tagPng = tagPng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastCreatedImageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup failed. For example, if btn_more is found but imgView is not, the message names
    // imgView and tag_png is never searched.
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

      id = R.id.tag_png;
      AppCompatTextView tagPng = ViewBindings.findChildViewById(rootView, id);
      if (tagPng == null) {
        break missingId;
      }

      // rootView is only typed as View, so this cast throws ClassCastException if the bound root
      // is not a RelativeLayout.
      return new ItemPastCreatedImageBinding((RelativeLayout) rootView, btnMore, imgView, tagPng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
