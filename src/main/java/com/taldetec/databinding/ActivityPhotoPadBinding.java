/*
 * Wraps the activity_photo_pad layout in an object whose final fields point straight at its child
 * views. The caller either calls inflate, which builds the view tree and hands it to bind, or
 * calls bind on a tree built elsewhere. bind finds each child by id and passes them all to the
 * private constructor. The constructor stores them once, so no fields change after construction.
 * If any required child is missing, bind throws before any binding object exists, so callers never
 * see a binding with some fields missing.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.tabs.TabLayout;
import com.taldetec.cutom_view.PhotoDeskDrawerView;
import com.taldetec.cutom_view.mosaic.PhotoPadMosaicView;
import com.otaliastudios.zoom.ZoomLayout;
import com.vk.module.sticker.StickerView;

/**
 * Holds one reference per child view of the layout. Each reference stays valid only as long as the
 * view tree it was bound from is in use; binding a fresh tree needs a new instance from bind or
 * inflate.
 */
public final class ActivityPhotoPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAddText, btnBrush, btnEffect, btnFrame and btnSticker are typed as LinearLayoutCompat
   * containers, while the other btn fields are AppCompatImageView. Code that uses them must work
   * with the container type.
   */
  @NonNull
  public final LinearLayoutCompat btnAddText;

  @NonNull
  public final LinearLayoutCompat btnBrush;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final LinearLayoutCompat btnEffect;

  @NonNull
  public final AppCompatImageView btnEraser;

  @NonNull
  public final AppCompatImageView btnFountain;

  @NonNull
  public final LinearLayoutCompat btnFrame;

  @NonNull
  public final AppCompatImageView btnMarker;

  @NonNull
  public final AppCompatImageView btnPen;

  @NonNull
  public final AppCompatImageView btnPencil;

  @NonNull
  public final LinearLayoutCompat btnSticker;

  @NonNull
  public final AppCompatImageView btnWaterBrush;

  @NonNull
  public final LinearLayoutCompat eraserController;

  @NonNull
  public final AppCompatImageView ivAddText;

  @NonNull
  public final AppCompatImageView ivApplyFilter;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBrush;

  @NonNull
  public final AppCompatImageView ivEffect;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivRedoBrush;

  @NonNull
  public final AppCompatImageView ivRedoMosaic;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final AppCompatImageView ivUndoBrush;

  @NonNull
  public final AppCompatImageView ivUndoMosaic;

  /**
   * Despite the ll prefix, this field is a ConstraintLayout. It is bound from the id ll_bottom, so
   * the field name is the camel-case form of that id.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final LinearLayoutCompat llBrush;

  @NonNull
  public final LinearLayoutCompat llEffect;

  @NonNull
  public final LinearLayoutCompat llFrames;

  @NonNull
  public final LinearLayoutCompat llSticker;

  /**
   * Unlike the other ll containers, this is a plain LinearLayout, not LinearLayoutCompat. The
   * field type must match whatever class the layout declares under this id.
   */
  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final LinearLayoutCompat llWidthPreview;

  @NonNull
  public final AppCompatImageView mainFrameImageView;

  @NonNull
  public final AppCompatImageView mainImageView;

  @NonNull
  public final PhotoPadMosaicView mosaicView;

  @NonNull
  public final PhotoDeskDrawerView myDrawView;

  /**
   * A child RelativeLayout found by its own id. It is a different view from rootView even though
   * both share the RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvFrames;

  /**
   * The eraser seek bar is a plain SeekBar, while seekBarMosaicWidth is an AppCompatSeekBar. Each
   * field type follows the class the layout uses for that id.
   */
  @NonNull
  public final SeekBar seekBarEraser;

  @NonNull
  public final AppCompatSeekBar seekBarMosaicWidth;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final AppCompatTextView txtAddText;

  @NonNull
  public final AppCompatTextView txtBrush;

  @NonNull
  public final AppCompatTextView txtEffect;

  @NonNull
  public final AppCompatTextView txtFrame;

  @NonNull
  public final AppCompatTextView txtSticker;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView widthBrushPreview;

  @NonNull
  public final AppCompatImageView widthPreview;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so bind is its only caller, and bind calls it only after every lookup has returned
   * non-null. Many parameters share a type, such as the long run of AppCompatImageView. Swapping
   * two same-typed arguments in bind's call would still compile but would wire the wrong views, so
   * parameter order and call order must be changed together.
   */
  private ActivityPhotoPadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnAddText, @NonNull LinearLayoutCompat btnBrush,
      @NonNull AppCompatImageView btnClear, @NonNull LinearLayoutCompat btnEffect,
      @NonNull AppCompatImageView btnEraser, @NonNull AppCompatImageView btnFountain,
      @NonNull LinearLayoutCompat btnFrame, @NonNull AppCompatImageView btnMarker,
      @NonNull AppCompatImageView btnPen, @NonNull AppCompatImageView btnPencil,
      @NonNull LinearLayoutCompat btnSticker, @NonNull AppCompatImageView btnWaterBrush,
      @NonNull LinearLayoutCompat eraserController, @NonNull AppCompatImageView ivAddText,
      @NonNull AppCompatImageView ivApplyFilter, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBrush, @NonNull AppCompatImageView ivEffect,
      @NonNull AppCompatImageView ivFrame, @NonNull AppCompatImageView ivGallery,
      @NonNull AppCompatImageView ivRedoBrush, @NonNull AppCompatImageView ivRedoMosaic,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSticker,
      @NonNull AppCompatImageView ivUndoBrush, @NonNull AppCompatImageView ivUndoMosaic,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayoutCompat llBottomView,
      @NonNull LinearLayoutCompat llBrush, @NonNull LinearLayoutCompat llEffect,
      @NonNull LinearLayoutCompat llFrames, @NonNull LinearLayoutCompat llSticker,
      @NonNull LinearLayout llTopView, @NonNull LinearLayoutCompat llWidthPreview,
      @NonNull AppCompatImageView mainFrameImageView, @NonNull AppCompatImageView mainImageView,
      @NonNull PhotoPadMosaicView mosaicView, @NonNull PhotoDeskDrawerView myDrawView,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvFrames,
      @NonNull SeekBar seekBarEraser, @NonNull AppCompatSeekBar seekBarMosaicWidth,
      @NonNull StickerView stickerView, @NonNull TabLayout tabCategories,
      @NonNull AppCompatTextView txtAddText, @NonNull AppCompatTextView txtBrush,
      @NonNull AppCompatTextView txtEffect, @NonNull AppCompatTextView txtFrame,
      @NonNull AppCompatTextView txtSticker, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView widthBrushPreview, @NonNull AppCompatImageView widthPreview,
      @NonNull ZoomLayout zoomLayout) {
    // Each parameter is copied into the field of the same name. No view is checked or changed
    // here, because bind has already checked each one.
    this.rootView = rootView;
    this.btnAddText = btnAddText;
    this.btnBrush = btnBrush;
    this.btnClear = btnClear;
    this.btnEffect = btnEffect;
    this.btnEraser = btnEraser;
    this.btnFountain = btnFountain;
    this.btnFrame = btnFrame;
    this.btnMarker = btnMarker;
    this.btnPen = btnPen;
    this.btnPencil = btnPencil;
    this.btnSticker = btnSticker;
    this.btnWaterBrush = btnWaterBrush;
    this.eraserController = eraserController;
    this.ivAddText = ivAddText;
    this.ivApplyFilter = ivApplyFilter;
    this.ivBack = ivBack;
    this.ivBrush = ivBrush;
    this.ivEffect = ivEffect;
    this.ivFrame = ivFrame;
    this.ivGallery = ivGallery;
    this.ivRedoBrush = ivRedoBrush;
    this.ivRedoMosaic = ivRedoMosaic;
    this.ivShare = ivShare;
    this.ivSticker = ivSticker;
    this.ivUndoBrush = ivUndoBrush;
    this.ivUndoMosaic = ivUndoMosaic;
    this.llBottom = llBottom;
    this.llBottomView = llBottomView;
    this.llBrush = llBrush;
    this.llEffect = llEffect;
    this.llFrames = llFrames;
    this.llSticker = llSticker;
    this.llTopView = llTopView;
    this.llWidthPreview = llWidthPreview;
    this.mainFrameImageView = mainFrameImageView;
    this.mainImageView = mainImageView;
    this.mosaicView = mosaicView;
    this.myDrawView = myDrawView;
    this.relativeLayout = relativeLayout;
    this.rvColor = rvColor;
    this.rvFilters = rvFilters;
    this.rvFrames = rvFrames;
    this.seekBarEraser = seekBarEraser;
    this.seekBarMosaicWidth = seekBarMosaicWidth;
    this.stickerView = stickerView;
    this.tabCategories = tabCategories;
    this.txtAddText = txtAddText;
    this.txtBrush = txtBrush;
    this.txtEffect = txtEffect;
    this.txtFrame = txtFrame;
    this.txtSticker = txtSticker;
    this.viewPager = viewPager;
    this.widthBrushPreview = widthBrushPreview;
    this.widthPreview = widthPreview;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the same root instance on every call, which meets the ViewBinding contract. An
   * activity typically passes this view to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container. The
   * returned tree is attached nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityPhotoPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. With attach
    // set to true, LayoutInflater would return the parent instead of the layout root, and bind
    // needs the layout root itself to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_photo_pad, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and throws a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment, when asked for, happens before binding. So if a required view is missing, the
    // tree is already in the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a RelativeLayout, or the cast before
   * construction throws ClassCastException. ViewBindings.findChildViewById searches the children
   * of rootView and their descendants, not rootView itself, so the root's own id plays no part.
   */
  @NonNull
  public static ActivityPhotoPadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block turns each missing view into a jump past the return statement to the error
    // path below. Because id is set just before each lookup, on a break it holds the id that
    // failed. For example, if btnAddText and btnBrush are found but btnClear is not, the break
    // leaves id equal to R.id.btnClear, and that resource name goes into the exception message.
    missingId: {
      // Lookups run in the same order as the fields. Only the first missing id is reported, so a
      // layout that lacks several of these views shows them one at a time, each after the previous
      // one is restored.
      id = R.id.btnAddText;
      LinearLayoutCompat btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btnBrush;
      LinearLayoutCompat btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnEffect;
      LinearLayoutCompat btnEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnEffect == null) {
        break missingId;
      }

      id = R.id.btnEraser;
      AppCompatImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btnFountain;
      AppCompatImageView btnFountain = ViewBindings.findChildViewById(rootView, id);
      if (btnFountain == null) {
        break missingId;
      }

      id = R.id.btnFrame;
      LinearLayoutCompat btnFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.btnMarker;
      AppCompatImageView btnMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnMarker == null) {
        break missingId;
      }

      id = R.id.btnPen;
      AppCompatImageView btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btnPencil;
      AppCompatImageView btnPencil = ViewBindings.findChildViewById(rootView, id);
      if (btnPencil == null) {
        break missingId;
      }

      id = R.id.btnSticker;
      LinearLayoutCompat btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = R.id.btnWaterBrush;
      AppCompatImageView btnWaterBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnWaterBrush == null) {
        break missingId;
      }

      id = R.id.eraserController;
      LinearLayoutCompat eraserController = ViewBindings.findChildViewById(rootView, id);
      if (eraserController == null) {
        break missingId;
      }

      id = R.id.ivAddText;
      AppCompatImageView ivAddText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddText == null) {
        break missingId;
      }

      id = R.id.ivApplyFilter;
      AppCompatImageView ivApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyFilter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBrush;
      AppCompatImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivBrush == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      AppCompatImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivRedoBrush;
      AppCompatImageView ivRedoBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivRedoBrush == null) {
        break missingId;
      }

      id = R.id.ivRedoMosaic;
      AppCompatImageView ivRedoMosaic = ViewBindings.findChildViewById(rootView, id);
      if (ivRedoMosaic == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      AppCompatImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ivUndoBrush;
      AppCompatImageView ivUndoBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivUndoBrush == null) {
        break missingId;
      }

      id = R.id.ivUndoMosaic;
      AppCompatImageView ivUndoMosaic = ViewBindings.findChildViewById(rootView, id);
      if (ivUndoMosaic == null) {
        break missingId;
      }

      // Ids written in snake case map to camel-case fields: ll_bottom becomes llBottom, ll_brush
      // becomes llBrush, and so on. Renaming an id in the layout must be matched by the R.id
      // reference here.
      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayoutCompat llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_brush;
      LinearLayoutCompat llBrush = ViewBindings.findChildViewById(rootView, id);
      if (llBrush == null) {
        break missingId;
      }

      id = R.id.ll_effect;
      LinearLayoutCompat llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.ll_frames;
      LinearLayoutCompat llFrames = ViewBindings.findChildViewById(rootView, id);
      if (llFrames == null) {
        break missingId;
      }

      id = R.id.ll_sticker;
      LinearLayoutCompat llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.ll_width_preview;
      LinearLayoutCompat llWidthPreview = ViewBindings.findChildViewById(rootView, id);
      if (llWidthPreview == null) {
        break missingId;
      }

      id = R.id.mainFrameImageView;
      AppCompatImageView mainFrameImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameImageView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      AppCompatImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      // The generic lookup gives back whatever type the local variable asks for, and the cast is
      // checked only at run time. If the layout places a view of another class under this id, a
      // ClassCastException is thrown here rather than the missing-view error.
      id = R.id.mosaicView;
      PhotoPadMosaicView mosaicView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicView == null) {
        break missingId;
      }

      id = R.id.myDrawView;
      // Like mosaicView, this custom view must be the exact class, or a subclass of the class,
      // declared here for the assignment to succeed.
      PhotoDeskDrawerView myDrawView = ViewBindings.findChildViewById(rootView, id);
      if (myDrawView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvFrames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.seekBarEraser;
      SeekBar seekBarEraser = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEraser == null) {
        break missingId;
      }

      id = R.id.seekBarMosaicWidth;
      AppCompatSeekBar seekBarMosaicWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMosaicWidth == null) {
        break missingId;
      }

      id = R.id.stickerView;
      // StickerView comes from a library module. A layout change that swaps it for another view
      // class with the same id would fail the run-time cast on this line.
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // The id tab_categories becomes the field tabCategories, following the same snake-to-camel
      // mapping as the ll_ ids.
      id = R.id.tab_categories;
      TabLayout tabCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabCategories == null) {
        break missingId;
      }

      id = R.id.txtAddText;
      AppCompatTextView txtAddText = ViewBindings.findChildViewById(rootView, id);
      if (txtAddText == null) {
        break missingId;
      }

      id = R.id.txtBrush;
      AppCompatTextView txtBrush = ViewBindings.findChildViewById(rootView, id);
      if (txtBrush == null) {
        break missingId;
      }

      id = R.id.txtEffect;
      AppCompatTextView txtEffect = ViewBindings.findChildViewById(rootView, id);
      if (txtEffect == null) {
        break missingId;
      }

      id = R.id.txtFrame;
      AppCompatTextView txtFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtFrame == null) {
        break missingId;
      }

      id = R.id.txtSticker;
      AppCompatTextView txtSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtSticker == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager2 is bound here only as a view reference; no adapter or page setup happens in
      // this class.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widthBrushPreview;
      AppCompatImageView widthBrushPreview = ViewBindings.findChildViewById(rootView, id);
      if (widthBrushPreview == null) {
        break missingId;
      }

      id = R.id.widthPreview;
      AppCompatImageView widthPreview = ViewBindings.findChildViewById(rootView, id);
      if (widthPreview == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 55 child views were found and
      // are non-null.
      id = R.id.zoomLayout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded. So a missing child is
      // reported before a wrong root type would be.
      return new ActivityPhotoPadBinding((RelativeLayout) rootView, btnAddText, btnBrush, btnClear,
          btnEffect, btnEraser, btnFountain, btnFrame, btnMarker, btnPen, btnPencil, btnSticker,
          btnWaterBrush, eraserController, ivAddText, ivApplyFilter, ivBack, ivBrush, ivEffect,
          ivFrame, ivGallery, ivRedoBrush, ivRedoMosaic, ivShare, ivSticker, ivUndoBrush,
          ivUndoMosaic, llBottom, llBottomView, llBrush, llEffect, llFrames, llSticker, llTopView,
          llWidthPreview, mainFrameImageView, mainImageView, mosaicView, myDrawView, relativeLayout,
          rvColor, rvFilters, rvFrames, seekBarEraser, seekBarMosaicWidth, stickerView, tabCategories,
          txtAddText, txtBrush, txtEffect, txtFrame, txtSticker, viewPager, widthBrushPreview,
          widthPreview, zoomLayout);
    }
    // Resources.getResourceName gives the full package:type/entry name of the failed id. That
    // makes the message point at the exact missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing instead of returning null. Every inflate call
    // therefore either returns a complete binding or propagates this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
