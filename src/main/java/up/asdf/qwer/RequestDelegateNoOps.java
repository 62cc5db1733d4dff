/*
 * Two static hooks that take a RequestDelegate. Both bodies are empty, so neither one starts or
 * stops it.
 */
package up.asdf.qwer;

import coil.request.RequestDelegate;

public final class RequestDelegateNoOps {
    public static void noOpDelegateStart(RequestDelegate requestDelegate) {
    }

    public static void noOpDelegateStop(RequestDelegate requestDelegate) {
    }
}
