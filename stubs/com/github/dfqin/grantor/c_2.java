package com.github.dfqin.grantor;

/**
 * Stand-in for grantor (com.github.dfqin.grantor): the shortened name of
 * {@link PermissionsUtil}; c_2.a is requestPermission.
 */
public class c_2 extends PermissionsUtil {
}
