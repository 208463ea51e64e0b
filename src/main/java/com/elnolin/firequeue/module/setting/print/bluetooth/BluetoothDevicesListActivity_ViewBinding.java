/*
 * Fills the activity's three view fields from a root view by id and clears them on unbind.
 * Utils.findRequiredViewAsType requires each view to exist with the given type and reports the
 * field name otherwise. A binder can be unbound only once.
 */
package com.elnolin.firequeue.module.setting.print.bluetooth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

/**
 * FileDescription: 蓝牙列表页binding
 *
 */
public class BluetoothDevicesListActivity_ViewBinding implements Unbinder {
    private BluetoothDevicesListActivity target;

    public BluetoothDevicesListActivity_ViewBinding(BluetoothDevicesListActivity target) {
        // With no source given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BluetoothDevicesListActivity_ViewBinding(BluetoothDevicesListActivity target, View source) {
        this.target = target;

        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        BluetoothDevicesListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.emptyTv = null;
        target.recyclerView = null;

    }
}
