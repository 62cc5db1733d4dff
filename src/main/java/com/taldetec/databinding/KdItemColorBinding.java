/*
 * Binds a color item layout that has a RelativeLayout root and a single circular image child,
 * ivColor. bind searches the given view for that id and builds the holder when the child is found.
 * Otherwise it throws a NullPointerException carrying the id's resource name.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class KdItemColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivColor;

  private KdItemColorBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdItemColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivColor;
      CircleImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      return new KdItemColorBinding((RelativeLayout) rootView, ivColor);
    }
    // This line is reached only by the break, so id here is always the ivColor id. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
