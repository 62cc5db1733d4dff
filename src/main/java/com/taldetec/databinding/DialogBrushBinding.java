/*
 * Binds a brush dialog root to its RecyclerView, a text view and a nested binding for the
 * selectorView child. bind looks up each child by ID. selectorView is found as a plain View and
 * then passed to RowBrushImageBinding.bind before the text lookup runs. Any missing child looked
 * up here ends bind with a NullPointerException naming its ID.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogBrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBrushListImage;

  /**
   * Nested binding that RowBrushImageBinding.bind builds from the selectorView child; it is not a
   * View itself.
   */
  @NonNull
  public final RowBrushImageBinding selectorView;

  @NonNull
  public final TextView text1;

  private DialogBrushBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBrushListImage, @NonNull RowBrushImageBinding selectorView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.rvBrushListImage = rvBrushListImage;
    this.selectorView = selectorView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrushBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.rvBrushListImage;
      RecyclerView rvBrushListImage = ViewBindings.findChildViewById(rootView, id);
      if (rvBrushListImage == null) {
        break missingId;
      }

      id = R.id.selectorView;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from this call, before text1 is looked
      // up.
      RowBrushImageBinding binding_selectorView = RowBrushImageBinding.bind(selectorView);

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new DialogBrushBinding((LinearLayout) rootView, rvBrushListImage,
          binding_selectorView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
