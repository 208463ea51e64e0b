/*
 * Immutable event carrying a key, a background type string and an int theme, all fixed at
 * construction.
 */
package com.alnotra.common;

public class ChangeBackGroundEvent {

	private final String key, backGroundType;
	private final int theme;

	public ChangeBackGroundEvent(String key, String type, int theme) {
		this.key = key;
		this.backGroundType = type;
		this.theme = theme;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	public String getBackGroundType() {
		return backGroundType;
	}

	/**
	 * @return the theme
	 */
	public int getTheme() {
		return theme;
	}
}
