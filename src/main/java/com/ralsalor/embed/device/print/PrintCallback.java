/*
 * Receives a print outcome as an integer code and a message.
 */
package com.ralsalor.embed.device.print;

public interface PrintCallback {
    void onResult(int code, String msg);
}
