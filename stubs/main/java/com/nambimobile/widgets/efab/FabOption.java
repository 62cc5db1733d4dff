// Stand-in for nambimobile's FabOption, which Maven Central does not serve: one of the buttons an
// ExpandableFab shows; a click runs the app's listener and closes the layout.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabOption extends FloatingActionButton {

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (getParent() instanceof ExpandableFabLayout) {
                    ((ExpandableFabLayout) getParent()).close();
                }
            }
        });
    }
}
