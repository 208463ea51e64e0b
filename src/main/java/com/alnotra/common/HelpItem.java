/*
 * An immutable, serializable title/content pair for help screens. The content is converted from
 * full-width to half-width characters once, in the constructor.
 */
package com.alnotra.common;

import java.io.Serializable;

public class HelpItem implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private final String title;
	private final String content;
	
	public HelpItem(String title, String content){
		this.title = title;
		// content must be non-null, because ToDBC calls toCharArray on it.
		this.content = ToDBC(content);
	}
	
	public String getTitle(){
		return this.title;
	}
	
	public String getContent(){
		return this.content;
	}

	/**
	 * 转换半角字符
	 * 
	 * @param input
	 * @return
	 */
	private String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) { // 全角空格
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375) { // 全角字符（除空格）
				// For example, full-width A (65313) becomes 65313 - 65248 = 65, the ASCII 'A'.
				c[i] = (char) (c[i] - 65248); // 根据顺序编码计算结果
			}
		}
		return new String(c);
	}
}
