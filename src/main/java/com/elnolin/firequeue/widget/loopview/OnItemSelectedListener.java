/*
 * Receives the index of the item a LoopView reports as selected.
 */
package com.elnolin.firequeue.widget.loopview;

/**
 * @Title: OnItemSelectedListener
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
