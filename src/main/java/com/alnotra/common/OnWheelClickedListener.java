package com.alnotra.common;

/**
 * Wheel Clicked interface
 * 
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked with Wheel
     * 
     * @param wheel
     *            the wheel view whose state has changed
     * @param itemIndex
     *            the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
