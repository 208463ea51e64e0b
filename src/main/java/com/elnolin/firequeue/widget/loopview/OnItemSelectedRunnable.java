/*
 * Lets the selection callback be posted and run later instead of being called inline.
 */
package com.elnolin.firequeue.widget.loopview;

/**
 * @Title: OnItemSelectedRunnable
 */
final class OnItemSelectedRunnable implements Runnable {
    final LoopView loopView;

    OnItemSelectedRunnable(LoopView loopview) {
        loopView = loopview;
    }

    /**
     * Reads the index when it runs, not when it is posted, and it needs onItemSelectedListener to
     * be non-null at that time.
     */
    @Override
    public final void run() {
        loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
    }
}
