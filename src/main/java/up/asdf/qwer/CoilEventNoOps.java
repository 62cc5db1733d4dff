/*
 * Static sinks for coil image-loading events, one per request stage: start, size and key
 * resolution, fetch, decode, bitmap hand-off, transition, and the final success, error or cancel.
 * Every method body is empty. A call ignores all its arguments, leaves the EventListener untouched
 * and returns at once, and none returns a value or throws.
 */
package up.asdf.qwer;

import android.graphics.Bitmap;

import coil.EventListener;
import coil.decode.DecodeResult;
import coil.decode.Decoder;
import coil.fetch.FetchResult;
import coil.fetch.Fetcher;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.Options;
import coil.request.SuccessResult;
import coil.size.Size;
import coil.transition.Transition;

public final class CoilEventNoOps {
    /**
     * The bitmap argument is never read here, and the same holds for notifyBitmapReady.
     */
    public static void notifyBitmapDecoded(EventListener eventListener, ImageRequest imageRequest, Bitmap bitmap) {
    }

    public static void notifyBitmapReady(EventListener eventListener, ImageRequest imageRequest, Bitmap bitmap) {
    }

    /**
     * The DecodeResult is dropped without inspection, as is the FetchResult in notifyFetchEnd.
     */
    public static void notifyDecodeEnd(EventListener eventListener, ImageRequest imageRequest, Decoder decoder, Options options, DecodeResult decodeResult) {
    }

    public static void notifyDecodeRequested(EventListener eventListener, ImageRequest imageRequest, Decoder decoder, Options options) {
    }

    /**
     * The Object parameters in the started callbacks can be of any type, since none is cast or
     * read.
     */
    public static void notifyDecodeStarted(EventListener eventListener, ImageRequest imageRequest, Object obj) {
    }

    public static void notifyFetchEnd(EventListener eventListener, ImageRequest imageRequest, Fetcher fetcher, Options options, FetchResult fetchResult) {
    }

    public static void notifyFetchRequested(EventListener eventListener, ImageRequest imageRequest, Fetcher fetcher, Options options) {
    }

    public static void notifyFetchStarted(EventListener eventListener, ImageRequest imageRequest, Object obj) {
    }

    public static void notifyMemoryKeyed(EventListener eventListener, ImageRequest imageRequest, String str) {
    }

    /**
     * Cancellation, error and success all end the same way here: nothing happens, so no path tells
     * them apart.
     */
    public static void notifyRequestCancelled(EventListener eventListener, ImageRequest imageRequest) {
    }

    public static void notifyRequestError(EventListener eventListener, ImageRequest imageRequest, ErrorResult errorResult) {
    }

    public static void notifyRequestResolved(EventListener eventListener, ImageRequest imageRequest) {
    }

    public static void notifyRequestStart(EventListener eventListener, ImageRequest imageRequest) {
    }

    public static void notifyRequestSuccess(EventListener eventListener, ImageRequest imageRequest, SuccessResult successResult) {
    }

    public static void notifySizeResolved(EventListener eventListener, ImageRequest imageRequest, Size size) {
    }

    public static void notifyStartedWith(EventListener eventListener, ImageRequest imageRequest, Object obj) {
    }

    /**
     * Transition objects are passed in and left unused.
     */
    public static void notifyTransitionEnd(EventListener eventListener, ImageRequest imageRequest, Transition transition) {
    }

    public static void notifyTransitionStart(EventListener eventListener, ImageRequest imageRequest, Transition transition) {
    }
}
