/*
 * Static helper; hasPrintDriver returns the constant false.
 */
package com.ralsalor.embed.device;

public class Utils {
    /**
     * 是否有打印驱动,当前固定返回 false
     */
    public static boolean hasPrintDriver(){
        return false;
    }
}
