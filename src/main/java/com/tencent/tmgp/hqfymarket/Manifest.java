/*
 * Holds the app's custom JPush message permission name as a constant string.
 */
package com.tencent.tmgp.hqfymarket;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.tencent.tmgp.hqfymarket.permission.JPUSH_MESSAGE";
    }
}
