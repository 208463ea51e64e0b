/*
 * A contract for receiving loaded data and reporting a changed result.
 */
package com.alnotra.common;

public interface IDataHandler {
	
	void dataloaded(Object ...objects);
	
	boolean isChanged();
	
	/**
	 * 返回根bean
	 * 
	 * @return
	 */
	Object getChangedResult();
}
