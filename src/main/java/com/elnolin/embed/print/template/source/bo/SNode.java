/*
 * Parses a print command string and its text into one cell of a line, then wraps that text into
 * fixed-width pieces. The constructors normalize the command, strip the red flag and call
 * parseLengthAndWidthMultiple, which sets the width multiple, alignment and width. SLine may call
 * changeWidth for an auto-width cell before processMultiLine. getNodes and getShowLineNumber read
 * the list that processMultiLine builds, so they must follow it.
 */
package com.elnolin.embed.print.template.source.bo;

import com.elnolin.embed.print.PrintException;
import com.elnolin.embed.print.template.target.bo.TNode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SNode {
	/** 默认宽度点倍数 **/
	private static final int DEFAULT_WIDTH_MULTIPLE = 1;
	/** 双字节（中文）分割边界 **/
	private static final int DOUBLE_SPLIE = 127;
	/** 定义打印长度的正则表达式 **/
	private static final String LENGTH_PATTERN_REGEX = "p(\\d+)[:]?";
	/** 定义宽度点倍数的正则表达式 **/
	private static final String WIDTH_MULTIPLE_PATTERN_REGEX = "w(\\d)";

	private static final Pattern WIDTH_MULTIPLE_PATTERN = Pattern
			.compile(WIDTH_MULTIPLE_PATTERN_REGEX);
	private static final Pattern LENGTH_PATTERN = Pattern
			.compile(LENGTH_PATTERN_REGEX);

	/** 定义对齐的正则表达式 **/
	private static final String ALIGN_REGEX = "a([cr])[:]?";

	private static final Pattern ALIGN_PATTERN = Pattern.compile(ALIGN_REGEX);
	private static final int ALIGN_LEFT = 0;

	private static final int ALIGN_CENTER = 1;

	private static final int ALIGN_RIGHT = 2;
	/** 指定居中标志 **/
	private static final String TAG_CENTER = "c";
	/** 指定居右标志 **/
	private static final String TAG_RIGHT = "r";

	private static final String COLOR_RED = "cr";

	/** 打印指令 **/
	private String cmd;
	/** 文字 **/
	private String text;
	/** 宽度点倍数 **/
	private int widthMultiple = DEFAULT_WIDTH_MULTIPLE;
	/** 指定宽度 **/
	private int width;
	/** 是否已指定宽度 **/
	private boolean isWidthSetted = false;
	/** 是否自动宽度 **/
	private boolean isAutoWidth = false;
	/** 是否修改宽度 **/
	private boolean widthChanged = false;
	/** 对齐类型 **/
	private int alignType = ALIGN_LEFT;

	private boolean isAllowWidthMultiple = true;
	/** 是否打印红色 **/
	private boolean isRed = false;

	private List<TNode> nodeList;

	public SNode(String cmd, String text, boolean isAllowWidthMultiple) {
		this.cmd = cmd;
		// 确保有一种打印命令
		if (!cmd.contains("w2") && !cmd.contains("h2")) {
			this.cmd = cmd + ":fd";
		}

		// 标红判断
		if (this.cmd.indexOf(COLOR_RED) != -1) {
			this.isRed = true;
			// Removes "cr" together with a preceding colon; e.g. "p8:cr" becomes "p8:cr:fd" above
			// and "p8:fd" here.
			this.cmd = this.cmd.replaceAll("[:]?" + COLOR_RED, "");
		}

		this.text = text;
		this.isAllowWidthMultiple = isAllowWidthMultiple;
		// 预处理判断是否有长度参数和宽度倍数参数
		parseLengthAndWidthMultiple();
	}

	public SNode(String text, boolean isAllowWidthMultiple) {
		this.cmd = "fd"; // 不带命令的默认设置为fd
		this.text = text;
		this.isAllowWidthMultiple = isAllowWidthMultiple;
		// 预处理判断是否有长度参数和宽度倍数参数
		parseLengthAndWidthMultiple();
	}

	/**
	 * 计算多行
	 * 
	 */
	public void processMultiLine() {
		nodeList = new ArrayList<TNode>();
		// Without a set length or an auto-width change, the whole text stays on one row with no
		// padding.
		if (!this.isWidthSetted && !this.widthChanged) {
			TNode tNode = new TNode(this.cmd, this.text, this.alignType);
			nodeList.add(tNode);
		} else {
			// This literal text makes a divider with one '-' per widthMultiple units of width,
			// rounded up; e.g. width 10 and multiple 2 give five dashes.
			boolean isSplit = this.text.equals("{-}+");
			char[] array = this.text.toCharArray();
			StringBuilder builder = new StringBuilder();
			int currentWidth = 0;
			int totalWidth = this.width;
			if (isSplit) {
				for (int width = 0; width < totalWidth; width += widthMultiple) {
					builder.append('-');
				}
				TNode tNode = new TNode(this.cmd, builder.toString(),
						this.alignType);
				nodeList.add(tNode);
				return;
			}
			for (char ch : array) {
				currentWidth += widthMultiple;
				// Chars above 127 cost two multiples, so with multiple 2 a Chinese char uses 4
				// units.
				if (ch > DOUBLE_SPLIE) {
					currentWidth += widthMultiple;
				}

				if (currentWidth > totalWidth) {
					// The char does not fit: emit the row so far, padded at the end by the width
					// left before this char, and start a new row with it. E.g. width 5 and
					// "abcd中": 中 pushes 4 to 6, so "abcd" gets end padding 5-6+2=1 and "中" starts
					// the next row at 2.
					TNode tNode = new TNode(this.cmd, builder.toString(), 0,
							totalWidth - currentWidth
									+ (ch > DOUBLE_SPLIE ? 2 : 1) * widthMultiple,
							this.alignType);
					nodeList.add(tNode);
					builder = new StringBuilder();
					builder.append(ch);
					currentWidth = widthMultiple;
					if (ch > DOUBLE_SPLIE) {
						currentWidth += widthMultiple;
					}
				} else if (currentWidth == totalWidth) {
					// An exact fit closes the row without padding and resets the count, so no
					// empty row follows.
					builder.append(ch);
					TNode tNode = new TNode(this.cmd, builder.toString(),
							this.alignType);
					nodeList.add(tNode);
					builder = new StringBuilder();
					currentWidth = 0;
				} else {
					builder.append(ch);
				}

			}
			// Only a partly filled last row gets padding; continuing the example, "中" at 2 of 5
			// gets end padding 3 when left-aligned.
			if (currentWidth == 0)
				;// do nothing
			else if (this.alignType == ALIGN_LEFT) {
				TNode tNode = new TNode(this.cmd, builder.toString(), 0,
						totalWidth - currentWidth, this.alignType);
				nodeList.add(tNode);
			} else if (this.alignType == ALIGN_RIGHT) {
				TNode tNode = new TNode(this.cmd, builder.toString(),
						totalWidth - currentWidth, 0, this.alignType);
				nodeList.add(tNode);
			} else {
				int spaceSize = totalWidth - currentWidth;
				// Center alignment splits the gap with the odd unit at the end; e.g. a gap of 3
				// gives 1 before and 2 after.
				int preSpaceSize = spaceSize / 2; // 前端
				int endSpaceSize = spaceSize - preSpaceSize; // 末端
				TNode tNode = new TNode(this.cmd, builder.toString(),
						preSpaceSize, endSpaceSize, this.alignType);
				nodeList.add(tNode);
			}
		}
	}

	/**
	 * 
	 * 匹配规则:如果字符串中含有长度定义，解析字符串以:分割
	 * 
	 * @return 已经处理长度定义的打印指令
	 */
	private String parseLengthAndWidthMultiple() {
		String remainCmd = this.cmd;
		// 匹配宽度点倍数
		Matcher widthMultipleMatcher = WIDTH_MULTIPLE_PATTERN.matcher(remainCmd);
		StringBuilder destBuilder = new StringBuilder();

		// A later "wN" match overrides an earlier one, and none is read when isAllowWidthMultiple
		// is false.
		if (isAllowWidthMultiple) {
			while (widthMultipleMatcher.find()) {
				String group = widthMultipleMatcher.group(1);
				this.widthMultiple = Integer.parseInt(group);
			}
		}
		// 先解析出定义是否居中或居右
		int lastEnd = 0;
		Matcher alignMatcher = ALIGN_PATTERN.matcher(remainCmd);
		// "ac" or "ar", with an optional colon, sets the alignment (the last match wins) and is
		// cut out of the command.
		while (alignMatcher.find()) {
			String group = alignMatcher.group(1);
			if (TAG_CENTER.equals(group)) {
				this.alignType = ALIGN_CENTER;
			} else if (TAG_RIGHT.equals(group)) {
				this.alignType = ALIGN_RIGHT;
			}
			destBuilder.append(remainCmd.substring(lastEnd, alignMatcher.start()));
			lastEnd = alignMatcher.end();
		}
		if (lastEnd != 0) {
			destBuilder.append(this.cmd.substring(lastEnd));
			remainCmd = destBuilder.toString();
		}
		lastEnd = 0;
		// 去除掉位置定义以后的指令
		Matcher matcher = LENGTH_PATTERN.matcher(remainCmd);
		destBuilder = new StringBuilder();
		// Each length token is cut out as well; the last value sets the width, and any "p0" marks
		// auto width.
		while (matcher.find()) {
			String group = matcher.group(1);
			this.width = Integer.parseInt(group);
			if (width == 0) {
				this.isAutoWidth = true;
			}
			this.isWidthSetted = true;
			destBuilder.append(remainCmd.substring(lastEnd, matcher.start()));
			lastEnd = matcher.end();
		}
		if (lastEnd != 0) {
			destBuilder.append(remainCmd.substring(lastEnd));
			remainCmd = destBuilder.toString();
		}
		this.cmd = remainCmd;

		// 未指定节点长度以字符串长度为准
		if (!this.isWidthSetted) {
			try {
				// The width is the GB2312 byte length times the multiple; e.g. "ab中" is 4 bytes,
				// so multiple 2 gives 8.
				this.width = text.getBytes("GB2312").length * widthMultiple;
			} catch (UnsupportedEncodingException e) {
				throw new PrintException("MULTI_003316", e);
			}
		}

		return remainCmd;
	}

	public boolean isWidthSetted() {
		return isWidthSetted;
	}

	public boolean isAutoWidth() {
		return isAutoWidth;
	}

	public int getWidthMultiple() {
		return widthMultiple;
	}

	public String getCmd() {
		return cmd;
	}

	public int getWidth() {
		return width;
	}

	public String getText() {
		return text;
	}

	public boolean isRed() {
		return isRed;
	}

	public int getShowLineNumber() {
		return nodeList.size();
	}

	public List<TNode> getNodes() {
		return nodeList;
	}

	/**
	 * Marking the change makes processMultiLine wrap the text even when no length was given.
	 */
	public void changeWidth(int width) {
		this.width = width;
		this.widthChanged = true;
	}

}
