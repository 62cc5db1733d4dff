/*
 * Binds a layout whose root is a LinearLayout holding one LinearLayoutCompat row, btnAddText; bind
 * finds that row under the given root or throws a NullPointerException naming its resource ID.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogMoreOptionsDdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAddText;

  private DialogMoreOptionsDdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnAddText) {
    this.rootView = rootView;
    this.btnAddText = btnAddText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreOptionsDdBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean btnAddText is missing, so the exception always
    // names R.id.btnAddText.
    missingId: {
      id = R.id.btnAddText;
      LinearLayoutCompat btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogMoreOptionsDdBinding((LinearLayout) rootView, btnAddText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
