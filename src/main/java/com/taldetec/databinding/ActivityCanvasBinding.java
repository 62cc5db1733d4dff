/*
 * Binds the drawing-canvas layout R.layout.activity_canvas to typed fields: toolbar icons, layer
 * list, sticker controls and the zoom and sticker views. inflate builds the layout and passes its
 * root to bind. bind finds every child by id in a fixed order, binds the included add-layer row
 * through RowAddLayerBinding, and only then calls the private constructor. Unlike the about-screen
 * binding, this binding has no optional view: any absent id ends bind with a NullPointerException
 * naming that id. Callers keep the returned object and reach the root through getRoot.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.otaliastudios.zoom.ZoomLayout;
import com.vk.module.sticker.StickerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds 41 child references plus the root. Every field is final and set once by the private
 * constructor, so an instance can only come from inflate or bind.
 */
public final class ActivityCanvasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps an included row layout rather than a plain view; that row's own children are reached
   * through this nested binding.
   */
  @NonNull
  public final RowAddLayerBinding btnAddLayer;

  @NonNull
  public final AppCompatImageView btnCloseSheet;

  @NonNull
  public final FrameLayout btnColorPicker;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Fields from here through ivfullScreen are all AppCompatImageView except ivColorPicker, which
   * is a CircleImageView; the prefix alone does not give the type.
   */
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivAddText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackgroundImage;

  @NonNull
  public final AppCompatImageView ivBrush;

  @NonNull
  public final AppCompatImageView ivCanvasBackground;

  @NonNull
  public final CircleImageView ivColorPicker;

  @NonNull
  public final AppCompatImageView ivEraser;

  @NonNull
  public final AppCompatImageView ivImagePicker;

  @NonNull
  public final AppCompatImageView ivLayers;

  @NonNull
  public final AppCompatImageView ivNormalScreen;

  @NonNull
  public final AppCompatImageView ivPastCreatedDrawing;

  @NonNull
  public final AppCompatImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivRest;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivScale;

  @NonNull
  public final AppCompatImageView ivSelectedBrushImage;

  @NonNull
  public final AppCompatImageView ivShape;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivUndo;

  @NonNull
  public final AppCompatImageView ivWidth;

  @NonNull
  public final AppCompatImageView ivfullScreen;

  @NonNull
  public final FrameLayout layerSheet;

  /**
   * Bound from id ll_bottom, which is a separate id from the one behind llBottomView; renaming
   * either one in the layout breaks only that field's lookup.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final LinearLayoutCompat llSaveSticker;

  /**
   * Same pairing as at the bottom: ll_top and llTopView are two distinct ids.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopView;

  /**
   * List view from the drag-drop-swipe recycler library, bound from the snake-case id rec_layer.
   */
  @NonNull
  public final DragDropSwipeRecyclerView recLayer;

  @NonNull
  public final RelativeLayout relProgress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CircleImageView ringBG;

  @NonNull
  public final StickerView stickerView;

  /**
   * tvAddSticker, tvCancelSticker and tvSaveSticker are the only text views in this binding, all
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvAddSticker;

  @NonNull
  public final AppCompatTextView tvCancelSticker;

  @NonNull
  public final AppCompatTextView tvSaveSticker;

  /**
   * Container from the otaliastudios zoom library; like every field here, it must be present or
   * bind throws.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, and only bind calls it, after every lookup has succeeded, so no field in a built
   * instance is null. The argument order must match the call in bind exactly. Many parameters
   * share the type AppCompatImageView, so a swapped pair would still compile but would wire the
   * wrong views.
   */
  private ActivityCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull RowAddLayerBinding btnAddLayer, @NonNull AppCompatImageView btnCloseSheet,
      @NonNull FrameLayout btnColorPicker, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivAddText,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackgroundImage,
      @NonNull AppCompatImageView ivBrush, @NonNull AppCompatImageView ivCanvasBackground,
      @NonNull CircleImageView ivColorPicker, @NonNull AppCompatImageView ivEraser,
      @NonNull AppCompatImageView ivImagePicker, @NonNull AppCompatImageView ivLayers,
      @NonNull AppCompatImageView ivNormalScreen, @NonNull AppCompatImageView ivPastCreatedDrawing,
      @NonNull AppCompatImageView ivRedo, @NonNull AppCompatImageView ivRest,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivScale,
      @NonNull AppCompatImageView ivSelectedBrushImage, @NonNull AppCompatImageView ivShape,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivUndo,
      @NonNull AppCompatImageView ivWidth, @NonNull AppCompatImageView ivfullScreen,
      @NonNull FrameLayout layerSheet, @NonNull LinearLayout llBottom,
      @NonNull LinearLayoutCompat llBottomView, @NonNull LinearLayoutCompat llSaveSticker,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopView,
      @NonNull DragDropSwipeRecyclerView recLayer, @NonNull RelativeLayout relProgress,
      @NonNull RelativeLayout relativeLayout, @NonNull CircleImageView ringBG,
      @NonNull StickerView stickerView, @NonNull AppCompatTextView tvAddSticker,
      @NonNull AppCompatTextView tvCancelSticker, @NonNull AppCompatTextView tvSaveSticker,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.btnAddLayer = btnAddLayer;
    this.btnCloseSheet = btnCloseSheet;
    this.btnColorPicker = btnColorPicker;
    this.frameLayout = frameLayout;
    this.ivAdd = ivAdd;
    this.ivAddText = ivAddText;
    this.ivBack = ivBack;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBrush = ivBrush;
    this.ivCanvasBackground = ivCanvasBackground;
    this.ivColorPicker = ivColorPicker;
    this.ivEraser = ivEraser;
    this.ivImagePicker = ivImagePicker;
    this.ivLayers = ivLayers;
    this.ivNormalScreen = ivNormalScreen;
    this.ivPastCreatedDrawing = ivPastCreatedDrawing;
    this.ivRedo = ivRedo;
    this.ivRest = ivRest;
    this.ivSave = ivSave;
    this.ivScale = ivScale;
    this.ivSelectedBrushImage = ivSelectedBrushImage;
    this.ivShape = ivShape;
    this.ivShare = ivShare;
    this.ivUndo = ivUndo;
    this.ivWidth = ivWidth;
    this.ivfullScreen = ivfullScreen;
    this.layerSheet = layerSheet;
    this.llBottom = llBottom;
    this.llBottomView = llBottomView;
    this.llSaveSticker = llSaveSticker;
    this.llTop = llTop;
    this.llTopView = llTopView;
    this.recLayer = recLayer;
    this.relProgress = relProgress;
    this.relativeLayout = relativeLayout;
    this.ringBG = ringBG;
    this.stickerView = stickerView;
    this.tvAddSticker = tvAddSticker;
    this.tvCancelSticker = tvCancelSticker;
    this.tvSaveSticker = tvSaveSticker;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand below, so the root gets the
    // parent's layout params without being attached twice. A true attachToParent with a null
    // parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanvasBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names exactly the
    // view that was absent. With 41 lookups, only the first missing id in this order is ever
    // reported.
    missingId: {
      id = R.id.btnAddLayer;
      View btnAddLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLayer == null) {
        break missingId;
      }
      // RowAddLayerBinding.bind checks the row's own children and can throw before any later
      // lookup here runs.
      RowAddLayerBinding binding_btnAddLayer = RowAddLayerBinding.bind(btnAddLayer);

      // The resource id is snake case (btn_close_sheet) while the field is camelCase, so search
      // the layout by the id, not by the field name.
      id = R.id.btn_close_sheet;
      AppCompatImageView btnCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.btnColorPicker;
      FrameLayout btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddText;
      AppCompatImageView ivAddText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundImage;
      AppCompatImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivBrush;
      AppCompatImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivBrush == null) {
        break missingId;
      }

      id = R.id.ivCanvasBackground;
      AppCompatImageView ivCanvasBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasBackground == null) {
        break missingId;
      }

      // This lookup is typed: the generic result is cast when assigned. A view of another class at
      // this id throws ClassCastException rather than reaching the break.
      id = R.id.ivColorPicker;
      CircleImageView ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.ivEraser;
      AppCompatImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.ivImagePicker;
      AppCompatImageView ivImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePicker == null) {
        break missingId;
      }

      id = R.id.ivLayers;
      AppCompatImageView ivLayers = ViewBindings.findChildViewById(rootView, id);
      if (ivLayers == null) {
        break missingId;
      }

      id = R.id.ivNormalScreen;
      AppCompatImageView ivNormalScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalScreen == null) {
        break missingId;
      }

      id = R.id.ivPastCreatedDrawing;
      AppCompatImageView ivPastCreatedDrawing = ViewBindings.findChildViewById(rootView, id);
      if (ivPastCreatedDrawing == null) {
        break missingId;
      }

      // Checked before ivUndo: if both are missing, the exception names ivRedo's id.
      id = R.id.ivRedo;
      AppCompatImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivRest;
      AppCompatImageView ivRest = ViewBindings.findChildViewById(rootView, id);
      if (ivRest == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivScale;
      AppCompatImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.ivSelectedBrushImage;
      AppCompatImageView ivSelectedBrushImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBrushImage == null) {
        break missingId;
      }

      id = R.id.ivShape;
      AppCompatImageView ivShape = ViewBindings.findChildViewById(rootView, id);
      if (ivShape == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      AppCompatImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ivWidth;
      AppCompatImageView ivWidth = ViewBindings.findChildViewById(rootView, id);
      if (ivWidth == null) {
        break missingId;
      }

      // The id keeps the lowercase f and is distinct from ivNormalScreen, which is checked
      // earlier.
      id = R.id.ivfullScreen;
      AppCompatImageView ivfullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivfullScreen == null) {
        break missingId;
      }

      id = R.id.layerSheet;
      FrameLayout layerSheet = ViewBindings.findChildViewById(rootView, id);
      if (layerSheet == null) {
        break missingId;
      }

      // Bound from the snake-case id ll_bottom; llBottomView follows under its own camelCase id,
      // and both must exist.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.llSaveSticker;
      LinearLayoutCompat llSaveSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSaveSticker == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      // Snake-case id again, as with rel_progress next; the fields drop the underscores.
      id = R.id.rec_layer;
      DragDropSwipeRecyclerView recLayer = ViewBindings.findChildViewById(rootView, id);
      if (recLayer == null) {
        break missingId;
      }

      id = R.id.rel_progress;
      RelativeLayout relProgress = ViewBindings.findChildViewById(rootView, id);
      if (relProgress == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.ringBG;
      CircleImageView ringBG = ViewBindings.findChildViewById(rootView, id);
      if (ringBG == null) {
        break missingId;
      }

      // StickerView from com.vk.module.sticker is found like any other child, with no nested
      // binding.
      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tvAddSticker;
      AppCompatTextView tvAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSticker == null) {
        break missingId;
      }

      id = R.id.tvCancelSticker;
      AppCompatTextView tvCancelSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSticker == null) {
        break missingId;
      }

      id = R.id.tvSaveSticker;
      AppCompatTextView tvSaveSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSticker == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all 41 references are non-null.
      id = R.id.zoomLayout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind was given a view of
      // another class, even when every child was found.
      return new ActivityCanvasBinding((RelativeLayout) rootView, binding_btnAddLayer, btnCloseSheet,
          btnColorPicker, frameLayout, ivAdd, ivAddText, ivBack, ivBackgroundImage, ivBrush,
          ivCanvasBackground, ivColorPicker, ivEraser, ivImagePicker, ivLayers, ivNormalScreen,
          ivPastCreatedDrawing, ivRedo, ivRest, ivSave, ivScale, ivSelectedBrushImage, ivShape,
          ivShare, ivUndo, ivWidth, ivfullScreen, layerSheet, llBottom, llBottomView,
          llSaveSticker, llTop, llTopView, recLayer, relProgress, relativeLayout, ringBG,
          stickerView, tvAddSticker, tvCancelSticker, tvSaveSticker, zoomLayout);
    }
    // Reached only through a break. getResourceName gives package:id/entry, so if zoomLayout alone
    // were missing, the message would end in id/zoomLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
