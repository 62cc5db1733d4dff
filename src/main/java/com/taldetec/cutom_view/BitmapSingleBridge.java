/*
 * Lets one object serve either as an RxJava Consumer that passes a bitmap to a
 * ReturningBitmapListener, or as a SingleOnSubscribe that copies a source bitmap into a
 * SingleEmitter, both through static DoodleDeskDrawerView helpers.
 */
package com.taldetec.cutom_view;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

public final class BitmapSingleBridge
        implements Consumer<Bitmap>,
        SingleOnSubscribe<Bitmap> {

    /**
     * Its runtime type decides which role works: accept needs a ReturningBitmapListener and
     * subscribe needs a Bitmap, and the other cast throws ClassCastException.
     */
    public final Object source;

    public BitmapSingleBridge(Object source) {
        this.source = source;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        DoodleDeskDrawerView.dispatchBitmapToListener((ReturningBitmapListener) this.source, bitmap);
    }

    @Override
    public final void subscribe(SingleEmitter<Bitmap> singleEmitter) {
        DoodleDeskDrawerView.copyBitmapToEmitter((Bitmap) source, singleEmitter);
    }
}
