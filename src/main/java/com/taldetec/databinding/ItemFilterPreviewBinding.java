/*
 * Binds a RelativeLayout-rooted item layout to a MaterialCardView, an AppCompatImageView, a plain
 * selector View and an AppCompatTextView. The one-argument inflate delegates to the three-argument
 * form with no parent and no attachment. That form inflates the layout, adds it to parent only on
 * request, and then hands the root to bind. bind resolves the four children in field order and
 * throws a NullPointerException naming the first missing ID.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFilterPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardFilter;

  @NonNull
  public final AppCompatImageView filteredImageView;

  @NonNull
  public final View selectorView;

  @NonNull
  public final AppCompatTextView txtFilterName;

  private ItemFilterPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardFilter, @NonNull AppCompatImageView filteredImageView,
      @NonNull View selectorView, @NonNull AppCompatTextView txtFilterName) {
    this.rootView = rootView;
    this.cardFilter = cardFilter;
    this.filteredImageView = filteredImageView;
    this.selectorView = selectorView;
    this.txtFilterName = txtFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout params are not taken from any parent, and
   * attachToParent false means parent is never touched, so this form cannot fail on a missing
   * parent.
   */
  @NonNull
  public static ItemFilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardFilter;
      MaterialCardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.filteredImageView;
      AppCompatImageView filteredImageView = ViewBindings.findChildViewById(rootView, id);
      if (filteredImageView == null) {
        break missingId;
      }

      // The ID is selector_view while the field is selectorView; the View type accepts any view
      // class under that ID.
      id = R.id.selector_view;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.txtFilterName;
      AppCompatTextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      return new ItemFilterPreviewBinding((RelativeLayout) rootView, cardFilter, filteredImageView,
          selectorView, txtFilterName);
    }
    // Example: if cardFilter is present but filteredImageView is absent, the second check breaks
    // out with id equal to R.id.filteredImageView, and selector_view and txtFilterName are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
