/*
 * Binds the eight required children of the activity_ddhome layout to final fields. These include a
 * list of past drawings, an empty-state container, an animation view and a floating action button.
 * inflate creates the views, using the optional parent only for layout params, attaches them by
 * hand if asked, then calls bind. bind checks each ID in turn, stops at the first one not found
 * and throws with its resource name; when all are present it casts the root to RelativeLayout and
 * builds the instance. The binding only holds views; it sets no listeners, adapters or visibility.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDdhomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  /**
   * The animation is only referenced here; nothing in this class starts, stops or configures it.
   */
  @NonNull
  public final LottieAnimationView arrowAnim;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final FloatingActionButton btnNewDoodle;

  /**
   * llNoDrawings and rvPastDrawings are both required and both bound, so which of them is visible
   * for an empty or non-empty list is left to the caller.
   */
  @NonNull
  public final LinearLayoutCompat llNoDrawings;

  @NonNull
  public final RecyclerView rvPastDrawings;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtAppName;

  /**
   * All arguments come from bind's successful lookups, so no field can be null after construction.
   */
  private ActivityDdhomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull LottieAnimationView arrowAnim,
      @NonNull AppCompatImageView btnHome, @NonNull FloatingActionButton btnNewDoodle,
      @NonNull LinearLayoutCompat llNoDrawings, @NonNull RecyclerView rvPastDrawings,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView txtAppName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.arrowAnim = arrowAnim;
    this.btnHome = btnHome;
    this.btnNewDoodle = btnNewDoodle;
    this.llNoDrawings = llNoDrawings;
    this.rvPastDrawings = rvPastDrawings;
    this.toolbar = toolbar;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDdhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing getRoot in
    // the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDdhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; attaching happens below only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_ddhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDdhomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id holding
    // the ID that could not be found.
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // A missing arrow_anim stops the search here, so btn_home and the later IDs are not checked
      // and only arrow_anim is reported.
      id = R.id.arrow_anim;
      LottieAnimationView arrowAnim = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnim == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnNewDoodle;
      FloatingActionButton btnNewDoodle = ViewBindings.findChildViewById(rootView, id);
      if (btnNewDoodle == null) {
        break missingId;
      }

      id = R.id.llNoDrawings;
      LinearLayoutCompat llNoDrawings = ViewBindings.findChildViewById(rootView, id);
      if (llNoDrawings == null) {
        break missingId;
      }

      id = R.id.rv_past_drawings;
      RecyclerView rvPastDrawings = ViewBindings.findChildViewById(rootView, id);
      if (rvPastDrawings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      AppCompatTextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout, even after every
      // child lookup has passed.
      return new ActivityDdhomeBinding((RelativeLayout) rootView, appIcon, arrowAnim, btnHome,
          btnNewDoodle, llNoDrawings, rvPastDrawings, toolbar, txtAppName);
    }
    // The resource name makes the message point at a specific layout ID; getResourceName throws
    // Resources.NotFoundException if the ID has no registered name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
