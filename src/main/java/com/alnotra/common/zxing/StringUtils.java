package com.alnotra.common.zxing;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * SimpleDateFormat keeps parse state and is not thread-safe, so each thread gets its own
     * instance.
     */
    private final static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };


    public static Date toDate(String sdate) {
        try {
            // Text that does not start with the full date-and-time pattern fails to parse and
            // yields null.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 判断给定字符串是否空白串 空白串是指由空格、制表符、回车符、换行符组成的字符串 若输入字符串为null或空字符串，返回true
     *
     * @param input
     * @return boolean
     */
    public static boolean isEmpty(String input) {
        // Whitespace-only strings count as empty, so "  \t" returns true.
        return input == null || "".equals(input.trim());
    }

    public static String emptyToNull(String input) {
        return isEmpty(input) ? null : input;
    }

    public static String nullToEmpty(String input) {
        return isEmpty(input) ? "" : input;
    }

    /**
     * 判断两个字符串是否相等
     *
     * @param actual
     * @param expected
     * @return
     */
    public static boolean isEquals(String actual, String expected) {
        // Any blank actual equals any blank or null expected, so "  " equals null. A non-blank
        // actual never equals a blank expected.
        if (isEmpty(actual))
            return isEmpty(expected) ? true : false;

        return actual.equals(expected);
    }

    /**
     * 把一个全角符号字符串转化为半角字符串
     * <p>
     * Java中半角空格和全角空格所占的字节数是相同的，无论是中文还是英文、还是数字，都是按一个字来算的。
     *
     * @param str 全角字符串
     * @return
     */
    public static String ToDBC(String str) {
        if (str == null)
            return new String();

        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                // 全角空格为12288，半角空格为32
                c[i] = (char) 32;
                continue;
            }

            // A char in this range moves down by 65248, so 65281 becomes 33.
            if (c[i] > 65280 && c[i] < 65375)
                // 其他符号都按照一一对应关系加减
                c[i] = (char) (c[i] - 65248);
        }

        return new String(c);
    }

    private static final Pattern unicodePattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");

    /**
     * 将unicode编码的字符转换
     *
     * @param str
     * @return
     */
    public static String unicodeToString(String str) {
        Matcher matcher = unicodePattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }

        return str;
    }

    public static SpannableString getNumberWithUnit(double number, int contentSize, String suffix, int suffixSize) {
        return getNumberWithUnit(number, contentSize, suffix, suffixSize, "#,##0.00");
    }

    public static SpannableString getNumberWithUnit(double number, int contentSize, String suffix, int suffixSize, String pattern) {
        String info = null;

        // A null pattern falls back to the plain double text, so 1234.5 gives "1234.5" instead of
        // "1,234.50".
        if (pattern == null)
            info = String.valueOf(number);
        else {
            DecimalFormat df1 = new DecimalFormat(pattern);
            info = df1.format(number);
        }

        String text = info + suffix;
        SpannableString temp = new SpannableString(text);
        // Sizes are absolute pixels. With info "1,234.50", the number span covers 0 to 8 and the
        // suffix span covers 8 to the end.
        temp.setSpan(new AbsoluteSizeSpan(contentSize), 0, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        temp.setSpan(new AbsoluteSizeSpan(suffixSize), info.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return temp;
    }

    /**
     * <p>Returns either the passed in String, or if the String is <code>null</code>
     * the value of <code>defaultStr</code>.</p>
     *
     * <pre>
     * StringUtils.defaultIfEmpty(null, "NULL")  = "NULL"
     * StringUtils.defaultIfEmpty("", "NULL")    = ""
     * StringUtils.defaultIfEmpty("bat", "NULL") = "bat"
     * </pre>
     *
     * @param str        the String to check, may be null
     * @param defaultStr the default String to return
     *                   if the input is <code>null</code>, may be null
     * @return the passed in String, or the default if it was <code>null</code>
     */
    public static String defaultIfEmpty(String str, String defaultStr) {
        // Only null is replaced; an empty or blank str is returned as is.
        return str == null ? defaultStr : str;
    }
}
