/*
 * A LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips their pre-layout pass when items change.
 */
package com.taldetec.utilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LinearLayoutManagerWrapper extends LinearLayoutManager {
  public LinearLayoutManagerWrapper(Context context) {
    super(context);
  }

  public LinearLayoutManagerWrapper(Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public boolean supportsPredictiveItemAnimations() {
    return false;
  }
}
