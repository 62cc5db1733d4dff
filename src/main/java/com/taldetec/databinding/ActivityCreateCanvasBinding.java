/*
 * Holds direct references to the 20 required children of the activity_create_canvas layout, so
 * callers can reach them without repeated lookups. Callers get an instance from inflate, which
 * builds the layout and passes its root to bind, or they call bind on a root that is already
 * inflated. bind looks each child up by resource ID in a fixed order and wraps the five included
 * card headers in their own LayoutCardTitleWithSeeMoreBinding objects. It constructs the binding
 * only once every lookup has succeeded. All fields are final and set once in the private
 * constructor, so an instance never changes which views it points to.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class ActivityCreateCanvasBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, whose return type
   * narrows the ViewBinding contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView btnGetPremium;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatTextView btnMorePremium;

  @NonNull
  public final TextView btnSeeMore;

  @NonNull
  public final AppCompatImageView imgWhatsNew;

  /**
   * Each of the five layout* fields is a nested binding over an included card header, not a plain
   * view, so the header's own children are reached through that binding's members.
   */
  @NonNull
  public final LayoutCardTitleWithSeeMoreBinding layoutCanvasSize;

  @NonNull
  public final LayoutCardTitleWithSeeMoreBinding layoutDraftDrawing;

  @NonNull
  public final LayoutCardTitleWithSeeMoreBinding layoutMyDrawing;

  @NonNull
  public final LayoutCardTitleWithSeeMoreBinding layoutUnlockAllFunction;

  @NonNull
  public final LayoutCardTitleWithSeeMoreBinding layoutWhatsNew;

  /**
   * None of the three lists gets an adapter or layout manager in this class, so callers must
   * supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvCanvasSize;

  @NonNull
  public final RecyclerView rvPastDrawing;

  @NonNull
  public final RecyclerView rvPastDrawingDraft;

  /**
   * This toolbar is a ConstraintLayout container, not an androidx Toolbar widget, so it cannot be
   * passed where a Toolbar is required.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtAppName;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final TextView txtWhatsNewTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes a view actually
   * found under rootView for every argument.
   */
  private ActivityCreateCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView btnGetPremium,
      @NonNull AppCompatImageView btnHome, @NonNull AppCompatTextView btnMorePremium,
      @NonNull TextView btnSeeMore, @NonNull AppCompatImageView imgWhatsNew,
      @NonNull LayoutCardTitleWithSeeMoreBinding layoutCanvasSize,
      @NonNull LayoutCardTitleWithSeeMoreBinding layoutDraftDrawing,
      @NonNull LayoutCardTitleWithSeeMoreBinding layoutMyDrawing,
      @NonNull LayoutCardTitleWithSeeMoreBinding layoutUnlockAllFunction,
      @NonNull LayoutCardTitleWithSeeMoreBinding layoutWhatsNew, @NonNull RecyclerView rvCanvasSize,
      @NonNull RecyclerView rvPastDrawing, @NonNull RecyclerView rvPastDrawingDraft,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView txtAppName,
      @NonNull AppCompatTextView txtDesc, @NonNull TextView txtSize,
      @NonNull AppCompatTextView txtTitle, @NonNull TextView txtWhatsNewTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnGetPremium = btnGetPremium;
    this.btnHome = btnHome;
    this.btnMorePremium = btnMorePremium;
    this.btnSeeMore = btnSeeMore;
    this.imgWhatsNew = imgWhatsNew;
    this.layoutCanvasSize = layoutCanvasSize;
    this.layoutDraftDrawing = layoutDraftDrawing;
    this.layoutMyDrawing = layoutMyDrawing;
    this.layoutUnlockAllFunction = layoutUnlockAllFunction;
    this.layoutWhatsNew = layoutWhatsNew;
    this.rvCanvasSize = rvCanvasSize;
    this.rvPastDrawing = rvPastDrawing;
    this.rvPastDrawingDraft = rvPastDrawingDraft;
    this.toolbar = toolbar;
    this.txtAppName = txtAppName;
    this.txtDesc = txtDesc;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
    this.txtWhatsNewTitle = txtWhatsNewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is attached nowhere; the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies the
    // root's layout params. Attaching separately with addView keeps root pointing at the layout's
    // own top view rather than at parent.
    View root = inflater.inflate(R.layout.activity_create_canvas, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCanvasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID just
    // searched, which is how the code after the block knows which view is absent. Reaching the
    // return inside means all 20 lookups succeeded.
    missingId: {
      // Lookup order decides the error message: if both app_icon and toolbar were absent, the
      // message names app_icon because it is checked first.
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btnGetPremium;
      AppCompatTextView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMorePremium;
      AppCompatTextView btnMorePremium = ViewBindings.findChildViewById(rootView, id);
      if (btnMorePremium == null) {
        break missingId;
      }

      id = R.id.btnSeeMore;
      TextView btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.img_whatsNew;
      AppCompatImageView imgWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsNew == null) {
        break missingId;
      }

      id = R.id.layoutCanvasSize;
      // Included layouts are found as plain Views and then wrapped. The wrapper is built before
      // the next lookup, so a later missing view throws away the nested bindings already made.
      View layoutCanvasSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanvasSize == null) {
        break missingId;
      }
      LayoutCardTitleWithSeeMoreBinding binding_layoutCanvasSize = LayoutCardTitleWithSeeMoreBinding.bind(layoutCanvasSize);

      id = R.id.layoutDraftDrawing;
      View layoutDraftDrawing = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraftDrawing == null) {
        break missingId;
      }
      LayoutCardTitleWithSeeMoreBinding binding_layoutDraftDrawing = LayoutCardTitleWithSeeMoreBinding.bind(layoutDraftDrawing);

      id = R.id.layoutMyDrawing;
      View layoutMyDrawing = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDrawing == null) {
        break missingId;
      }
      LayoutCardTitleWithSeeMoreBinding binding_layoutMyDrawing = LayoutCardTitleWithSeeMoreBinding.bind(layoutMyDrawing);

      id = R.id.layoutUnlockAllFunction;
      View layoutUnlockAllFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockAllFunction == null) {
        break missingId;
      }
      LayoutCardTitleWithSeeMoreBinding binding_layoutUnlockAllFunction = LayoutCardTitleWithSeeMoreBinding.bind(layoutUnlockAllFunction);

      id = R.id.layoutWhatsNew;
      View layoutWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsNew == null) {
        break missingId;
      }
      LayoutCardTitleWithSeeMoreBinding binding_layoutWhatsNew = LayoutCardTitleWithSeeMoreBinding.bind(layoutWhatsNew);

      id = R.id.rvCanvasSize;
      RecyclerView rvCanvasSize = ViewBindings.findChildViewById(rootView, id);
      if (rvCanvasSize == null) {
        break missingId;
      }

      id = R.id.rvPastDrawing;
      RecyclerView rvPastDrawing = ViewBindings.findChildViewById(rootView, id);
      if (rvPastDrawing == null) {
        break missingId;
      }

      id = R.id.rvPastDrawingDraft;
      RecyclerView rvPastDrawingDraft = ViewBindings.findChildViewById(rootView, id);
      if (rvPastDrawingDraft == null) {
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

      id = R.id.txtDesc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_whatsNewTitle;
      TextView txtWhatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsNewTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException even when all children exist.
      return new ActivityCreateCanvasBinding((RelativeLayout) rootView, appIcon, btnGetPremium,
          btnHome, btnMorePremium, btnSeeMore, imgWhatsNew, binding_layoutCanvasSize,
          binding_layoutDraftDrawing, binding_layoutMyDrawing, binding_layoutUnlockAllFunction,
          binding_layoutWhatsNew, rvCanvasSize, rvPastDrawing, rvPastDrawingDraft, toolbar,
          txtAppName, txtDesc, txtSize, txtTitle, txtWhatsNewTitle);
    }
    // Turns the numeric ID into its resource name, of the form package:id/txtSize, so the message
    // is readable. getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
