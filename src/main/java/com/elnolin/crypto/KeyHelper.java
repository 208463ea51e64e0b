/*
 * Exposes static native methods that return strings from the "keyhelper" library, with no Java
 * logic beyond loading that library.
 */
package com.elnolin.crypto;

public final class KeyHelper {

    static {
        // Runs once when the class initializes, before any native method can be called; if the
        // library cannot be loaded, class initialization fails.
        System.loadLibrary("keyhelper");
    }

    public static native String getAppkeyNative();

    public static native String getAppSecretNative();

    public static native String getCaNative();

    public static native String getLocalAccessNative(int width);

    public static native String getMqttAccessNative();

    public static native String getMqttSecretNative();

    public static native String getGateWayAccessNative();

    public static native String getSlaveAppkeyNative();

    public static native String getSlaveAppSecretNative();

    public static native String getDnsDesKeyNative();

    public static native String getSaltNative();

}
