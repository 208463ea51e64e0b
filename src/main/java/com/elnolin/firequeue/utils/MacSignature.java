/*
 * Computes HmacSHA1 of text keyed with secretKey, both encoded as UTF-8, and returns the MAC as
 * Base64 text.
 */
package com.elnolin.firequeue.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * MQTT 连接密码：HmacSHA1(text, secretKey) 的 Base64
 */
public class MacSignature {

    private MacSignature() {
    }

    public static String macSignature(String text, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] result = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line, so the 20-byte MAC becomes a 28-character string
        // with no line break.
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }
}
