/*
 * Single-method callback that receives a Throwable from whatever reports a failure.
 */
package com.alnotra.common;

public interface Error {
    void error(Throwable throwable);
}
