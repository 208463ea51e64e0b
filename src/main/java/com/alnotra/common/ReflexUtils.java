/*
 * Gets the running Application through ActivityThread.currentApplication, a static method invoked
 * reflectively with a null receiver, takes its package name and reads the public static field of
 * the class named by that package plus .BuildConfig, e.g. field DEBUG.
 */
package com.alnotra.common;

/**
 * 通过反射读取宿主应用 BuildConfig 中的配置项
 */
public class ReflexUtils {

    /**
     * 读取当前应用包名下 BuildConfig 的同名静态字段; 应用、类或字段不存在时返回 null
     */
    public static Object getConfigValue(String fieldName) {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) {
                return null;
            }
            String packageName = (String) app.getClass().getMethod("getPackageName").invoke(app);
            return Class.forName(packageName + ".BuildConfig").getField(fieldName).get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
