/*
 * Wraps a layout whose root is itself an AppCompatCheckedTextView. inflate creates that root
 * without attaching it, optionally adds it to parent, and calls bind. bind casts the root and
 * stores it twice, as rootView and as txtLang.
 */
package com.taldetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView txtLang;

  private ItemLanguageBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView txtLang) {
    this.rootView = rootView;
    this.txtLang = txtLang;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would be
    // stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtLang is the same object that getRoot returns, so changes made through either one affect a
    // single view.
    AppCompatCheckedTextView txtLang = (AppCompatCheckedTextView) rootView;

    return new ItemLanguageBinding((AppCompatCheckedTextView) rootView, txtLang);
  }
}
