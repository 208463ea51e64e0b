/*
 * Event carrying an IBind and a string key; the one-argument constructor uses the object's runtime
 * simple class name, so a null object throws there.
 */
package com.alnotra.common;

public class EditItemChangedEvent {

    private final String key;
    private final IBind bindObject;

	public EditItemChangedEvent(IBind bindObject) {
        this.key = bindObject.getClass().getSimpleName();
        this.bindObject = bindObject;
    }

	public EditItemChangedEvent(String key, IBind bindObject) {
        this.key = key;
        this.bindObject = bindObject;
    }

    public String getKey() {
        return key;
    }

    public IBind getBindObject() {
        return bindObject;
    }
}
