/*
 * Formats values for printing, either by display width or by numbered templates. The constructor
 * loads /format.properties once, keeping keys that start with "Date" as SimpleDateFormat and those
 * that start with "Number" as DecimalFormat. format then picks a template from the value type and
 * the size argument, or cuts a string to size columns with an ellipsis.
 */
package com.elnolin.embed.print.template.utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 格式化字符串工具类*<br>
 * 
 */
public class FormatUtils {
	/**
	 * Keys are the trimmed property names, e.g. "Number.format.2"; keys with any other prefix are
	 * dropped.
	 */
	private Map<String, Format> formatMap = new HashMap<String, Format>();
	/** 双字节（中文）分割边界 **/
	private static final int DOUBLE_SPLIE = 127;

	/** 日期格式化键 **/
	private static final String DATE_FORMAT = "Date.format.%1$s";
	/** 数字格式化键 **/
	private static final String NUMBER_FORMAT = "Number.format.%1$s";
	/** 超过宽度是剩下的字符串显示为…的形式 **/
	private static final char APPEND = '\u2026';

	public FormatUtils() {
		initFormatProps();
	}

	private void initFormatProps() {
		InputStream is = FormatUtils.class
				.getResourceAsStream("/format.properties");
		Properties prop = new Properties();
		try {
			prop.load(is);
			for (Map.Entry<Object, Object> entry : prop.entrySet()) {
				// 格式化键名
				String key = (String) entry.getKey();
				// 格式化模版
				String format = ((String) entry.getValue()).trim();
				// 暂存
				String tmp = key.trim();
				if (tmp.startsWith("Date")) {
					// 日期格式化
					formatMap.put(tmp, new SimpleDateFormat(format));
				} else if (tmp.startsWith("Number")) {
					// 数字格式化
					formatMap.put(tmp, new DecimalFormat(format));
				}
			}
		} catch (IOException e) {
			// The map keeps whatever was loaded before the failure, and format falls back to
			// toString for any missing key.
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static int textWidth(String str) {
		int width = 0;
		for (char ch : str.toCharArray()) {
			width += ch > DOUBLE_SPLIE ? 2 : 1;
		}
		return width;
	}

	public String format(Double d, Double basic, int width) {
		// Divides first, then formats the quotient with that template number; e.g. 1250, 100 and 2
		// format 12.5 with "Number.format.2".
		return format(Double.valueOf(d.doubleValue() / basic.doubleValue()), width);
	}

	/**
	 * 将对象使用1-n号模板格式化
	 * 
	 * @param value 待格式化的对象
	 * @param size 模板号，字符串时为最大宽度
	 * @return 格式化后的字符串
	 */
	public String format(Object value, int size) {
		if (value == null) {
			return "-";
		} else if (value instanceof String) {
			// 直接限制长度
			String strValue = (String) value;
			// This check, like the loop below, counts chars above 127 as two.
			if (textWidth(strValue) <= size) {
				return strValue;
			} else {
				StringBuilder builder = new StringBuilder();
				int width = 0;
				for (char ch : strValue.toCharArray()) {
					width += 1;
					if (ch > DOUBLE_SPLIE) {
						width += 1;
					}
					// Stops once the width reaches size - 1 and puts the ellipsis in place of the
					// char that hit it; e.g. size 5 and "abcdef": d reaches 4, giving "abc…".
					if (width >= size - 1) {
						builder.append(APPEND); // 补上省略号
						break;
					} else {
						builder.append(ch);
					}
				}
				return builder.toString();
			}
		} else {
			String key = null;
			if (value instanceof Date) {
				// The size selects the template, e.g. 3 gives "Date.format.3"; a missing key or
				// any other value type falls back to toString.
				key = String.format(DATE_FORMAT, size);
			} else if (value instanceof Number) {
				key = String.format(NUMBER_FORMAT, size);
			}
			Format format = formatMap.get(key);
			if (format != null) {
				return format.format(value);
			}
			return value.toString();
		}
	}
}
