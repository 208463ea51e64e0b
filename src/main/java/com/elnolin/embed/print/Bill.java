/*
 * Builds the whole receipt from an ordered list of Lines, printed in insertion order between the
 * begin and end bytes of the provider's BILL command.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 小票（体）
 * 
 * <pre>
 * 小票组成部分
 *  | 小票头      | 打印机初始化,模式设定等 |
 *  | 打印内容1   | 打印信息类容1    |
 *  | ...        | ...                |
 *  | 打印内容N   | 打印信息类容N    |
 *  | 小票尾      | 打印信息结束,报警等 |
 * </pre>
 * 
 */
public class Bill implements IPrint {

	public static final String CMD = ICommonProvider.BILL;

	private List<Line> lineList = new ArrayList<Line>();

	public void addLine(Line line) {
		lineList.add(line);
	}

	@Override
	public void print(OutputStream os, ICommonProvider commandProvider) {
		// A null provider fails before any bytes are written.
		if (commandProvider == null) {
			throw new PrintException("MULTI_003310!");
		}
		// The provider must return a Common for BILL, since this path has no null check.
		Common commond = commandProvider.getCommond(CMD);// 小票这一层的命令是否存在,或是约定
		commond.printBegin(os);// 小票头
		for (Line line : this.lineList) {
			line.print(os, commandProvider);
		}
		commond.printEnd(os);// 小票尾
	}
}
