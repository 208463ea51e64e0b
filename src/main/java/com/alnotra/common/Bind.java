/*
 * Carries a string together with an array of objects. It implements IBind only in form: the
 * by-name accessors return null or do nothing, cloneBind returns null, and doTrimBind is empty.
 */
package com.alnotra.common;

import java.io.Serializable;

public class Bind implements IBind, Serializable {

    public static final long serialVersionUID = 1L;

    private final String retrunStr;
    private final Object[] objects;

    /**
     * The varargs array is kept as passed, so an array handed in directly is shared with
     * getObjects; with no extra arguments it is an empty array.
     */
    public Bind(String retrunStr, Object... objects) {
        this.retrunStr = retrunStr;
        this.objects = objects;
    }

    /**
     * @return the retrunStr
     */
    public String getRetrunStr() {
        return retrunStr;
    }

	public Object[] getObjects() {
		return objects;
	}

	@Override
	public Object get(String name) {
		return null;
	}

	@Override
	public void set(String name, Object value) {

	}

	@Override
	public String getString(String name) {
		return null;
	}

	@Override
	public void setString(String name, String value) {

	}

	@Override
	public Object cloneBind() {
		return null;
	}

	@Override
	public void doTrimBind() {

	}
}
