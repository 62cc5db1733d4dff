/*
 * Gives typed access to the four required children of the activity_create_kdcanvas layout: a close
 * button, a tab strip, a toolbar container and a ViewPager2. inflate builds the layout and hands
 * its root to bind. bind looks each child up by ID and builds the binding only if all four exist;
 * otherwise it throws and names the first one that is absent. The root is a LinearLayoutCompat,
 * returned by getRoot.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCreateKdcanvasBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * tabLayout and viewpager are stored side by side but not linked here, so any syncing of tabs to
   * pages has to be set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Here the view with the toolbar ID is a RelativeLayout, unlike the ConstraintLayout bound under
   * the same ID in the other two bindings, so shared code cannot assume one type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityCreateKdcanvasBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateKdcanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateKdcanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout params; the view is attached solely through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_kdcanvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateKdcanvasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is reassigned before each lookup, so if only viewpager is missing, the message after the
    // block names viewpager.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityCreateKdcanvasBinding((LinearLayoutCompat) rootView, btnClose, tabLayout,
          toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
