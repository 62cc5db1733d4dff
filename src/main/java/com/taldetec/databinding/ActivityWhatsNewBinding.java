/*
 * Binds the what's-new layout R.layout.activity_whats_new to seven typed child references. inflate
 * builds the tree and calls bind, which finds each child by id in a fixed order. bind then hands
 * the children and the LinearLayoutCompat root to the private constructor. A missing id stops bind
 * at the first gap and throws a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnNext;

  /**
   * bind finds the IndicatorView by id like any other view and does not link it to viewPager, so
   * connecting the two is left to the caller.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * versionName here and in ActivitySplashBinding are both found under R.id.version_name, but each
   * lookup is confined to its own layout's tree.
   */
  @NonNull
  public final TextView versionName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order must match the call in bind. btnNext and versionName are both TextView, so
   * swapping them would compile and bind the wrong views.
   */
  private ActivityWhatsNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView btnNext,
      @NonNull IndicatorView indicatorView, @NonNull AppCompatTextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView versionName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.indicatorView = indicatorView;
    this.title = title;
    this.toolbar = toolbar;
    this.versionName = versionName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own top view rather than parent.
    // With attachToParent true, the later addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // R.id.title is expected to be an AppCompatTextView; a plain TextView under that id would
      // fail the cast.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all seven children were found, so a root
      // of another class throws ClassCastException here.
      return new ActivityWhatsNewBinding((LinearLayoutCompat) rootView, btnClose, btnNext,
          indicatorView, title, toolbar, versionName, viewPager);
    }
    // Example: if only viewPager is missing, the six earlier lookups succeed, id holds
    // R.id.viewPager, and the message ends with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
