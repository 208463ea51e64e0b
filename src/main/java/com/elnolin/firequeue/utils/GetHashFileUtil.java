/*
 * Streams a file through MD5 in 8 KB chunks and returns the digest as lowercase hex text. A
 * missing file, a read error or a missing algorithm yields "" instead, and the stream is closed in
 * finally in every case.
 */
package com.elnolin.firequeue.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件的 MD5（32位小写十六进制），上传文件时作为文件名与校验值
 */
public class GetHashFileUtil {

    private GetHashFileUtil() {
    }

    /**
     * 读不到文件时返回空串
     */
    public static String getHashFile(String filePath) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 only at end of file, and len can be under 8192, so only the first
            // len bytes of the buffer go into the digest.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff gives 0–255, so %02x always prints exactly two digits, e.g. 0x0a as
                // "0a"; the 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
