package com.github.dfqin.grantor;

/**
 * Stand-in for grantor (com.github.dfqin.grantor; the published one is built on android.support):
 * the answer to a permission request. Callers override either the real names or the shortened
 * ones (b = permissionGranted, a = permissionDenied); the real names pass on to the short ones.
 */
public interface PermissionListener {

    default void permissionGranted(String[] permission) {
        b(permission);
    }

    default void permissionDenied(String[] permission) {
        a(permission);
    }

    default void b(String[] permission) {
    }

    default void a(String[] permission) {
    }
}
