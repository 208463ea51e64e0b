/*
 * Returns a new random version 4 UUID from UUID.randomUUID on each call.
 */
package com.alnotra.common;

import java.util.UUID;

/**
 * 唯一标识生成
 */
public class UUIDGenerator {

    public static UUID randomUUID() {
        return UUID.randomUUID();
    }
}
