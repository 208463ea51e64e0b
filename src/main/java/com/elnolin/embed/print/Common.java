/*
 * Builds a tree of printer command bytes, where each node holds begin and end byte arrays and
 * optional children and wraps one section of output. printBegin writes this node's begin bytes and
 * then recurses into its children in list order. printEnd recurses into the children in that same
 * list order and then writes this node's end bytes. A write failure becomes a PrintException
 * tagged with the node's cmd.
 */
package com.elnolin.embed.print;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 通用打印类型
 * <h3>打印机通用结构</h3>
 * <pre>
 * 最大有以下打印命令结构:
 *						            2 -- |-- 打印前设置命令 ...
 *					|-- 1 --			 |-- 系统初始化命令
 * 打印前打印开始	 |						    4 -- |-- 打印机查询打印机状态命令 ...
 *					    |-- 3 --   |-- 打印开始命令	         
 *				        		    5 --      |-- 打印状态查询命令            
 *
 *					|-- 6 --                       |--打印指示灯提示 ...
 * 打印内容	         |             			      8 --|-- 打印APP命令   
 *		           |--7 --							     
 * 				        	               10 --|-- 打印指示灯提示   
 *                      |--打印内容命令 --9 --| 
 *
 *				        	              					               13 -- |--发票开除命令 ...
 * 打印参数设置    		 |-- 12 -- 打印后参数设置命令--					 
 *                         	  |             |--14 --|        |--15 --   |--钱箱开除命令 ...
 *                        				|-- 16 --               |--取纸刀命令 ...
 *						------------------------------------------------------------        
 * 			                                           
 *				       再进行下一次打印 ...
 * </pre> 
 * 一般来说，与打印机初始化和开始打印相关的命令一般是相同的,这也形成了各家打印机的区别。因此，我们将这几个命令与其它命令分开处理
 */
public class Common {
	/**
	 * Stays null unless a constructor with a list is used; null and empty are treated alike.
	 */
	private List<Common> childList = null;
	/**
	 * A null or empty array writes nothing, so a node may add only an opening or only a closing
	 * sequence.
	 */
	private byte[] begin;
	private byte[] end;
	private String cmd;

	public Common(String cmd, byte[] begin, byte[] end) {
		this.cmd = cmd;
		this.begin = begin;
		this.end = end;
	}

	public Common(String cmd, byte[] begin, byte[] end, List<Common> childList) {
		this.cmd = cmd;
		this.begin = begin;
		this.end = end;
		this.childList = childList;
	}

	/**
	 * begin and end stay null, so this node only groups its children.
	 */
	public Common(String cmd, List<Common> childList) {
		this.cmd = cmd;
		this.childList = childList;
	}

	public byte[] getBegin() {
		return begin;
	}

	/**
	 * The array is stored as given, not copied, so later changes by the caller affect output.
	 */
	public void setBegin(byte[] begin) {
		this.begin = begin;
	}

	public byte[] getEnd() {
		return end;
	}

	public void setEnd(byte[] end) {
		this.end = end;
	}

	public void printBegin(OutputStream os) {
		if (this.begin != null && this.begin.length > 0) {// 有排列顺序，依次打印
			try {
				os.write(begin);
			} catch (IOException e) {
				throw new PrintException("MULTI_003311,CMD=" + this.cmd, e);
			}
		}
		if (this.childList != null && !this.childList.isEmpty()) {// 继续打印
			for (Common c : this.childList) {
				c.printBegin(os);
			}
		}
	}

	/**
	 * Children close in list order, not reverse: for children A and B the output is A.end, B.end,
	 * then this end.
	 */
	public void printEnd(OutputStream os) {
		if (this.childList != null && !this.childList.isEmpty()) {// 打印后续
			for (Common c : this.childList) {
				c.printEnd(os);
			}
		}
		if (this.end != null && this.end.length > 0) {
			try {
				os.write(end);
			} catch (IOException e) {
				throw new PrintException("MULTI_003312,CMD=" + this.cmd, e);
			}
		}
	}
}
