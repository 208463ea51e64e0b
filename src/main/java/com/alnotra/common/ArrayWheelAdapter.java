/*
 * Wraps an array for a wheel picker, turning indexes into display text and holding one text color.
 */
package com.alnotra.common;

import android.content.Context;

/**
 * WheelView 的数组适配器; INameItem 显示其名称, 其他对象显示 toString
 */
public class ArrayWheelAdapter<T> {

    public static final int DEFAULT_TEXT_COLOR = 0xFF101010;

    private final Context context;
    private final T[] items;
    private int textColor = DEFAULT_TEXT_COLOR;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes and null slots show as empty text: with three items, index 3 or -1
        // returns "".
        if (index < 0 || index >= getItemsCount() || items[index] == null) {
            return "";
        }
        T item = items[index];
        return item instanceof INameItem ? ((INameItem) item).getItemName() : item.toString();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
