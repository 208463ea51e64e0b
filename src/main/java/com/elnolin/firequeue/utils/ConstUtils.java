/*
 * Holds shared constants; TimeUnit gives each unit's length in milliseconds, MIN being 60000.
 */
package com.elnolin.firequeue.utils;

/**
 * 常量
 */
public class ConstUtils {

    private ConstUtils() {
    }

    /**
     * 时间单位，值为该单位的毫秒数
     */
    public enum TimeUnit {
        MIN(60 * 1000L);

        private final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }

        public long getMillis() {
            return millis;
        }
    }
}
