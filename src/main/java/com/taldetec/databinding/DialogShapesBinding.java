/*
 * Holds typed references to the seven ImageView children of a dialog layout whose root is a
 * LinearLayout. The constructor is private, so bind is the only way to build an instance. bind
 * looks up each child by ID and throws a NullPointerException naming the first one it cannot find.
 * Only when all seven lookups succeed does it build the binding, and getRoot then returns the same
 * root it was given.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogShapesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCircleFill;

  @NonNull
  public final ImageView ivEllipse;

  @NonNull
  public final ImageView ivEllipseFill;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRect;

  @NonNull
  public final ImageView ivRectFill;

  private DialogShapesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivCircleFill, @NonNull ImageView ivEllipse,
      @NonNull ImageView ivEllipseFill, @NonNull ImageView ivLine, @NonNull ImageView ivRect,
      @NonNull ImageView ivRectFill) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivCircleFill = ivCircleFill;
    this.ivEllipse = ivEllipse;
    this.ivEllipseFill = ivEllipseFill;
    this.ivLine = ivLine;
    this.ivRect = ivRect;
    this.ivRectFill = ivRectFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShapesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure code after the block can still read
    // it; after a break it holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.ivCircle;
      // The result is assigned to ImageView through an unchecked generic cast, so a view with this
      // ID but another class raises ClassCastException here instead of returning null.
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivCircleFill;
      ImageView ivCircleFill = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleFill == null) {
        break missingId;
      }

      id = R.id.ivEllipse;
      ImageView ivEllipse = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipse == null) {
        break missingId;
      }

      id = R.id.ivEllipseFill;
      ImageView ivEllipseFill = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipseFill == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivRect;
      ImageView ivRect = ViewBindings.findChildViewById(rootView, id);
      if (ivRect == null) {
        break missingId;
      }

      id = R.id.ivRectFill;
      ImageView ivRectFill = ViewBindings.findChildViewById(rootView, id);
      if (ivRectFill == null) {
        break missingId;
      }

      return new DialogShapesBinding((LinearLayout) rootView, ivCircle, ivCircleFill, ivEllipse,
          ivEllipseFill, ivLine, ivRect, ivRectFill);
    }
    // Example: if the first three lookups succeed and ivEllipseFill is absent, id is still
    // R.id.ivEllipseFill, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
