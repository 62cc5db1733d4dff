/*
 * Gives typed access to two AppCompatTextView children and a DoodleDeskDrawerView inside a dialog
 * layout rooted at a LinearLayout. bind is the sole factory. It resolves btnAddSignature, btnClear
 * and signaturePad in that order, and at the first one that is absent it throws with that view's
 * resource name.
 */
package com.taldetec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.taldetec.cutom_view.DoodleDeskDrawerView;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddSignature;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final DoodleDeskDrawerView signaturePad;

  private DialogSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddSignature, @NonNull AppCompatTextView btnClear,
      @NonNull DoodleDeskDrawerView signaturePad) {
    this.rootView = rootView;
    this.btnAddSignature = btnAddSignature;
    this.btnClear = btnClear;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddSignature;
      AppCompatTextView btnAddSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSignature == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The lookup uses R.id.signature_pad while the field is named signaturePad, so a search for
      // one spelling will not find the other.
      DoodleDeskDrawerView signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout; the
      // three children are stored exactly as found.
      return new DialogSignatureBinding((LinearLayout) rootView, btnAddSignature, btnClear,
          signaturePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
