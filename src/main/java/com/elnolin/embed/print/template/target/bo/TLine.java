package com.elnolin.embed.print.template.target.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * 精确行<br>
 * One printed row: the pieces of every node of a source line, in column order.
 */
public class TLine {
	/** 是否打印红色 **/
	private boolean isRed;
	private List<TNode> nodeList;

	public TLine(boolean isRed) {
		this.isRed = isRed;
		nodeList = new ArrayList<TNode>();
	}

	/** 添加节点 **/
	public void addNode(TNode node) {
		nodeList.add(node);
	}

	public List<TNode> getNodeList() {
		return nodeList;
	}
}
