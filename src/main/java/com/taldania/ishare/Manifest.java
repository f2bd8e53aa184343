/*
 * Holds the package's custom permission names as string constants, each prefixed with the app
 * package, for push messaging.
 */
package com.taldania.ishare;

public final class Manifest {
    public static final class permission {
        public static final String MESSAGE = "com.taldania.ishare.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.taldania.ishare.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.taldania.ishare.permission.MIPUSH_RECEIVE";
    }
}
