/*
 * Holds the title, image, new-tag image and separator of a brush row whose root is a CardView,
 * which is also exposed as cvCardView. bind looks up the four children by id, taking the card from
 * the root itself between the first and second lookups. It throws, naming the first absent id.
 */
package com.taldetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvanex.ekaemin.plusplusbortzi.drawing.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowBrushImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView brushTitle;

  @NonNull
  public final CardView cvCardView;

  @NonNull
  public final ShapeableImageView ivBrushImage;

  @NonNull
  public final AppCompatImageView ivNewTag;

  @NonNull
  public final View separator;

  private RowBrushImageBinding(@NonNull CardView rootView, @NonNull AppCompatTextView brushTitle,
      @NonNull CardView cvCardView, @NonNull ShapeableImageView ivBrushImage,
      @NonNull AppCompatImageView ivNewTag, @NonNull View separator) {
    this.rootView = rootView;
    this.brushTitle = brushTitle;
    this.cvCardView = cvCardView;
    this.ivBrushImage = ivBrushImage;
    this.ivNewTag = ivNewTag;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrushImageBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup share one throw, and id holds whichever id was
    // tried last. For example, it holds iv_new_tag when the title and image exist but the tag does
    // not.
    int id;
    missingId: {
      id = R.id.brushTitle;
      AppCompatTextView brushTitle = ViewBindings.findChildViewById(rootView, id);
      if (brushTitle == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. A root that is not a CardView throws
      // ClassCastException before ivBrushImage is searched.
      CardView cvCardView = (CardView) rootView;

      id = R.id.ivBrushImage;
      ShapeableImageView ivBrushImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushImage == null) {
        break missingId;
      }

      id = R.id.iv_new_tag;
      AppCompatImageView ivNewTag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTag == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so any view type carrying that id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new RowBrushImageBinding((CardView) rootView, brushTitle, cvCardView, ivBrushImage,
          ivNewTag, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
