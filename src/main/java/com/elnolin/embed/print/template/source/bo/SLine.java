/*
 * Turns one template line of SNode cells into printable rows. toTLine first sizes the line's first
 * auto-width node to fill the bill width and sets the red flag if any node is red. It then splits
 * every node into rows and stitches them column by column into TLine rows, padding short columns
 * with spaces. The owning SBill must be set through setBill, which SBill.addLine does, when an
 * auto-width node is present.
 */
package com.elnolin.embed.print.template.source.bo;

import com.elnolin.embed.print.template.target.bo.TEmptyNode;
import com.elnolin.embed.print.template.target.bo.TLine;
import com.elnolin.embed.print.template.target.bo.TNode;

import java.util.ArrayList;
import java.util.List;

public class SLine {
	/** 是否包含有打印红色的节点标记 **/
	private boolean isRed;
	/** 精确行 **/
	private List<TLine> lineList;
	private SBill sbill;
	private List<SNode> nodeList;

	public SLine() {
		nodeList = new ArrayList<SNode>();
	}

	public SLine(List<SNode> nodeList) {
		this.nodeList = nodeList;
	}

	public boolean isRed() {
		return isRed;
	}

	public void setRed(boolean isRed) {
		this.isRed = isRed;
	}

	/** 添加节点 **/
	public void addNode(SNode node) {
		nodeList.add(node);
	}

	public List<SNode> getNodeList() {
		return nodeList;
	}

	public void setNodeList(List<SNode> nodeList) {
		this.nodeList = nodeList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return nodeList.toString() + "\n";
	}

	/** 转换成精确行 **/
	public List<TLine> toTLine() {
		// 节点自动宽度覆盖调整
		processAutoWidth();
		// 计算多行点
		if (lineList == null)
			processMultiLine();
		return lineList;
	}

	/**
	 * 节点自动宽度覆盖调整
	 * 
	 */
	private void processAutoWidth() {
		if (nodeList.isEmpty()) {
			return;
		}
		SNode autoWidthNode = null;
		for (SNode node : nodeList) {
			// 处理打印红色标记 ， 如果一行有一个节点打印标志为红色，那这行所有节点都会打上红色打印标志
			if (node.isRed()) {
				// Any node in the line can mark the line red; the first auto-width node is kept.
				isRed = true;
			}
			if (node.isAutoWidth() && autoWidthNode == null) {
				autoWidthNode = node;
			}
		}
		if (autoWidthNode == null) {
			// 没有自动宽度
			return;
		}
		// 其他节点的宽度
		int otherNodesWidth = 0;
		for (SNode node : nodeList) {
			if (node != autoWidthNode) {
				otherNodesWidth += node.getWidth();
			}
		}
		// Example: a bill width of 32 with other nodes 10 and 8 wide gives 14; a zero or negative
		// remainder is clamped to 1.
		int remainWidth = sbill.getWidth() - otherNodesWidth;
		autoWidthNode.changeWidth(remainWidth < 1 ? 1 : remainWidth);
	}

	/**
	 * 计算多行点
	 * 
	 */
	private void processMultiLine() {
		List<SNode> nodeList = getNodeList();
		if (nodeList.isEmpty()) {
			lineList = new ArrayList<TLine>();
			lineList.add(new TLine(isRed));
			return;
		}
		int max = 0;
		for (SNode node : nodeList) {
			node.processMultiLine();
			max = Math.max(max, node.getShowLineNumber());
		}
		lineList = new ArrayList<TLine>();
		// 以最大显示列的节点创建精确行
		for (int i = 0; i < max; i++) {
			lineList.add(new TLine(isRed));
		}
		for (SNode node : nodeList) {
			List<TNode> nodes = node.getNodes();
			for (int i = 0; i < max; i++) {
				if (nodes.size() > i) {
					lineList.get(i).addNode(nodes.get(i));
				} else {
					// A node with fewer rows fills the rest with blanks of its own width, so the
					// columns stay aligned in the later rows.
					lineList.get(i).addNode(new TEmptyNode(node.getWidth()));
				}

			}
		}
	}

	/** 设置所属单据 **/
	public void setBill(SBill sbill) {
		this.sbill = sbill;
	}
}
