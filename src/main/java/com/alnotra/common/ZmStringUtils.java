/*
 * Converts between boxed numbers, booleans, byte arrays and display strings. Formatting methods
 * return an empty string for null and fall back to nf for whole numbers or nf2 for decimals when
 * no format is given; parsing methods strip commas and spaces through preProcess and let
 * NumberUtils turn bad or null input into zero.
 */
package com.alnotra.common;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.commons.lang3.math.NumberUtils;

public class ZmStringUtils {

    /**
     * nf prints whole numbers without grouping, so 1234567 becomes "1234567"; nf3 groups
     * thousands, giving "1,234,567".
     */
    public static final NumberFormat nf = new DecimalFormat("####");
    public static final NumberFormat nf3 = new DecimalFormat("#,###");
    /**
     * nf2 keeps up to two decimals and drops trailing zeros, so 1234.567 becomes "1,234.57" and
     * 1234.5 becomes "1,234.5"; nf4 always prints two, so 0.5 becomes "0.50".
     */
    public static final NumberFormat nf2 = new DecimalFormat("#,###.##");
    public static final NumberFormat nf4 = new DecimalFormat("#,##0.00");
    private static final int DEFAULT_ROUND = 4;
    private static final String DEFAULT_CHARSET = "UTF-8";

    public static String long2String(Long val) {
        if (val == null) {
            return "";
        }
        return nf.format(val);
    }

    public static String long2String(Long val, NumberFormat format) {
        if (val == null) {
            return "";
        }
        return format == null ? nf.format(val) : format.format(val);
    }

    public static String integer2String(Integer val) {
        if (val == null) {
            return "";
        }
        return nf.format(val);
    }

    public static String integer2String(Integer val, NumberFormat format) {
        if (val == null) {
            return "";
        }
        return format == null ? nf.format(val) : format.format(val);
    }

    public static String boolean2String(Boolean val) {
        if (val == null) {
            return "";
        }
        return String.valueOf(val);
    }

    public static String short2String(Short val) {
        if (val == null) {
            return "";
        }
        return nf.format(val);
    }

    public static String short2String(Short val, NumberFormat format) {
        if (val == null) {
            return "";
        }
        return format == null ? nf.format(val) : format.format(val);
    }

    public static String double2String(Double val) {
        if (val == null) {
            return "";
        }
        return nf2.format(val);
    }

    public static String double2String(Double val, NumberFormat format) {
        if (val == null) {
            return "";
        }
        return format == null ? nf2.format(val) : format.format(val);
    }

    public static String float2String(Float val) {
        if (val == null) {
            return "";
        }
        return nf2.format(val);
    }

    public static String bytes2String(byte[] val) {
        // Null and empty arrays both give ""; otherwise the bytes are decoded as UTF-8.
        if (val==null||val.length==0) {
            return "";
        }
        try {
            return new String(val, DEFAULT_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String float2String(Float val, NumberFormat format) {
        if (val == null) {
            return "";
        }
        return format == null ? nf2.format(val) : format.format(val);
    }

    public static Short string2Short(String val) {
        return NumberUtils.toShort(preProcess(val));
    }

    public static Integer string2Integer(String val) {
        // Input such as "1,234" becomes 1234; text NumberUtils cannot parse, such as "12.5" for an
        // int, yields 0 rather than an exception.
        return NumberUtils.toInt(preProcess(val));
    }

    public static Long string2Long(String val) {
        return NumberUtils.toLong(preProcess(val));
    }

    public static Double string2Double(String val) {
        return NumberUtils.toDouble(preProcess(val));
    }


    public static Float string2Float(String val) {
        return NumberUtils.toFloat(preProcess(val));
    }

    private static String preProcess(String val) {
        if (val == null) {
            return null;
        }
        // Null passes through so that NumberUtils applies its default of zero; replaceAll takes
        // regex patterns, and both the comma and the space are literal there.
        return val.replaceAll(",", "").replaceAll(" ", "");
    }
}
