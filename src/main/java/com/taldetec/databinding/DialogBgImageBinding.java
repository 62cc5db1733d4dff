/*
 * Binds a LinearLayout root to four children: a plain View divider, an llOpacity container, a
 * RecyclerView and an opacity SeekBar. bind resolves them by ID in that order and returns the
 * binding only when all are found. The first missing child ends the search with a
 * NullPointerException naming its resource. The references are final, so a new binding is needed
 * for each root.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class DialogBgImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llOpacity;

  @NonNull
  public final RecyclerView rvBackgroundListImage;

  @NonNull
  public final SeekBar seekBarOpacity;

  private DialogBgImageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llOpacity, @NonNull RecyclerView rvBackgroundListImage,
      @NonNull SeekBar seekBarOpacity) {
    this.rootView = rootView;
    this.divider = divider;
    this.llOpacity = llOpacity;
    this.rvBackgroundListImage = rvBackgroundListImage;
    this.seekBarOpacity = seekBarOpacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBgImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view type under that ID satisfies the lookup; only
      // its absence fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llOpacity;
      LinearLayout llOpacity = ViewBindings.findChildViewById(rootView, id);
      if (llOpacity == null) {
        break missingId;
      }

      id = R.id.rvBackgroundListImage;
      RecyclerView rvBackgroundListImage = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundListImage == null) {
        break missingId;
      }

      id = R.id.seekBarOpacity;
      SeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Each generic lookup result is assigned to
      // its declared type, so a child of another class under a matching ID throws
      // ClassCastException instead of a missing-ID report.
      return new DialogBgImageBinding((LinearLayout) rootView, divider, llOpacity,
          rvBackgroundListImage, seekBarOpacity);
    }
    // id is left at the failed lookup; for example, it is seekBarOpacity when the first three
    // children exist but the seek bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
