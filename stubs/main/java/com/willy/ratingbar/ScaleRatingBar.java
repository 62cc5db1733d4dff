// Stand-in for willy's ScaleRatingBar (com.willy.ratingbar), which Maven Central does not serve:
// the star row of BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    /**
     * The library also offers one- and three-argument constructors.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
