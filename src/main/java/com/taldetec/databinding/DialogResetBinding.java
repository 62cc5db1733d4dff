/*
 * Holds typed references to a reset dialog layout under a LinearLayout root: four
 * AppCompatTextView children, namely a title, a subtitle and cancel and okay texts. bind finds
 * them by ID in order and throws a NullPointerException naming the first missing one, so an
 * instance always has all four set.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancelReset;

  @NonNull
  public final AppCompatTextView tvOkayReset;

  @NonNull
  public final AppCompatTextView tvSubTitleReset;

  @NonNull
  public final AppCompatTextView tvTitleReset;

  /**
   * Private; the only caller is bind, which passes the root already cast to LinearLayout.
   */
  private DialogResetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancelReset, @NonNull AppCompatTextView tvOkayReset,
      @NonNull AppCompatTextView tvSubTitleReset, @NonNull AppCompatTextView tvTitleReset) {
    this.rootView = rootView;
    this.tvCancelReset = tvCancelReset;
    this.tvOkayReset = tvOkayReset;
    this.tvSubTitleReset = tvSubTitleReset;
    this.tvTitleReset = tvTitleReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel text is searched first and the title last, following field order, so with both
      // missing the error names R.id.tvCancelReset.
      id = R.id.tvCancelReset;
      AppCompatTextView tvCancelReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReset == null) {
        break missingId;
      }

      id = R.id.tvOkayReset;
      AppCompatTextView tvOkayReset = ViewBindings.findChildViewById(rootView, id);
      if (tvOkayReset == null) {
        break missingId;
      }

      id = R.id.tvSubTitleReset;
      AppCompatTextView tvSubTitleReset = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleReset == null) {
        break missingId;
      }

      id = R.id.tvTitleReset;
      AppCompatTextView tvTitleReset = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReset == null) {
        break missingId;
      }

      // Runs only after all four lookups are non-null.
      return new DialogResetBinding((LinearLayout) rootView, tvCancelReset, tvOkayReset,
          tvSubTitleReset, tvTitleReset);
    }
    // Built from the last assigned id, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
