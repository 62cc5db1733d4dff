// Stand-in for nambimobile's ExpandableFab, which Maven Central does not serve: a floating action
// button that opens and closes the FabOptions of its ExpandableFabLayout.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ExpandableFab extends FloatingActionButton {

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof ExpandableFabLayout) {
                    ((ExpandableFabLayout) getParent()).toggle();
                }
            }
        });
    }
}
