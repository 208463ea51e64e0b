/*
 * Binds each Bluetooth device item to a row of the item_bluetooth_device layout, showing its name,
 * its MAC and a pairing state. The status number decides whether the status label and the progress
 * wheel are visible and what the label reads.
 */
package com.elnolin.firequeue.module.setting.print.bluetooth.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.module.setting.print.bluetooth.bean.BluetoothDeviceNormalItem;
import com.elnolin.firequeue.widget.ProgressWheel;

import java.util.List;

public class BlueDevicesAdapter extends CommonAdapter<BluetoothDeviceNormalItem> {

    public BlueDevicesAdapter(Context context, List<BluetoothDeviceNormalItem> datas) {
        super(context, R.layout.item_bluetooth_device, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BluetoothDeviceNormalItem item, int position) {
        holder.setText(R.id.deviceName,item.getDeviceName());
        // The MAC is wrapped in parentheses, so a MAC of AA:BB shows as (AA:BB) below the name.
        holder.setText(R.id.deviceMac,"("+item.getDeviceMac()+")");
        ProgressWheel loading = (ProgressWheel) holder.getView(R.id.progress_loading);
        int status = item.getStatus();
        // 0: 未配对, 1: 正在配对, 2: 已配对
        switch (status){
            // Status 0 hides both the label and the wheel, so the row shows only the name and the
            // MAC.
            case 0:
                holder.getView(R.id.deviceStatus).setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                break;
            case 1:
                holder.getView(R.id.deviceStatus).setVisibility(View.VISIBLE);
                holder.setText(R.id.deviceStatus,"正在配对");
                loading.setVisibility(View.VISIBLE);
                // Spinning is started only in this branch; the other branches hide the wheel
                // without stopping it.
                loading.startSpinning();
                break;
            case 2:
                holder.getView(R.id.deviceStatus).setVisibility(View.VISIBLE);
                holder.setText(R.id.deviceStatus,"已配对");
                loading.setVisibility(View.GONE);
                break;
        }
    }
}
