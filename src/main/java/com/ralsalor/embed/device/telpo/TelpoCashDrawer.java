/*
 * Cash drawer that runs the base openDrawer and then broadcasts an action intent through
 * TelpoServiceHelper. getDrawerStatus always reports 0.
 */
package com.ralsalor.embed.device.telpo;

import android.content.Context;
import android.content.Intent;

import com.ralsalor.embed.device.cashdrawer.CashDrawer;

public class TelpoCashDrawer extends CashDrawer {
	
	private final Context context;
	
	public TelpoCashDrawer(Context context) {
		this.context = context;
	}
	
	@Override
	public int getDrawerStatus() {
		return 0;
	}
	
	@Override
	public void openDrawer() {
		super.openDrawer();
		Intent intent = new Intent("action.telpo.cashdrawer");
		TelpoServiceHelper.sendToService(context, intent);
	}
	

}
