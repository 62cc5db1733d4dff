/*
 * Binds a LinearLayout-rooted item layout to a ShapeableImageView and two TextViews. The private
 * constructor is reached only through bind. bind resolves iconImg, sizeDesc and sizeName in that
 * order below the root, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCanvasSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView iconImg;

  @NonNull
  public final TextView sizeDesc;

  @NonNull
  public final TextView sizeName;

  private ItemCanvasSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView iconImg, @NonNull TextView sizeDesc, @NonNull TextView sizeName) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.sizeDesc = sizeDesc;
    this.sizeName = sizeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanvasSizeBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the failure code after the block can still read
    // it.
    int id;
    missingId: {
      id = R.id.iconImg;
      ShapeableImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.sizeDesc;
      TextView sizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (sizeDesc == null) {
        break missingId;
      }

      id = R.id.sizeName;
      TextView sizeName = ViewBindings.findChildViewById(rootView, id);
      if (sizeName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemCanvasSizeBinding((LinearLayout) rootView, iconImg, sizeDesc, sizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
