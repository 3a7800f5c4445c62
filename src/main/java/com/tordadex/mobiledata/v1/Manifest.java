/*
 * Holds the app's custom cloud-messaging permission name as a constant.
 */
package com.tordadex.mobiledata.v1;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dailygbdata.free.permission.C2D_MESSAGE";
    }
}
