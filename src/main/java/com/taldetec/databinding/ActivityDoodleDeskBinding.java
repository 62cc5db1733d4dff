/*
 * Wraps the inflated activity_doodle_desk layout and holds a typed reference to each view that the
 * activity's code works with: buttons, tool icons, the drawing surface, the sticker editor, the
 * instruction video player and their containers. Callers use one of the inflate overloads, which
 * build the view tree and then hand its root to bind, or they call bind directly on a tree that
 * already exists. bind looks up every required id in a fixed order, stops at the first one it
 * cannot find, and only builds the object once all of them are present. The result is immutable,
 * so its references stay valid for as long as the inflated hierarchy does.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.taldetec.cutom_view.DoodleDeskDrawerView;
import com.taldetec.cutom_view.customScroll.ScrollViewExt;
import com.vk.module.sticker.StickerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * guaranteed to be non-null once an object exists.
 */
public final class ActivityDoodleDeskBinding implements ViewBinding {
  /**
   * Holds the outermost view of the layout; bind casts the view it receives to this type, so the
   * layout's root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnBlankSpaceFiller;

  @NonNull
  public final FrameLayout btnColorPicker;

  @NonNull
  public final RelativeLayout btnFountain;

  @NonNull
  public final AppCompatImageView btnInstructions;

  @NonNull
  public final AppCompatImageView btnMoreOptions;

  @NonNull
  public final RelativeLayout btnPen;

  @NonNull
  public final RelativeLayout btnPencil;

  @NonNull
  public final AppCompatImageView btnRecording;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final AppCompatImageView btnReset;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnSignature;

  @NonNull
  public final AppCompatTextView btnStopRecording;

  @NonNull
  public final TextView btnUnderstand;

  @NonNull
  public final AppCompatImageView btnUndo;

  /**
   * The instruction player view only displays media; the code that creates a player and attaches
   * it to this view lives outside the binding.
   */
  @NonNull
  public final PlayerView instructionVideoView;

  @NonNull
  public final CircleImageView ivColorPicker;

  @NonNull
  public final AppCompatImageView ivEraser;

  @NonNull
  public final AppCompatImageView ivFountain;

  @NonNull
  public final AppCompatImageView ivPen;

  @NonNull
  public final AppCompatImageView ivPencil;

  @NonNull
  public final AppCompatImageView ivRuler;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final LinearLayoutCompat llUIView;

  @NonNull
  public final LinearLayoutCompat mainController;

  /**
   * Drawing surface of the screen; the binding only hands out the reference and does not configure
   * the view.
   */
  @NonNull
  public final DoodleDeskDrawerView myDrawView;

  /**
   * A child RelativeLayout found under the id parent; it is unrelated to the ViewGroup argument of
   * inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final CircleImageView ringBG;

  @NonNull
  public final RelativeLayout rlInstruction;

  @NonNull
  public final ScrollViewExt scrollview;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final LinearLayoutCompat textStickerController;

  @NonNull
  public final AppCompatTextView tvAddSticker;

  @NonNull
  public final AppCompatTextView tvCancelSticker;

  @NonNull
  public final AppCompatTextView tvSaveSticker;

  /**
   * The arguments follow the same order as the lookups in bind, which is the only caller; the
   * constructor stores them without checking them again.
   */
  private ActivityDoodleDeskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnBlankSpaceFiller,
      @NonNull FrameLayout btnColorPicker, @NonNull RelativeLayout btnFountain,
      @NonNull AppCompatImageView btnInstructions, @NonNull AppCompatImageView btnMoreOptions,
      @NonNull RelativeLayout btnPen, @NonNull RelativeLayout btnPencil,
      @NonNull AppCompatImageView btnRecording, @NonNull AppCompatImageView btnRedo,
      @NonNull AppCompatImageView btnReset, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView btnSignature, @NonNull AppCompatTextView btnStopRecording,
      @NonNull TextView btnUnderstand, @NonNull AppCompatImageView btnUndo,
      @NonNull PlayerView instructionVideoView, @NonNull CircleImageView ivColorPicker,
      @NonNull AppCompatImageView ivEraser, @NonNull AppCompatImageView ivFountain,
      @NonNull AppCompatImageView ivPen, @NonNull AppCompatImageView ivPencil,
      @NonNull AppCompatImageView ivRuler, @NonNull LinearLayout llTopView,
      @NonNull LinearLayoutCompat llUIView, @NonNull LinearLayoutCompat mainController,
      @NonNull DoodleDeskDrawerView myDrawView, @NonNull RelativeLayout parent,
      @NonNull CircleImageView ringBG, @NonNull RelativeLayout rlInstruction,
      @NonNull ScrollViewExt scrollview, @NonNull StickerView stickerView,
      @NonNull LinearLayoutCompat textStickerController, @NonNull AppCompatTextView tvAddSticker,
      @NonNull AppCompatTextView tvCancelSticker, @NonNull AppCompatTextView tvSaveSticker) {
    // Stored separately from the public fields so that callers reach it only through getRoot,
    // which ViewBinding requires.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBlankSpaceFiller = btnBlankSpaceFiller;
    this.btnColorPicker = btnColorPicker;
    this.btnFountain = btnFountain;
    this.btnInstructions = btnInstructions;
    this.btnMoreOptions = btnMoreOptions;
    this.btnPen = btnPen;
    this.btnPencil = btnPencil;
    this.btnRecording = btnRecording;
    this.btnRedo = btnRedo;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.btnSignature = btnSignature;
    this.btnStopRecording = btnStopRecording;
    this.btnUnderstand = btnUnderstand;
    this.btnUndo = btnUndo;
    this.instructionVideoView = instructionVideoView;
    this.ivColorPicker = ivColorPicker;
    this.ivEraser = ivEraser;
    this.ivFountain = ivFountain;
    this.ivPen = ivPen;
    this.ivPencil = ivPencil;
    this.ivRuler = ivRuler;
    this.llTopView = llTopView;
    this.llUIView = llUIView;
    this.mainController = mainController;
    this.myDrawView = myDrawView;
    this.parent = parent;
    this.ringBG = ringBG;
    this.rlInstruction = rlInstruction;
    this.scrollview = scrollview;
    this.stickerView = stickerView;
    this.textStickerController = textStickerController;
    this.tvAddSticker = tvAddSticker;
    this.tvCancelSticker = tvCancelSticker;
    this.tvSaveSticker = tvSaveSticker;
  }

  /**
   * Returns the same root that bind received, already narrowed to LinearLayoutCompat, so callers
   * can pass it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for activities that set the root themselves: no parent is used for layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static ActivityDoodleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root's layout_ attributes are not resolved against any
    // container until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; with a null parent, the addView call
   * below throws a NullPointerException.
   */
  @NonNull
  public static ActivityDoodleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching, so the inflater returns the
    // layout's own root instead of the parent; a non-null parent still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.activity_doodle_desk, parent, false);
    // Attaching by hand after inflating keeps the returned binding rooted at the inflated layout
    // rather than at the container it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated tree, so any id missing from the layout file fails
    // here, at inflate time.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be the root of this layout: it is cast to
   * LinearLayoutCompat, and each id is searched for among its descendants.
   */
  @NonNull
  public static ActivityDoodleDeskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A labelled block with break acts as a single exit for failure: each break skips the
    // remaining lookups and the constructor call, and control lands on the exception code after
    // the block.
    missingId: {
      // id is updated before every lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.btnBack;
      // findChildViewById is generic, so a view that exists but has an incompatible class fails at
      // this assignment with a ClassCastException rather than through the missing-id path.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      // Each check only tests for null; a layout that defines the same id twice resolves to
      // whichever match the search reaches first.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_blank_space_filler;
      AppCompatImageView btnBlankSpaceFiller = ViewBindings.findChildViewById(rootView, id);
      if (btnBlankSpaceFiller == null) {
        break missingId;
      }

      id = R.id.btnColorPicker;
      FrameLayout btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      id = R.id.btnFountain;
      RelativeLayout btnFountain = ViewBindings.findChildViewById(rootView, id);
      if (btnFountain == null) {
        break missingId;
      }

      id = R.id.btnInstructions;
      AppCompatImageView btnInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnInstructions == null) {
        break missingId;
      }

      id = R.id.btnMoreOptions;
      AppCompatImageView btnMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOptions == null) {
        break missingId;
      }

      id = R.id.btnPen;
      RelativeLayout btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btnPencil;
      RelativeLayout btnPencil = ViewBindings.findChildViewById(rootView, id);
      if (btnPencil == null) {
        break missingId;
      }

      id = R.id.btnRecording;
      AppCompatImageView btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSignature;
      AppCompatImageView btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.btnStopRecording;
      AppCompatTextView btnStopRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecording == null) {
        break missingId;
      }

      // Ids written with underscores in the layout keep that spelling in R.id, while the Java
      // field uses camelCase, so a layout rename must change both this constant and the field.
      id = R.id.btn_understand;
      TextView btnUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstand == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      AppCompatImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.instruction_video_view;
      PlayerView instructionVideoView = ViewBindings.findChildViewById(rootView, id);
      if (instructionVideoView == null) {
        break missingId;
      }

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

      id = R.id.ivFountain;
      AppCompatImageView ivFountain = ViewBindings.findChildViewById(rootView, id);
      if (ivFountain == null) {
        break missingId;
      }

      id = R.id.ivPen;
      AppCompatImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.ivPencil;
      AppCompatImageView ivPencil = ViewBindings.findChildViewById(rootView, id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.ivRuler;
      AppCompatImageView ivRuler = ViewBindings.findChildViewById(rootView, id);
      if (ivRuler == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      // The R.id constant here is ll_UI_view, while the field name is llUIView.
      id = R.id.ll_UI_view;
      LinearLayoutCompat llUIView = ViewBindings.findChildViewById(rootView, id);
      if (llUIView == null) {
        break missingId;
      }

      id = R.id.main_controller;
      LinearLayoutCompat mainController = ViewBindings.findChildViewById(rootView, id);
      if (mainController == null) {
        break missingId;
      }

      // If another layout variant uses a different drawing view class for this id, this line
      // throws ClassCastException, because the variable requires DoodleDeskDrawerView.
      id = R.id.myDrawView;
      DoodleDeskDrawerView myDrawView = ViewBindings.findChildViewById(rootView, id);
      if (myDrawView == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.ringBG;
      CircleImageView ringBG = ViewBindings.findChildViewById(rootView, id);
      if (ringBG == null) {
        break missingId;
      }

      id = R.id.rl_instruction;
      RelativeLayout rlInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rlInstruction == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollViewExt scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.text_sticker_controller;
      LinearLayoutCompat textStickerController = ViewBindings.findChildViewById(rootView, id);
      if (textStickerController == null) {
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

      // This is the last lookup, so the constructor is reached only after all 36 views have been
      // found.
      id = R.id.tvSaveSticker;
      AppCompatTextView tvSaveSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSticker == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayoutCompat; any other root type
      // throws ClassCastException even if every child view was found.
      return new ActivityDoodleDeskBinding((LinearLayoutCompat) rootView, btnBack,
          btnBlankSpaceFiller, btnColorPicker, btnFountain, btnInstructions, btnMoreOptions, btnPen,
          btnPencil, btnRecording, btnRedo, btnReset, btnShare, btnSignature, btnStopRecording,
          btnUnderstand, btnUndo, instructionVideoView, ivColorPicker, ivEraser, ivFountain, ivPen,
          ivPencil, ivRuler, llTopView, llUIView, mainController, myDrawView, parent, ringBG,
          rlInstruction, scrollview, stickerView, textStickerController, tvAddSticker,
          tvCancelSticker, tvSaveSticker);
    }
    // Converts the numeric id into its readable resource name in the form package:type/entry. For
    // example, if btnBack is found but btn_blank_space_filler is missing, id holds
    // R.id.btn_blank_space_filler, and the name ends in id/btn_blank_space_filler.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that the failure is raised in bind, where the message
    // names the missing view, rather than later at a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
