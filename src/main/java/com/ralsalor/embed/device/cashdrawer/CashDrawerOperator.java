/*
 * Contract for opening a cash drawer and reading its status code.
 */
package com.ralsalor.embed.device.cashdrawer;

public interface CashDrawerOperator {

    void openDrawer();

    int getDrawerStatus();
}
