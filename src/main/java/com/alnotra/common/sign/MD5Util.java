/*
 * Returns the MD5 digest of a string's UTF-8 bytes as hexadecimal. This is the final step of
 * SignGenerator.client.
 */
package com.alnotra.common.sign;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 结果为 32 位大写十六进制; 调用方按需转小写
 */
public class MD5Util {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The >> 4 on a signed byte sign-extends, and the & 0x0f keeps only the high
                // nibble. For example, byte 0xA5 (-91) gives 'A' and then '5'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java platforms must provide MD5 and UTF-8, so these checked exceptions are turned
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
