/*
 * Blank cell of num spaces, with an empty command and no padding, filling short columns.
 */
package com.elnolin.embed.print.template.target.bo;

/**
 * 精确空节点
 * 
 */
public class TEmptyNode extends TNode {

	public TEmptyNode(int num) {
		super("", "", 0);
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < num; i++) {
			builder.append(' ');
		}
		this.setText(builder.toString());
	}

}
