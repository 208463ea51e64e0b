/*
 * RecyclerView that keeps the last MPRecyclerScrollListener it was given. The shorter constructors
 * chain down to the three-argument one with null attributes and style 0.
 */
package com.elnolin.firequeue.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MPRecyclerView extends RecyclerView {

    private MPRecyclerScrollListener mScrollListener;

    public MPRecyclerView(Context context ) {
        this(context,null);
    }

    public MPRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public MPRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the listener rather than replacing it, so each call registers one more listener while
     * the field keeps only the latest.
     */
    public void setScrollListener(MPRecyclerScrollListener scrollListener) {
        mScrollListener = scrollListener;
        addOnScrollListener(mScrollListener);
    }
}
