/*
 * Inflates or binds a color-swatch item layout with a RelativeLayout root and exposes its picker
 * container and circular color image as fields. Both inflate overloads end in bind. bind looks up
 * each child by id and throws, naming the first one absent.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPdColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnColorPicker;

  @NonNull
  public final CircleImageView ivColor;

  private ItemPdColorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnColorPicker, @NonNull CircleImageView ivColor) {
    this.rootView = rootView;
    this.btnColorPicker = btnColorPicker;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pd_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdColorBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and id keeps the last id tried, so the exception names the first
    // missing view. For example, it names ivColor when btnColorPicker exists but ivColor does not.
    int id;
    missingId: {
      id = R.id.btnColorPicker;
      FrameLayout btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      id = R.id.ivColor;
      CircleImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      return new ItemPdColorBinding((RelativeLayout) rootView, btnColorPicker, ivColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
