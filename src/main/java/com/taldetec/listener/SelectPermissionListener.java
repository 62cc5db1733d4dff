/*
 * Pair of callbacks reporting a permission result, each naming the permission as a string.
 */
package com.taldetec.listener;

public interface SelectPermissionListener {
    public void onPermissionAllow(String permissionType);
    public void onPermissionDenied(String permissionType);
}
