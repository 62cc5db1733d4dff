/*
 * Binds the kids home layout. inflate reads activity_kdhome and hands the root to bind, which
 * looks up six child views by id and builds a holder whose fields never change. The root must be a
 * RelativeLayout, and a missing child ends in a NullPointerException naming its resource.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class ActivityKdhomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnCreateNew;

  @NonNull
  public final LinearLayoutCompat btnCreateNewNoDrawing;

  @NonNull
  public final AppCompatImageView btnHome;

  /**
   * Despite the iv prefix, this is a LinearLayoutCompat group rather than an image view, and the
   * layout must keep that type for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat ivNoDrawings;

  @NonNull
  public final RecyclerView rvPastDrawings;

  /**
   * Same R.id.toolbar as on the home screen, but typed RelativeLayout here to match this layout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivityKdhomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnCreateNew,
      @NonNull LinearLayoutCompat btnCreateNewNoDrawing, @NonNull AppCompatImageView btnHome,
      @NonNull LinearLayoutCompat ivNoDrawings, @NonNull RecyclerView rvPastDrawings,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.btnCreateNewNoDrawing = btnCreateNewNoDrawing;
    this.btnHome = btnHome;
    this.ivNoDrawings = ivNoDrawings;
    this.rvPastDrawings = rvPastDrawings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so root stays the layout's
    // own RelativeLayout, which bind then casts.
    View root = inflater.inflate(R.layout.activity_kdhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdhomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups run in a fixed order, and the first absent id is the one reported: if both
      // btn_home and toolbar are missing, the message names btn_home.
      id = R.id.btn_create_new;
      LinearLayoutCompat btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.btn_create_new_no_drawing;
      LinearLayoutCompat btnCreateNewNoDrawing = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewNoDrawing == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.iv_no_drawings;
      LinearLayoutCompat ivNoDrawings = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDrawings == null) {
        break missingId;
      }

      id = R.id.rv_past_drawings;
      RecyclerView rvPastDrawings = ViewBindings.findChildViewById(rootView, id);
      if (rvPastDrawings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. This class sets no adapter or
      // layout manager on rvPastDrawings.
      return new ActivityKdhomeBinding((RelativeLayout) rootView, btnCreateNew,
          btnCreateNewNoDrawing, btnHome, ivNoDrawings, rvPastDrawings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
