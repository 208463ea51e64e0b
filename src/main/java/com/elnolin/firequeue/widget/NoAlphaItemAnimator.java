package com.elnolin.firequeue.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 不带透明度动画的列表动画
 * <p>
 * Rows still slide when they move, but they appear, disappear and change at once instead of fading,
 * so a refreshed list does not blink.
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1f);
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            // 同一个 ViewHolder 只做位移
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null) {
            newHolder.itemView.setAlpha(1f);
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }
}
