/*
 * Holds one immutable string key for a resident menu show event; the two public static strings
 * supply left and right key values.
 */
package com.alnotra.common;

public class ResidentMenuShowEvent {
	
	public static String RESIDENT_MENU_SHOW_LEFT = "RESIDENT_MENU_SHOW_LEFT";
	public static String RESIDENT_MENU_SHOW_RIGHT = "RESIDENT_MENU_SHOW_RIGHT";
	
    private final String key;

    public ResidentMenuShowEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
