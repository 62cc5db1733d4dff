/*
 * Holds typed references to the children of the bottom_sheet_select_canvas_size layout, so callers
 * reach its cancel text, title and list without repeated lookups. inflate builds the view tree
 * from that layout and hands the root to bind. bind finds each required child by ID and either
 * returns a filled binding or throws, naming the first absent ID. Fields are set once in the
 * private constructor and never change, so a binding stays tied to the one root it was built from.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class BottomSheetSelectCanvasSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvBackgroundListImage;

  @NonNull
  public final TextView sheetTitle;

  private BottomSheetSelectCanvasSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull RecyclerView rvBackgroundListImage,
      @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvBackgroundListImage = rvBackgroundListImage;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectCanvasSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout's own root rather than
    // parent. Attaching is then done by hand below, which keeps root pointing at the layout's view
    // for bind.
    View root = inflater.inflate(R.layout.bottom_sheet_select_canvas_size, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectCanvasSizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvBackgroundListImage;
      RecyclerView rvBackgroundListImage = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundListImage == null) {
        break missingId;
      }

      id = R.id.sheetTitle;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast requires the root view itself to be
      // a LinearLayout.
      return new BottomSheetSelectCanvasSizeBinding((LinearLayout) rootView, btnCancel,
          rvBackgroundListImage, sheetTitle);
    }
    // id still holds the ID of the lookup that failed, so getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
