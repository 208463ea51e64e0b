/*
 * One receipt line: its units print in insertion order between the provider's LINE begin and end
 * bytes, and Bill calls print once per line.
 */
package com.elnolin.embed.print;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 行
 *
 */
public class Line implements IPrint {
	public static final String CMD = ICommonProvider.LINE;
	private List<IUnit> unitList;

	public Line() {
		unitList = new ArrayList<IUnit>();

	}

	public Line(List<IUnit> unitList) {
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
		Common commond = commandProvider.getCommond(CMD);
		// Requires a non-null Common for LINE; unlike CommonUnit, there is no null check.
		commond.printBegin(os);
		for (IUnit unit : this.unitList) {
			unit.print(os, commandProvider);
		}
		commond.printEnd(os);
	}

}
