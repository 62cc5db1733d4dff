/*
 * Connects the views of the add-text dialog layout to typed, final fields so callers can reach
 * each widget without looking it up themselves. `inflate` builds the layout from the resource,
 * optionally attaches it to a parent, and passes the root to `bind`. `bind` looks up every
 * required child by its ID in a fixed order and stops at the first one that is absent, throwing an
 * exception that names that ID. Only when every lookup succeeds does it call the private
 * constructor, so a finished instance never holds a null view. The root is a ConstraintLayout and
 * is exposed through both `getRoot` and the `relativeLayout` field.
 */
package com.vk.module.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vk.module.sticker.R;
import com.vk.module.util.CustomEditText;
import com.vk.module.util.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance holds one reference per bound view of a single inflated layout, and its fields
 * never change after construction.
 */
public final class AddTextDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object in as relativeLayout, so both refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, its declared type fixes the cast done in bind; if the layout puts
   * another view class under this ID, binding fails with a ClassCastException instead of
   * returning.
   */
  @NonNull
  public final CustomEditText addTextEditText;

  @NonNull
  public final LinearLayout addTextToolbar;

  @NonNull
  public final AppCompatImageView btnAlignCenter;

  @NonNull
  public final AppCompatImageView btnAlignLeft;

  @NonNull
  public final AppCompatImageView btnAlignRight;

  @NonNull
  public final AppCompatImageView changeAlign;

  @NonNull
  public final FrameLayout changeColor;

  @NonNull
  public final LinearLayout changeColorLayout;

  @NonNull
  public final AppCompatImageView changeFont;

  @NonNull
  public final LinearLayout changeFontLayout;

  @NonNull
  public final LinearLayoutCompat changeTextAlign;

  @NonNull
  public final AppCompatImageView closeTextModule;

  /**
   * Typed as plain View, so any view class under this ID binds without a cast failure.
   */
  @NonNull
  public final View dummyBG;

  @NonNull
  public final RecyclerView fonts;

  @NonNull
  public final CircleImageView ivColorPicker;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final LinearLayout llShadow;

  @NonNull
  public final LinearLayout llTxtStroke;

  @NonNull
  public final AppCompatTextView moduleBorder;

  @NonNull
  public final AppCompatTextView moduleColor;

  @NonNull
  public final AppCompatTextView moduleFonts;

  @NonNull
  public final AppCompatTextView moduleOpacity;

  @NonNull
  public final AppCompatTextView moduleShadow;

  @NonNull
  public final AppCompatTextView moduleTexture;

  @NonNull
  public final StrokeTextView previewEffectText;

  /**
   * Not found by ID: bind fills it with the root view itself, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final CircleImageView ringBG;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final RecyclerView rvTextStroke;

  @NonNull
  public final RecyclerView rvTextTexture;

  @NonNull
  public final AppCompatImageView saveChange;

  @NonNull
  public final SeekBar seekbarTextSize;

  @NonNull
  public final RecyclerView shadows;

  @NonNull
  public final AppCompatImageView showKeyboard;

  @NonNull
  public final SeekBar textShadowX;

  @NonNull
  public final SeekBar textShadowY;

  @NonNull
  public final SeekBar textSize;

  @NonNull
  public final SeekBar textStrokeWidth;

  @NonNull
  public final SeekBar textTransparent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * its parameter order must match the argument order of the call in bind.
   */
  private AddTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText addTextEditText, @NonNull LinearLayout addTextToolbar,
      @NonNull AppCompatImageView btnAlignCenter, @NonNull AppCompatImageView btnAlignLeft,
      @NonNull AppCompatImageView btnAlignRight, @NonNull AppCompatImageView changeAlign,
      @NonNull FrameLayout changeColor, @NonNull LinearLayout changeColorLayout,
      @NonNull AppCompatImageView changeFont, @NonNull LinearLayout changeFontLayout,
      @NonNull LinearLayoutCompat changeTextAlign, @NonNull AppCompatImageView closeTextModule,
      @NonNull View dummyBG, @NonNull RecyclerView fonts, @NonNull CircleImageView ivColorPicker,
      @NonNull ConstraintLayout layoutPreview, @NonNull LinearLayout llShadow,
      @NonNull LinearLayout llTxtStroke, @NonNull AppCompatTextView moduleBorder,
      @NonNull AppCompatTextView moduleColor, @NonNull AppCompatTextView moduleFonts,
      @NonNull AppCompatTextView moduleOpacity, @NonNull AppCompatTextView moduleShadow,
      @NonNull AppCompatTextView moduleTexture, @NonNull StrokeTextView previewEffectText,
      @NonNull ConstraintLayout relativeLayout, @NonNull CircleImageView ringBG,
      @NonNull RecyclerView rvTextColor, @NonNull RecyclerView rvTextStroke,
      @NonNull RecyclerView rvTextTexture, @NonNull AppCompatImageView saveChange,
      @NonNull SeekBar seekbarTextSize, @NonNull RecyclerView shadows,
      @NonNull AppCompatImageView showKeyboard, @NonNull SeekBar textShadowX,
      @NonNull SeekBar textShadowY, @NonNull SeekBar textSize, @NonNull SeekBar textStrokeWidth,
      @NonNull SeekBar textTransparent) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.addTextEditText = addTextEditText;
    this.addTextToolbar = addTextToolbar;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.changeAlign = changeAlign;
    this.changeColor = changeColor;
    this.changeColorLayout = changeColorLayout;
    this.changeFont = changeFont;
    this.changeFontLayout = changeFontLayout;
    this.changeTextAlign = changeTextAlign;
    this.closeTextModule = closeTextModule;
    this.dummyBG = dummyBG;
    this.fonts = fonts;
    this.ivColorPicker = ivColorPicker;
    this.layoutPreview = layoutPreview;
    this.llShadow = llShadow;
    this.llTxtStroke = llTxtStroke;
    this.moduleBorder = moduleBorder;
    this.moduleColor = moduleColor;
    this.moduleFonts = moduleFonts;
    this.moduleOpacity = moduleOpacity;
    this.moduleShadow = moduleShadow;
    this.moduleTexture = moduleTexture;
    this.previewEffectText = previewEffectText;
    this.relativeLayout = relativeLayout;
    this.ringBG = ringBG;
    this.rvTextColor = rvTextColor;
    this.rvTextStroke = rvTextStroke;
    this.rvTextTexture = rvTextTexture;
    this.saveChange = saveChange;
    this.seekbarTextSize = seekbarTextSize;
    this.shadows = shadows;
    this.showKeyboard = showKeyboard;
    this.textShadowX = textShadowX;
    this.textShadowY = textShadowY;
    this.textSize = textSize;
    this.textStrokeWidth = textStrokeWidth;
    this.textTransparent = textTransparent;
  }

  /**
   * Returns the root passed to bind, which for inflate is the freshly inflated layout and not the
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, while a non-null parent still supplies layout parameters; bind needs that
    // root, not the parent.
    View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as inflating with attachToRoot true
      // but keeps the returned view as the layout root.
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception, after the view may already have been added
    // to the parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required ID; rootView must be the
   * ConstraintLayout root of this layout.
   */
  @NonNull
  public static AddTextDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed; the error message after the block reads it.
    int id;
    // Every null check breaks out of this block, so the only way to reach the return inside it is
    // for every lookup to succeed; falling out of the block always means failure.
    missingId: {
      id = R.id.add_text_edit_text;
      // The result type is inferred from the variable, so a view of the wrong class fails here
      // with a cast error, not with the null branch. Lookups run in this fixed order and the first
      // missing ID ends binding; if both add_text_toolbar and fonts were absent, only
      // add_text_toolbar would be reported.
      CustomEditText addTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (addTextEditText == null) {
        break missingId;
      }

      id = R.id.add_text_toolbar;
      LinearLayout addTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addTextToolbar == null) {
        break missingId;
      }

      id = R.id.btn_align_center;
      AppCompatImageView btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btn_align_left;
      AppCompatImageView btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btn_align_right;
      AppCompatImageView btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.changeAlign;
      AppCompatImageView changeAlign = ViewBindings.findChildViewById(rootView, id);
      if (changeAlign == null) {
        break missingId;
      }

      id = R.id.changeColor;
      FrameLayout changeColor = ViewBindings.findChildViewById(rootView, id);
      if (changeColor == null) {
        break missingId;
      }

      id = R.id.changeColorLayout;
      LinearLayout changeColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeColorLayout == null) {
        break missingId;
      }

      id = R.id.changeFont;
      AppCompatImageView changeFont = ViewBindings.findChildViewById(rootView, id);
      if (changeFont == null) {
        break missingId;
      }

      id = R.id.change_font_layout;
      LinearLayout changeFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeFontLayout == null) {
        break missingId;
      }

      id = R.id.change_text_align;
      LinearLayoutCompat changeTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (changeTextAlign == null) {
        break missingId;
      }

      id = R.id.closeTextModule;
      AppCompatImageView closeTextModule = ViewBindings.findChildViewById(rootView, id);
      if (closeTextModule == null) {
        break missingId;
      }

      // A missing view here is as fatal as any other; no view in this list is optional.
      id = R.id.dummyBG;
      View dummyBG = ViewBindings.findChildViewById(rootView, id);
      if (dummyBG == null) {
        break missingId;
      }

      id = R.id.fonts;
      RecyclerView fonts = ViewBindings.findChildViewById(rootView, id);
      if (fonts == null) {
        break missingId;
      }

      id = R.id.ivColorPicker;
      CircleImageView ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.llShadow;
      LinearLayout llShadow = ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.llTxtStroke;
      LinearLayout llTxtStroke = ViewBindings.findChildViewById(rootView, id);
      if (llTxtStroke == null) {
        break missingId;
      }

      id = R.id.moduleBorder;
      AppCompatTextView moduleBorder = ViewBindings.findChildViewById(rootView, id);
      if (moduleBorder == null) {
        break missingId;
      }

      id = R.id.moduleColor;
      AppCompatTextView moduleColor = ViewBindings.findChildViewById(rootView, id);
      if (moduleColor == null) {
        break missingId;
      }

      id = R.id.moduleFonts;
      AppCompatTextView moduleFonts = ViewBindings.findChildViewById(rootView, id);
      if (moduleFonts == null) {
        break missingId;
      }

      id = R.id.moduleOpacity;
      AppCompatTextView moduleOpacity = ViewBindings.findChildViewById(rootView, id);
      if (moduleOpacity == null) {
        break missingId;
      }

      id = R.id.moduleShadow;
      AppCompatTextView moduleShadow = ViewBindings.findChildViewById(rootView, id);
      if (moduleShadow == null) {
        break missingId;
      }

      id = R.id.moduleTexture;
      AppCompatTextView moduleTexture = ViewBindings.findChildViewById(rootView, id);
      if (moduleTexture == null) {
        break missingId;
      }

      // StrokeTextView comes from the module's util package; the cast applies to it as to the
      // other typed lookups.
      id = R.id.previewEffectText;
      StrokeTextView previewEffectText = ViewBindings.findChildViewById(rootView, id);
      if (previewEffectText == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is reused. The cast comes after the earlier
      // lookups, so a root of another class fails here only if every view before it was found.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.ringBG;
      CircleImageView ringBG = ViewBindings.findChildViewById(rootView, id);
      if (ringBG == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rvTextStroke;
      RecyclerView rvTextStroke = ViewBindings.findChildViewById(rootView, id);
      if (rvTextStroke == null) {
        break missingId;
      }

      id = R.id.rvTextTexture;
      RecyclerView rvTextTexture = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTexture == null) {
        break missingId;
      }

      id = R.id.saveChange;
      AppCompatImageView saveChange = ViewBindings.findChildViewById(rootView, id);
      if (saveChange == null) {
        break missingId;
      }

      id = R.id.seekbarTextSize;
      SeekBar seekbarTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextSize == null) {
        break missingId;
      }

      id = R.id.shadows;
      RecyclerView shadows = ViewBindings.findChildViewById(rootView, id);
      if (shadows == null) {
        break missingId;
      }

      id = R.id.showKeyboard;
      AppCompatImageView showKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (showKeyboard == null) {
        break missingId;
      }

      id = R.id.textShadowX;
      SeekBar textShadowX = ViewBindings.findChildViewById(rootView, id);
      if (textShadowX == null) {
        break missingId;
      }

      id = R.id.textShadowY;
      SeekBar textShadowY = ViewBindings.findChildViewById(rootView, id);
      if (textShadowY == null) {
        break missingId;
      }

      id = R.id.textSize;
      SeekBar textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textStrokeWidth;
      SeekBar textStrokeWidth = ViewBindings.findChildViewById(rootView, id);
      if (textStrokeWidth == null) {
        break missingId;
      }

      id = R.id.textTransparent;
      SeekBar textTransparent = ViewBindings.findChildViewById(rootView, id);
      if (textTransparent == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the checks above have already passed, so
      // this call runs only with non-null views.
      return new AddTextDialogBinding((ConstraintLayout) rootView, addTextEditText, addTextToolbar,
          btnAlignCenter, btnAlignLeft, btnAlignRight, changeAlign, changeColor,
          changeColorLayout, changeFont, changeFontLayout, changeTextAlign, closeTextModule,
          dummyBG, fonts, ivColorPicker, layoutPreview, llShadow, llTxtStroke, moduleBorder,
          moduleColor, moduleFonts, moduleOpacity, moduleShadow, moduleTexture, previewEffectText,
          relativeLayout, ringBG, rvTextColor, rvTextStroke, rvTextTexture, saveChange,
          seekbarTextSize, shadows, showKeyboard, textShadowX, textShadowY, textSize,
          textStrokeWidth, textTransparent);
    }
    // Reached only after a break, with id holding the failing lookup's ID; getResourceName gives
    // the full "package:type/entry" form, so the message shows the ID's resource name rather than
    // its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the same exception type for any absent view,
    // with the offending ID in the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
