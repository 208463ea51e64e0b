/*
 * Holds a bill's print width and its source lines. addLine links each line back to the bill, so a
 * line can read the width when it sizes an auto-width node.
 */
package com.elnolin.embed.print.template.source.bo;

import java.util.ArrayList;
import java.util.List;

public class SBill {
	private int width;
	private List<SLine> slineList;

	public SBill(int width) {
		this.width = width;
		slineList = new ArrayList<SLine>();
	}

	/** 添加行 **/
	public void addLine(SLine sline) {
		// The back link must be set before SLine.toTLine runs on a line with an auto-width node,
		// since that step reads this bill's width.
		sline.setBill(this);
		slineList.add(sline);
	}

	public int getWidth() {
		return width;
	}

	public List<SLine> getSlineList() {
		return slineList;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setSlineList(List<SLine> slineList) {
		this.slineList = slineList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return slineList.toString() + "\n";
	}
}
