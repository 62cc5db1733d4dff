/*
 * Holds the inflated activity_pdhome view tree: a RelativeLayout root and thirteen required
 * children, among them a toolbar, an expandable button with three options and an overlay, a list
 * of past drawings and an empty-state layout. inflate builds the tree and bind resolves each child
 * by id in declaration order. It returns a binding only when all are present and otherwise throws
 * a NullPointerException naming the first absent id.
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
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.nambimobile.widgets.efab.Overlay;

public final class ActivityPdhomeBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; holds the view passed to bind after the RelativeLayout cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final LottieAnimationView arrowAnim;

  @NonNull
  public final FabOption btnCamera;

  @NonNull
  public final FabOption btnGallery;

  @NonNull
  public final AppCompatImageView btnHome;

  /**
   * Declared as ExpandableFab while btnCamera, btnGallery and btnStock are FabOption; bind's
   * lookups cast to these exact types, so the layout's view classes must match.
   */
  @NonNull
  public final ExpandableFab btnNewPhoto;

  @NonNull
  public final FabOption btnStock;

  @NonNull
  public final ExpandableFabLayout expandableLayout;

  @NonNull
  public final LinearLayoutCompat llNoDrawings;

  @NonNull
  public final Overlay overlayLayout;

  @NonNull
  public final RecyclerView rvPastDrawings;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtAppName;

  /**
   * Only bind calls this, after every lookup succeeded; argument order in bind must follow this
   * parameter list, because same-typed views such as the three FabOption fields would swap without
   * a compile error.
   */
  private ActivityPdhomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull LottieAnimationView arrowAnim,
      @NonNull FabOption btnCamera, @NonNull FabOption btnGallery,
      @NonNull AppCompatImageView btnHome, @NonNull ExpandableFab btnNewPhoto,
      @NonNull FabOption btnStock, @NonNull ExpandableFabLayout expandableLayout,
      @NonNull LinearLayoutCompat llNoDrawings, @NonNull Overlay overlayLayout,
      @NonNull RecyclerView rvPastDrawings, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView txtAppName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.arrowAnim = arrowAnim;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnHome = btnHome;
    this.btnNewPhoto = btnNewPhoto;
    this.btnStock = btnStock;
    this.expandableLayout = expandableLayout;
    this.llNoDrawings = llNoDrawings;
    this.overlayLayout = overlayLayout;
    this.rvPastDrawings = rvPastDrawings;
    this.toolbar = toolbar;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view to pass to setContentView; it is the same object bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityPdhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Propagates bind's NullPointerException if the inflated layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityPdhomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both app_icon and toolbar were absent, id would still hold
    // app_icon when the block is left, and only that name is reported.
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.arrow_anim;
      LottieAnimationView arrowAnim = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnim == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      FabOption btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      FabOption btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnNewPhoto;
      ExpandableFab btnNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPhoto == null) {
        break missingId;
      }

      id = R.id.btnStock;
      FabOption btnStock = ViewBindings.findChildViewById(rootView, id);
      if (btnStock == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableFabLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.llNoDrawings;
      LinearLayoutCompat llNoDrawings = ViewBindings.findChildViewById(rootView, id);
      if (llNoDrawings == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      Overlay overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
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

      // Reached only when all thirteen lookups found a view; the cast requires the layout's root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityPdhomeBinding((RelativeLayout) rootView, appIcon, arrowAnim, btnCamera,
          btnGallery, btnHome, btnNewPhoto, btnStock, expandableLayout, llNoDrawings, overlayLayout,
          rvPastDrawings, toolbar, txtAppName);
    }
    // Only reached through a break above; converts the stored numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
