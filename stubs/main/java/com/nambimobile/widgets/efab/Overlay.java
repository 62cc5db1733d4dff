// Stand-in for nambimobile's efab Overlay, which Maven Central does not serve: a dimming view shown
// behind the open FabOptions; a touch on it closes the ExpandableFabLayout.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Overlay extends View {

    public Overlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0x99000000);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof ExpandableFabLayout) {
                    ((ExpandableFabLayout) getParent()).close();
                }
            }
        });
    }
}
