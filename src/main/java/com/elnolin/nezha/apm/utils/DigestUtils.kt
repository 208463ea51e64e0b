/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters. It returns an empty
 * string for null input or when MD5 is unavailable.
 */
@file:JvmName("DigestUtils")

package com.elnolin.nezha.apm.utils

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun md5(content: String?): String {
    if (content == null) return ""
    try {
        val bs = MessageDigest.getInstance("MD5")
            .digest(content.toByteArray(StandardCharsets.UTF_8))
        val sb = StringBuilder(bs.size * 2)
        for (b in bs) {
            // Masking turns a signed byte into 0..255, so -1 becomes "ff". Padding values below
            // 0x10 keeps two characters per byte, so 10 becomes "0a".
            val i = b.toInt() and 0xff
            if (i < 0x10) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}
