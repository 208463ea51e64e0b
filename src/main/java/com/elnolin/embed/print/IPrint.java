/*
 * Contract for anything that writes its printer bytes to a stream using a command provider.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;

/**
 * 打印接口
 */
public interface IPrint {
	void print(OutputStream os, ICommonProvider commandProvider);
}
