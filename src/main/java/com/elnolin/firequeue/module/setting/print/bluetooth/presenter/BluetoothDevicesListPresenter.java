/*
 * Presenter for the Bluetooth device list screen; its body declares nothing beyond BasePresenter.
 */
package com.elnolin.firequeue.module.setting.print.bluetooth.presenter;

import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.print.bluetooth.view.BluetoothDevicesView;

public class BluetoothDevicesListPresenter extends BasePresenter<BluetoothDevicesView> {
}
