package com.github.dfqin.grantor;

/**
 * Stand-in for grantor (com.github.dfqin.grantor): the shortened name of
 * {@link PermissionListener}.
 */
public interface b extends PermissionListener {
}
