/*
 * Cash drawer that runs the base USB path and then forwards open and status requests to an
 * optional proxy operator; without a proxy the status is -1.
 */
package com.ralsalor.embed.device.cashdrawer;

public class HisenseCashDrawer extends CashDrawer {

    private CashDrawerOperator proxy;

    public HisenseCashDrawer(CashDrawerOperator proxy) {
        this.proxy = proxy;
    }

    @Override
    public void openDrawer() {
        super.openDrawer();
        if (proxy != null) {
            proxy.openDrawer();
        }
    }

    @Override
    public int getDrawerStatus() {
        int status = -1;
        if (proxy != null) {
            status = proxy.getDrawerStatus();
        }
        return status;
    }
}
