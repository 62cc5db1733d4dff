/*
 * Holds the inflated activity_kids_desk view tree: its root RelativeLayout plus twenty required
 * child views as final fields, so callers reach views without repeated lookups. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each child by id in a fixed order
 * and constructs the instance only when every lookup succeeds. A missing view ends construction
 * with a NullPointerException naming its resource, so any existing binding has every field set,
 * and nothing changes after construction.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.card.MaterialCardView;
import com.taldetec.cutom_view.KDDrawerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityKidsDeskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child found under the matching id in bind; none can be null,
   * because bind leaves its block before constructing whenever a lookup returns null.
   */
  @NonNull
  public final AppCompatImageView btnChooseBrush;

  @NonNull
  public final FrameLayout btnColorPicker;

  @NonNull
  public final AppCompatImageView btnEraser;

  @NonNull
  public final AppCompatImageView btnHome;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final AppCompatImageView btnSound;

  @NonNull
  public final AppCompatImageView btnUndo;

  @NonNull
  public final MaterialCardView cardDrawing;

  @NonNull
  public final CircleImageView ivColorPicker;

  @NonNull
  public final AppCompatImageView ivCustomColorPicker;

  @NonNull
  public final LinearLayoutCompat llColorPicker;

  @NonNull
  public final LinearLayoutCompat llController;

  @NonNull
  public final KDDrawerView myDrawView;

  @NonNull
  public final RecyclerView rvBrush;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvGlitter;

  @NonNull
  public final RecyclerView rvPattern;

  @NonNull
  public final RecyclerView rvStamp;

  @NonNull
  public final ScrollView svController;

  /**
   * Private so that bind is the only caller, and bind passes only non-null views; parameter order
   * must match the argument list in bind's return, since many parameters share a type and a swap
   * would still compile.
   */
  private ActivityKidsDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnChooseBrush, @NonNull FrameLayout btnColorPicker,
      @NonNull AppCompatImageView btnEraser, @NonNull AppCompatImageView btnHome,
      @NonNull AppCompatImageView btnRedo, @NonNull AppCompatImageView btnSave,
      @NonNull AppCompatImageView btnSound, @NonNull AppCompatImageView btnUndo,
      @NonNull MaterialCardView cardDrawing, @NonNull CircleImageView ivColorPicker,
      @NonNull AppCompatImageView ivCustomColorPicker, @NonNull LinearLayoutCompat llColorPicker,
      @NonNull LinearLayoutCompat llController, @NonNull KDDrawerView myDrawView,
      @NonNull RecyclerView rvBrush, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvGlitter, @NonNull RecyclerView rvPattern,
      @NonNull RecyclerView rvStamp, @NonNull ScrollView svController) {
    this.rootView = rootView;
    this.btnChooseBrush = btnChooseBrush;
    this.btnColorPicker = btnColorPicker;
    this.btnEraser = btnEraser;
    this.btnHome = btnHome;
    this.btnRedo = btnRedo;
    this.btnSave = btnSave;
    this.btnSound = btnSound;
    this.btnUndo = btnUndo;
    this.cardDrawing = cardDrawing;
    this.ivColorPicker = ivColorPicker;
    this.ivCustomColorPicker = ivCustomColorPicker;
    this.llColorPicker = llColorPicker;
    this.llController = llController;
    this.myDrawView = myDrawView;
    this.rvBrush = rvBrush;
    this.rvColor = rvColor;
    this.rvGlitter = rvGlitter;
    this.rvPattern = rvPattern;
    this.rvStamp = rvStamp;
    this.svController = svController;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the layout, the one to hand to setContentView or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityKidsDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach still lets the inflater derive layout
    // params from parent; attaching is then done separately below, only on request.
    View root = inflater.inflate(R.layout.activity_kids_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required ids, so a layout edit that drops or
    // renames one fails here at runtime.
    return bind(root);
  }

  @NonNull
  public static ActivityKidsDeskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores id before searching, so a break leaves id on the view that was not found.
    // Lookups run in field order, so only the first gap is reported: with btn_eraser and rvStamp
    // both absent, the message names btn_eraser.
    missingId: {
      id = R.id.btn_choose_brush;
      AppCompatImageView btnChooseBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBrush == null) {
        break missingId;
      }

      id = R.id.btnColorPicker;
      FrameLayout btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      AppCompatImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sound;
      AppCompatImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      AppCompatImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.card_drawing;
      MaterialCardView cardDrawing = ViewBindings.findChildViewById(rootView, id);
      if (cardDrawing == null) {
        break missingId;
      }

      id = R.id.ivColorPicker;
      CircleImageView ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.iv_custom_color_picker;
      AppCompatImageView ivCustomColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomColorPicker == null) {
        break missingId;
      }

      id = R.id.ll_color_picker;
      LinearLayoutCompat llColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (llColorPicker == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayoutCompat llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.myDrawView;
      // The found view is cast to the declared KDDrawerView type on assignment, so a view of
      // another class under this id raises ClassCastException rather than a missing-view error.
      KDDrawerView myDrawView = ViewBindings.findChildViewById(rootView, id);
      if (myDrawView == null) {
        break missingId;
      }

      id = R.id.rvBrush;
      RecyclerView rvBrush = ViewBindings.findChildViewById(rootView, id);
      if (rvBrush == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvGlitter;
      RecyclerView rvGlitter = ViewBindings.findChildViewById(rootView, id);
      if (rvGlitter == null) {
        break missingId;
      }

      id = R.id.rvPattern;
      RecyclerView rvPattern = ViewBindings.findChildViewById(rootView, id);
      if (rvPattern == null) {
        break missingId;
      }

      id = R.id.rvStamp;
      RecyclerView rvStamp = ViewBindings.findChildViewById(rootView, id);
      if (rvStamp == null) {
        break missingId;
      }

      id = R.id.sv_controller;
      ScrollView svController = ViewBindings.findChildViewById(rootView, id);
      if (svController == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast assumes the layout's
      // root is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityKidsDeskBinding((RelativeLayout) rootView, btnChooseBrush, btnColorPicker,
          btnEraser, btnHome, btnRedo, btnSave, btnSound, btnUndo, cardDrawing, ivColorPicker,
          ivCustomColorPicker, llColorPicker, llController, myDrawView, rvBrush, rvColor, rvGlitter,
          rvPattern, rvStamp, svController);
    }
    // Runs only after a break out of the block above; it turns the numeric id into its full
    // resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
