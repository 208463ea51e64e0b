/*
 * Leaf unit that encodes its text in the given charset, or in GB2312 when none is passed, and
 * writes the bytes straight to the stream without consulting the provider.
 */
package com.elnolin.embed.print;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * 字符串类型
 */
public class StringUnit implements IUnit {
	private static final String DEFAULT_CHARSET = "GB2312";
	private String content;
	private String charset = DEFAULT_CHARSET;

	public StringUnit(String content, String charset) {
		this.content = content;
		if (charset != null) {
			this.charset = charset;
		}
	}

	@Override
	public void print(OutputStream os, ICommonProvider commandProvider) {
		try {
			os.write(content.getBytes(this.charset));
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name surfaces here at print time, not in the constructor, with
			// the name in the message.
			throw new PrintException("MULTI_003313,MULTI_003249=" + this.charset, e);
		} catch (IOException e) {
			throw new PrintException("MULTI_003313,MULTI_003314=" + this.content, e);
		}
	}
}
