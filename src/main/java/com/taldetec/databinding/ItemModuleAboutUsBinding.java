/*
 * Binds a MaterialCardView-rooted item layout to an AppCompatImageView and two TextViews. bind
 * resolves ivModule, moduleDesc and moduleTitle below the root in that order, and throws a
 * NullPointerException with the first missing ID's resource name. Otherwise it builds the binding,
 * and getRoot returns the cast card view.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemModuleAboutUsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivModule;

  @NonNull
  public final TextView moduleDesc;

  @NonNull
  public final TextView moduleTitle;

  private ItemModuleAboutUsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivModule, @NonNull TextView moduleDesc, @NonNull TextView moduleTitle) {
    this.rootView = rootView;
    this.ivModule = ivModule;
    this.moduleDesc = moduleDesc;
    this.moduleTitle = moduleTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivModule;
      // The result is assigned through an unchecked generic cast, so a view with this ID that is
      // not an AppCompatImageView raises ClassCastException here.
      AppCompatImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.moduleDesc;
      TextView moduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleDesc == null) {
        break missingId;
      }

      id = R.id.moduleTitle;
      TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      return new ItemModuleAboutUsBinding((MaterialCardView) rootView, ivModule, moduleDesc,
          moduleTitle);
    }
    // Example: if ivModule is found and moduleDesc is missing, id is left at R.id.moduleDesc, so
    // the message names moduleDesc and moduleTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
