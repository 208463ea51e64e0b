/*
 * Builds an offline record id from the entity id followed by a random UUID with its dashes
 * removed, which is 32 hex characters.
 */
package com.elnolin.firequeue.utils;

import java.util.UUID;

/**
 * 离线生成的记录id
 */
public class UuidUtils {

    private UuidUtils() {
    }

    /**
     * 店铺id加去掉横线的随机UUID，不同店铺离线生成的id不会重复
     */
    public static String generate(String entityId) {
        return ConvertUtils.toString(entityId, "") + UUID.randomUUID().toString().replace("-", "");
    }
}
