/*
 * Exposes the title text and the more container of a card header layout rooted at a
 * RelativeLayout. bind looks up btnMore and then cardTitle. When both exist it returns the holder;
 * when either is missing it throws a NullPointerException naming that id.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class LayoutCardTitleWithSeeMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final AppCompatTextView cardTitle;

  private LayoutCardTitleWithSeeMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnMore, @NonNull AppCompatTextView cardTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardTitleWithSeeMoreBinding bind(@NonNull View rootView) {
    // id carries the last looked-up id out of the labeled block. So a missing cardTitle is
    // reported as cardTitle even though btnMore was found first.
    int id;
    missingId: {
      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      return new LayoutCardTitleWithSeeMoreBinding((RelativeLayout) rootView, btnMore, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
