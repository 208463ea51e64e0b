/*
 * Holds one printable row piece: the command, the text, the padding before and after it in width
 * units, and the alignment code from SNode.
 */
package com.elnolin.embed.print.template.target.bo;

/**
 * 精确节点 <br>
 */
public class TNode {
	private String cmd;
	private String text;
	/**
	 * In SNode.processMultiLine, right alignment puts the whole gap here and left alignment puts
	 * it in endSpace.
	 */
	private int preSpace;
	private int endSpace;
	private int alignType;

	/**
	 * Leaves both paddings at 0; used for rows that fill their width exactly or that have no set
	 * length.
	 */
	public TNode(String cmd, String text, int alignType) {
		super();
		this.cmd = cmd;
		this.text = text;
		this.alignType = alignType;
	}

	public TNode(String cmd, String text, int preSpace, int endSpace, int alignType) {
		super();
		this.cmd = cmd;
		this.text = text;
		this.preSpace = preSpace;
		this.endSpace = endSpace;
		this.alignType = alignType;
	}

	public String getCmd() {
		return cmd;
	}

	public String getText() {
		return text;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getPreSpace() {
		return preSpace;
	}

	public void setPreSpace(int preSpace) {
		this.preSpace = preSpace;
	}

	public int getEndSpace() {
		return endSpace;
	}

	public void setEndSpace(int endSpace) {
		this.endSpace = endSpace;
	}

	public int getAlignType() {
		return alignType;
	}

	public void setAlignType(int alignType) {
		this.alignType = alignType;
	}

}
