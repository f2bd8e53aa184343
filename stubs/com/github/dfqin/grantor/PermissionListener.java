package com.github.dfqin.grantor;

/**
 * Stand-in for grantor (com.github.dfqin.grantor; the published one is built on android.support):
 * the answer to a permission request.
 */
public interface PermissionListener {

    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
