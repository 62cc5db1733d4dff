/*
 * Holds typed references to every view the home screen layout needs, so callers can reach them
 * without doing their own id lookups. Either inflate overload passes control to bind. bind looks
 * up each required child of the inflated tree by id and, only once all of them are found, passes
 * them to the private constructor. bind can also be called directly on a view already inflated
 * from the same layout. The result never changes after construction: every field is final and set
 * once, and a missing view stops construction with a NullPointerException that names the resource,
 * so no partial object is ever returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, and it is
   * typed LinearLayoutCompat because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  /**
   * The six desk entries are typed RelativeLayout. Each declared type must match the element type
   * in the layout, because bind assigns the lookup result to a variable of this type without any
   * check, so a mismatch surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout btnColouringDesk;

  @NonNull
  public final RelativeLayout btnDoodleDesk;

  @NonNull
  public final RelativeLayout btnKidsDesk;

  @NonNull
  public final RelativeLayout btnMandalaDesk;

  /**
   * Typed as LinearLayoutCompat, a view group rather than a button class, to match the layout
   * element with this id.
   */
  @NonNull
  public final LinearLayoutCompat btnNotifyColouring;

  @NonNull
  public final LinearLayoutCompat btnNotifyMandala;

  @NonNull
  public final RelativeLayout btnPhotoDesk;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final RelativeLayout btnSketchDesk;

  @NonNull
  public final AppCompatImageView ivNotifyColouring;

  @NonNull
  public final AppCompatImageView ivNotifyMandala;

  @NonNull
  public final AppCompatTextView subtitleColouring;

  @NonNull
  public final AppCompatTextView subtitleDoodle;

  @NonNull
  public final AppCompatTextView subtitleKids;

  @NonNull
  public final AppCompatTextView subtitleMandala;

  @NonNull
  public final AppCompatTextView subtitlePhoto;

  @NonNull
  public final AppCompatTextView subtitleSketch;

  /**
   * tagBottomAdNew is a text view, while the five tag fields that follow are image views. Each
   * type is checked only through its assignment in bind, so it must stay in step with the layout.
   */
  @NonNull
  public final AppCompatTextView tagBottomAdNew;

  @NonNull
  public final AppCompatImageView tagCdNew;

  @NonNull
  public final AppCompatImageView tagDdNew;

  @NonNull
  public final AppCompatImageView tagKdNew;

  @NonNull
  public final AppCompatImageView tagMdNew;

  @NonNull
  public final AppCompatImageView tagPdNew;

  @NonNull
  public final AppCompatTextView titleColouring;

  @NonNull
  public final AppCompatTextView titleDoodle;

  @NonNull
  public final AppCompatTextView titleKids;

  @NonNull
  public final AppCompatTextView titleMandala;

  @NonNull
  public final AppCompatTextView titlePhoto;

  @NonNull
  public final AppCompatTextView titleSketch;

  /**
   * On this screen the toolbar is a ConstraintLayout, while the kids home binding reads the same
   * R.id.toolbar as a RelativeLayout, so the id alone does not fix the type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtAppName;

  /**
   * These four views use the platform TextView type. Because AppCompatTextView extends TextView,
   * this type would still accept an AppCompat element in the layout, but narrowing the field to
   * AppCompatTextView would fail on a plain TextView.
   */
  @NonNull
  public final TextView txtComingSoonColouring;

  @NonNull
  public final TextView txtComingSoonMandala;

  @NonNull
  public final TextView txtNotifyColouring;

  @NonNull
  public final TextView txtNotifyMandala;

  @NonNull
  public final AppCompatTextView txtUpcomingNotification;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind exactly: many neighbouring parameters share a
   * type, so a swap would still compile and bind the wrong views.
   */
  private ActivityHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView appIcon, @NonNull RelativeLayout btnColouringDesk,
      @NonNull RelativeLayout btnDoodleDesk, @NonNull RelativeLayout btnKidsDesk,
      @NonNull RelativeLayout btnMandalaDesk, @NonNull LinearLayoutCompat btnNotifyColouring,
      @NonNull LinearLayoutCompat btnNotifyMandala, @NonNull RelativeLayout btnPhotoDesk,
      @NonNull AppCompatImageView btnSettings, @NonNull RelativeLayout btnSketchDesk,
      @NonNull AppCompatImageView ivNotifyColouring, @NonNull AppCompatImageView ivNotifyMandala,
      @NonNull AppCompatTextView subtitleColouring, @NonNull AppCompatTextView subtitleDoodle,
      @NonNull AppCompatTextView subtitleKids, @NonNull AppCompatTextView subtitleMandala,
      @NonNull AppCompatTextView subtitlePhoto, @NonNull AppCompatTextView subtitleSketch,
      @NonNull AppCompatTextView tagBottomAdNew, @NonNull AppCompatImageView tagCdNew,
      @NonNull AppCompatImageView tagDdNew, @NonNull AppCompatImageView tagKdNew,
      @NonNull AppCompatImageView tagMdNew, @NonNull AppCompatImageView tagPdNew,
      @NonNull AppCompatTextView titleColouring, @NonNull AppCompatTextView titleDoodle,
      @NonNull AppCompatTextView titleKids, @NonNull AppCompatTextView titleMandala,
      @NonNull AppCompatTextView titlePhoto, @NonNull AppCompatTextView titleSketch,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView txtAppName,
      @NonNull TextView txtComingSoonColouring, @NonNull TextView txtComingSoonMandala,
      @NonNull TextView txtNotifyColouring, @NonNull TextView txtNotifyMandala,
      @NonNull AppCompatTextView txtUpcomingNotification) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.btnColouringDesk = btnColouringDesk;
    this.btnDoodleDesk = btnDoodleDesk;
    this.btnKidsDesk = btnKidsDesk;
    this.btnMandalaDesk = btnMandalaDesk;
    this.btnNotifyColouring = btnNotifyColouring;
    this.btnNotifyMandala = btnNotifyMandala;
    this.btnPhotoDesk = btnPhotoDesk;
    this.btnSettings = btnSettings;
    this.btnSketchDesk = btnSketchDesk;
    this.ivNotifyColouring = ivNotifyColouring;
    this.ivNotifyMandala = ivNotifyMandala;
    this.subtitleColouring = subtitleColouring;
    this.subtitleDoodle = subtitleDoodle;
    this.subtitleKids = subtitleKids;
    this.subtitleMandala = subtitleMandala;
    this.subtitlePhoto = subtitlePhoto;
    this.subtitleSketch = subtitleSketch;
    this.tagBottomAdNew = tagBottomAdNew;
    this.tagCdNew = tagCdNew;
    this.tagDdNew = tagDdNew;
    this.tagKdNew = tagKdNew;
    this.tagMdNew = tagMdNew;
    this.tagPdNew = tagPdNew;
    this.titleColouring = titleColouring;
    this.titleDoodle = titleDoodle;
    this.titleKids = titleKids;
    this.titleMandala = titleMandala;
    this.titlePhoto = titlePhoto;
    this.titleSketch = titleSketch;
    this.toolbar = toolbar;
    this.txtAppName = txtAppName;
    this.txtComingSoonColouring = txtComingSoonColouring;
    this.txtComingSoonMandala = txtComingSoonMandala;
    this.txtNotifyColouring = txtNotifyColouring;
    this.txtNotifyMandala = txtNotifyMandala;
    this.txtUpcomingNotification = txtUpcomingNotification;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that bind received, so every public field points into this tree.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout parameters.
    // With true, LayoutInflater would return the parent instead of the layout root, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. The
    // view is added before bind runs, so if a lookup then fails, the view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // The only normal exit from the block is the return.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both app_icon and toolbar
      // are absent, the error names app_icon. findChildViewById searches the descendants of
      // rootView, not rootView itself. Its generic result is cast to the local variable's type, so
      // a wrong view type fails at this assignment.
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btn_colouring_desk;
      RelativeLayout btnColouringDesk = ViewBindings.findChildViewById(rootView, id);
      if (btnColouringDesk == null) {
        break missingId;
      }

      id = R.id.btn_doodle_desk;
      RelativeLayout btnDoodleDesk = ViewBindings.findChildViewById(rootView, id);
      if (btnDoodleDesk == null) {
        break missingId;
      }

      id = R.id.btn_kids_desk;
      RelativeLayout btnKidsDesk = ViewBindings.findChildViewById(rootView, id);
      if (btnKidsDesk == null) {
        break missingId;
      }

      id = R.id.btn_mandala_desk;
      RelativeLayout btnMandalaDesk = ViewBindings.findChildViewById(rootView, id);
      if (btnMandalaDesk == null) {
        break missingId;
      }

      id = R.id.btnNotifyColouring;
      LinearLayoutCompat btnNotifyColouring = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyColouring == null) {
        break missingId;
      }

      id = R.id.btnNotifyMandala;
      LinearLayoutCompat btnNotifyMandala = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMandala == null) {
        break missingId;
      }

      id = R.id.btn_photo_desk;
      RelativeLayout btnPhotoDesk = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoDesk == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_sketch_desk;
      RelativeLayout btnSketchDesk = ViewBindings.findChildViewById(rootView, id);
      if (btnSketchDesk == null) {
        break missingId;
      }

      id = R.id.iv_notify_colouring;
      AppCompatImageView ivNotifyColouring = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyColouring == null) {
        break missingId;
      }

      id = R.id.iv_notify_mandala;
      AppCompatImageView ivNotifyMandala = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMandala == null) {
        break missingId;
      }

      id = R.id.subtitle_colouring;
      AppCompatTextView subtitleColouring = ViewBindings.findChildViewById(rootView, id);
      if (subtitleColouring == null) {
        break missingId;
      }

      id = R.id.subtitle_doodle;
      AppCompatTextView subtitleDoodle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDoodle == null) {
        break missingId;
      }

      id = R.id.subtitle_kids;
      AppCompatTextView subtitleKids = ViewBindings.findChildViewById(rootView, id);
      if (subtitleKids == null) {
        break missingId;
      }

      id = R.id.subtitle_mandala;
      AppCompatTextView subtitleMandala = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMandala == null) {
        break missingId;
      }

      id = R.id.subtitle_photo;
      AppCompatTextView subtitlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (subtitlePhoto == null) {
        break missingId;
      }

      id = R.id.subtitle_sketch;
      AppCompatTextView subtitleSketch = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSketch == null) {
        break missingId;
      }

      id = R.id.tag_bottom_ad_new;
      AppCompatTextView tagBottomAdNew = ViewBindings.findChildViewById(rootView, id);
      if (tagBottomAdNew == null) {
        break missingId;
      }

      id = R.id.tag_cd_new;
      AppCompatImageView tagCdNew = ViewBindings.findChildViewById(rootView, id);
      if (tagCdNew == null) {
        break missingId;
      }

      id = R.id.tag_dd_new;
      AppCompatImageView tagDdNew = ViewBindings.findChildViewById(rootView, id);
      if (tagDdNew == null) {
        break missingId;
      }

      id = R.id.tag_kd_new;
      AppCompatImageView tagKdNew = ViewBindings.findChildViewById(rootView, id);
      if (tagKdNew == null) {
        break missingId;
      }

      id = R.id.tag_md_new;
      AppCompatImageView tagMdNew = ViewBindings.findChildViewById(rootView, id);
      if (tagMdNew == null) {
        break missingId;
      }

      id = R.id.tag_pd_new;
      AppCompatImageView tagPdNew = ViewBindings.findChildViewById(rootView, id);
      if (tagPdNew == null) {
        break missingId;
      }

      id = R.id.title_colouring;
      AppCompatTextView titleColouring = ViewBindings.findChildViewById(rootView, id);
      if (titleColouring == null) {
        break missingId;
      }

      id = R.id.title_doodle;
      AppCompatTextView titleDoodle = ViewBindings.findChildViewById(rootView, id);
      if (titleDoodle == null) {
        break missingId;
      }

      id = R.id.title_kids;
      AppCompatTextView titleKids = ViewBindings.findChildViewById(rootView, id);
      if (titleKids == null) {
        break missingId;
      }

      id = R.id.title_mandala;
      AppCompatTextView titleMandala = ViewBindings.findChildViewById(rootView, id);
      if (titleMandala == null) {
        break missingId;
      }

      id = R.id.title_photo;
      AppCompatTextView titlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (titlePhoto == null) {
        break missingId;
      }

      id = R.id.title_sketch;
      AppCompatTextView titleSketch = ViewBindings.findChildViewById(rootView, id);
      if (titleSketch == null) {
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

      id = R.id.txtComingSoonColouring;
      TextView txtComingSoonColouring = ViewBindings.findChildViewById(rootView, id);
      if (txtComingSoonColouring == null) {
        break missingId;
      }

      id = R.id.txtComingSoonMandala;
      TextView txtComingSoonMandala = ViewBindings.findChildViewById(rootView, id);
      if (txtComingSoonMandala == null) {
        break missingId;
      }

      id = R.id.txt_notify_colouring;
      TextView txtNotifyColouring = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyColouring == null) {
        break missingId;
      }

      id = R.id.txt_notify_mandala;
      TextView txtNotifyMandala = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyMandala == null) {
        break missingId;
      }

      id = R.id.txtUpcomingNotification;
      AppCompatTextView txtUpcomingNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingNotification == null) {
        break missingId;
      }

      // Reached only after all 37 lookups succeed. The cast still requires rootView itself to be a
      // LinearLayoutCompat; any other root type throws ClassCastException even when every child
      // was found.
      return new ActivityHomeBinding((LinearLayoutCompat) rootView, appIcon, btnColouringDesk,
          btnDoodleDesk, btnKidsDesk, btnMandalaDesk, btnNotifyColouring, btnNotifyMandala,
          btnPhotoDesk, btnSettings, btnSketchDesk, ivNotifyColouring, ivNotifyMandala,
          subtitleColouring, subtitleDoodle, subtitleKids, subtitleMandala, subtitlePhoto,
          subtitleSketch, tagBottomAdNew, tagCdNew, tagDdNew, tagKdNew, tagMdNew, tagPdNew,
          titleColouring, titleDoodle, titleKids, titleMandala, titlePhoto, titleSketch, toolbar,
          txtAppName, txtComingSoonColouring, txtComingSoonMandala, txtNotifyColouring,
          txtNotifyMandala, txtUpcomingNotification);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName returns the
    // full package:type/entry form, so a missing toolbar gives "Missing required view with ID:
    // <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with absent
    // fields. The kids home binding uses the same message format.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
