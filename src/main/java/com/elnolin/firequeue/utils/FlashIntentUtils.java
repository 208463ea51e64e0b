/*
 * Holds one object in a process-wide singleton so one screen can hand it to the next; getExtra
 * returns it and empties the slot, so a second read gets null.
 */
package com.elnolin.firequeue.utils;

/**
 * 在两个页面之间传递不便放进 Intent 的数据：putExtra 放入，下一个页面 getExtra 取出一次后清空
 */
public class FlashIntentUtils {

    private static final FlashIntentUtils INSTANCE = new FlashIntentUtils();

    private Object extra;

    private FlashIntentUtils() {
    }

    public static FlashIntentUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void putExtra(Object extra) {
        this.extra = extra;
    }

    public synchronized Object getExtra() {
        Object result = extra;
        extra = null;
        return result;
    }
}
