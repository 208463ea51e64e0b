/*
 * Composite unit that prints its child units between the begin and end bytes of the Common the
 * provider returns for its cmd; if the provider returns none, only the children are printed.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用单元
 */
public class CommonUnit implements IUnit {

	private String cmd;

	private List<IUnit> unitList;

	public CommonUnit(String cmd) {
		this.cmd = cmd;
		unitList = new ArrayList<IUnit>();

	}

	/**
	 * The list is stored as given and must not be null, or print fails when iterating it.
	 */
	public CommonUnit(String cmd, List<IUnit> unitList) {
		this.cmd = cmd;
		this.unitList = unitList;

	}

	public void addUnit(IUnit unit) {
		unitList.add(unit);
	}

	@Override
	public void print(OutputStream os, ICommonProvider commandProvider) {
		if (commandProvider == null) {
			throw new PrintException("MULTI_003310!");
		}
		Common commond = commandProvider.getCommond(cmd);
		if (commond != null) {
			commond.printBegin(os);
		}
		for (IUnit unit : this.unitList) {
			unit.print(os, commandProvider);
		}
		if (commond != null) {
			commond.printEnd(os);
		}
	}

}
