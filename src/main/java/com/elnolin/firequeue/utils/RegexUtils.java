/*
 * Runs whole-string regex checks: phone numbers against a pattern the caller supplies, and dotted
 * IPv4 addresses.
 */
package com.elnolin.firequeue.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    private static final String REGEX_IP = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";

    private RegexUtils() {
    }

    /**
     * 手机号是否符合所选国家/地区的号码规则 checkPattern
     */
    public static boolean isMobileExact(String checkPattern, CharSequence input) {
        return isMatch(checkPattern, input);
    }

    /**
     * 整串匹配；没有规则或没有输入时返回 false
     */
    public static boolean isMatch(String regex, CharSequence input) {
        return regex != null && regex.length() > 0 && input != null && input.length() > 0
                && Pattern.matches(regex, input);
    }

    public static boolean isIP(CharSequence input) {
        return isMatch(REGEX_IP, input);
    }
}
