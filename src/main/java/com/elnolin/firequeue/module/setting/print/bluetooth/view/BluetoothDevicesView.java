/*
 * View contract for the Bluetooth device list; it adds no methods to BaseView.
 */
package com.elnolin.firequeue.module.setting.print.bluetooth.view;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface BluetoothDevicesView extends BaseView {
}
