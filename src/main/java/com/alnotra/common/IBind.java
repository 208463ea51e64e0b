/*
 * A contract to get and set named properties as Object or String values; cloneBind returns a T.
 */
package com.alnotra.common;

public interface IBind<T> {
	
	Object get(String propName);

	String getString(String propName);

	void set(String propName, Object propValue);

	void setString(String propName, String propValue);
	
	void doTrimBind();
	
	T cloneBind();
}
