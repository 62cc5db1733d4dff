/*
 * Binds the views of layout R.layout.activity_about_us to typed fields, so callers do not look
 * them up by id themselves. inflate builds the layout and hands its root to bind. bind looks up
 * each child id in a fixed order, binds six included module layouts through
 * ItemModuleAboutUsBinding, and passes everything to the private constructor. A missing required
 * view stops bind with a NullPointerException that names the missing id; supportTxt is the only
 * view allowed to be absent. getRoot returns the outermost view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView aboutAppText;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Each of the six module fields wraps one included copy of the same item layout. It is bound by
   * ItemModuleAboutUsBinding.bind on the view found under that include's id.
   */
  @NonNull
  public final ItemModuleAboutUsBinding moduleColouring;

  @NonNull
  public final ItemModuleAboutUsBinding moduleDoodle;

  @NonNull
  public final ItemModuleAboutUsBinding moduleKids;

  @NonNull
  public final ItemModuleAboutUsBinding moduleMandala;

  @NonNull
  public final ItemModuleAboutUsBinding modulePhoto;

  @NonNull
  public final ItemModuleAboutUsBinding moduleSketch;

  /**
   * Only nullable child: bind looks it up without stopping when it is absent, so callers must
   * check it for null before use.
   */
  @Nullable
  public final TextView supportTxt;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityAboutUsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView aboutAppText, @NonNull AppCompatImageView btnClose,
      @NonNull ItemModuleAboutUsBinding moduleColouring,
      @NonNull ItemModuleAboutUsBinding moduleDoodle, @NonNull ItemModuleAboutUsBinding moduleKids,
      @NonNull ItemModuleAboutUsBinding moduleMandala,
      @NonNull ItemModuleAboutUsBinding modulePhoto,
      @NonNull ItemModuleAboutUsBinding moduleSketch, @Nullable TextView supportTxt,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.aboutAppText = aboutAppText;
    this.btnClose = btnClose;
    this.moduleColouring = moduleColouring;
    this.moduleDoodle = moduleDoodle;
    this.moduleKids = moduleKids;
    this.moduleMandala = moduleMandala;
    this.modulePhoto = modulePhoto;
    this.moduleSketch = moduleSketch;
    this.supportTxt = supportTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is built without any parent to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; the parent is still used for
    // layout params, and attaching happens below. attachToParent true with a null parent makes
    // parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // Lookups stop at the first absent id. If aboutAppText and toolbar are both missing, only
    // aboutAppText is reported, because id still holds its value at the break.
    missingId: {
      id = R.id.aboutAppText;
      TextView aboutAppText = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppText == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.module_colouring;
      View moduleColouring = ViewBindings.findChildViewById(rootView, id);
      if (moduleColouring == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw before any later
      // lookup here runs.
      ItemModuleAboutUsBinding binding_moduleColouring = ItemModuleAboutUsBinding.bind(moduleColouring);

      id = R.id.module_doodle;
      View moduleDoodle = ViewBindings.findChildViewById(rootView, id);
      if (moduleDoodle == null) {
        break missingId;
      }
      ItemModuleAboutUsBinding binding_moduleDoodle = ItemModuleAboutUsBinding.bind(moduleDoodle);

      id = R.id.module_kids;
      View moduleKids = ViewBindings.findChildViewById(rootView, id);
      if (moduleKids == null) {
        break missingId;
      }
      ItemModuleAboutUsBinding binding_moduleKids = ItemModuleAboutUsBinding.bind(moduleKids);

      id = R.id.module_mandala;
      View moduleMandala = ViewBindings.findChildViewById(rootView, id);
      if (moduleMandala == null) {
        break missingId;
      }
      ItemModuleAboutUsBinding binding_moduleMandala = ItemModuleAboutUsBinding.bind(moduleMandala);

      id = R.id.module_photo;
      View modulePhoto = ViewBindings.findChildViewById(rootView, id);
      if (modulePhoto == null) {
        break missingId;
      }
      ItemModuleAboutUsBinding binding_modulePhoto = ItemModuleAboutUsBinding.bind(modulePhoto);

      id = R.id.module_sketch;
      View moduleSketch = ViewBindings.findChildViewById(rootView, id);
      if (moduleSketch == null) {
        break missingId;
      }
      ItemModuleAboutUsBinding binding_moduleSketch = ItemModuleAboutUsBinding.bind(moduleSketch);

      // Optional view: may be absent in some layout variants.
      TextView supportTxt = ViewBindings.findChildViewById(rootView, R.id.supportTxt);

      // The optional supportTxt lookup above leaves id untouched, so from here id again tracks the
      // required view being checked.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view whose class is not
      // LinearLayoutCompat, even if every child was found.
      return new ActivityAboutUsBinding((LinearLayoutCompat) rootView, aboutAppText, btnClose,
          binding_moduleColouring, binding_moduleDoodle, binding_moduleKids, binding_moduleMandala,
          binding_modulePhoto, binding_moduleSketch, supportTxt, toolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
