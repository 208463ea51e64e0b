/*
 * Lists nearby classic Bluetooth devices whose major class is imaging, misc or uncategorized, and
 * lets the user pair with one or open an RFCOMM socket to it. On creation the broadcast receiver
 * and device list are built. Discovery starts only after the location grant on API 23 and later,
 * or at once on older systems. Broadcasts then feed onScanning for each found device and
 * onScanFinished at the end. Each list item carries a status: 0 idle, 1 pairing, 2 bonded. A tap
 * on an unbonded item starts bonding, while a tap on a bonded one connects on a worker thread,
 * stores the socket on the application instance and returns the device name and UUID as the
 * activity result.
 */
package com.elnolin.firequeue.module.setting.print.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.print.bluetooth.adapter.BlueDevicesAdapter;
import com.elnolin.firequeue.module.setting.print.bluetooth.bean.BleDevice;
import com.elnolin.firequeue.module.setting.print.bluetooth.bean.BluetoothDeviceNormalItem;
import com.elnolin.firequeue.module.setting.print.bluetooth.presenter.BluetoothDevicesListPresenter;
import com.elnolin.firequeue.module.setting.print.bluetooth.view.BluetoothDevicesView;
import com.elnolin.firequeue.utils.BlueToothPrinterUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothDevicesListActivity extends BaseMvpActivity<BluetoothDevicesView, BluetoothDevicesListPresenter>
        {
    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @BindView(R.id.empty_text)
    TextView emptyTv;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private BlueDevicesAdapter mBlueDevicesAdapter;
    /**
     * Built in initVariables but registered only in initBroadcast; onDestroy unregisters it and
     * sets it to null.
     */
    private BroadcastReceiver bluetoothReceiver;
    // Set once initBroadcast registers the receiver, which waits for the location grant.
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_devices_list);
        ButterKnife.bind(this);

              initVariables();
        initViews();
        initEvents();
        registerEventBus();
    }

    @Override
    public void initVariables() {
        // Any device reaching BOND_BONDED closes the screen. BOND_NONE, for example after the user
        // declines the pairing prompt, resets whichever item pairDevice last recorded back to
        // status 0 and clears that record.
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device != null) {
                            int bondState = device.getBondState();
                            Log.d("BroadcastReceiver", "getBondState: " + bondState);
                            switch (bondState) {
                                case BluetoothDevice.BOND_NONE:
                                    if (tempParingBluetoothDeviceItem != null) {
                                        changeDeviceItem(tempParingBluetoothDeviceItem, 0);
                                        tempParingBluetoothDeviceItem = null;
                                    }
                                    break;
                                case BluetoothDevice.BOND_BONDED:
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // Every found device is handed to onScanning, which drops duplicates and
                        // non-printer classes.
                        BleDevice blueDevice = new BleDevice(device);
                        onScanning(blueDevice);
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                        onScanFinished();
                    }
                } catch (Exception e) {
                    // Hiding the loading view here keeps an exception in any branch from leaving
                    // the spinner up.
                    hideLoading();
                    e.printStackTrace();
                }
            }
        };
    }

    private void initNavgationBar() {
        navBar.setCenterTitle("可用设备");
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }

    /**
     * 开始查找可用设备
     */
    public void getBluetoothDevices() {
        //获取默认蓝牙适配器
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the phone has no Bluetooth. A disabled adapter only gets a toast,
        // with no scan and no loading view. When discovery does start, results arrive later
        // through the receiver, not from this call.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            ToastUtils.showLongToast("请先打开蓝牙");
        } else {
            showLoading();
            //开始查找设备
            mBluetoothAdapter.startDiscovery();
        }
    }

    /**
     * 扫描结束
     */
    public void onScanFinished() {
        hideLoading();
        // The adapter count after the scan picks the view: with zero matching devices the empty
        // text replaces the list.
        if (mBlueDevicesAdapter.getItemCount() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 扫描到了蓝牙设备
     */
    public void onScanning(BleDevice bleDevice) {
        // Discovery can report the same device more than once, so a MAC already in the list,
        // compared without regard to case, is skipped.
        if (isDeviceExist(mBlueDevicesAdapter.getDatas(), bleDevice)) {
            return;
        }
        // 筛选出打印机设备
        if (!isValidDevice(bleDevice.getDevice())) {
            return;
        }
        BluetoothDeviceNormalItem bluetoothDeviceNormalItem = new BluetoothDeviceNormalItem();
        bluetoothDeviceNormalItem.setBleDevice(bleDevice);
        // TextUtils.isEmpty covers both null and "", so a nameless device is shown by its MAC
        // instead.
        if (TextUtils.isEmpty(bleDevice.getName())) {
            bluetoothDeviceNormalItem.setDeviceName(bleDevice.getMac());
        } else {
            bluetoothDeviceNormalItem.setDeviceName(bleDevice.getName().trim());
        }


        bluetoothDeviceNormalItem.setDeviceMac(bleDevice.getMac());
        // Status 2 marks a device already in the adapter's bonded set. Status 1 is set only when
        // the user taps an item.
        if (isConnectedDevice(bleDevice)) {
            bluetoothDeviceNormalItem.setStatus(2);
        } else {
            bluetoothDeviceNormalItem.setStatus(0);
        }
        // The backing list is changed in place, so the whole list is refreshed afterwards.
        mBlueDevicesAdapter.getDatas().add(bluetoothDeviceNormalItem);
        mBlueDevicesAdapter.notifyDataSetChanged();
    }

    /**
     * 判断设备列表中是否已存在被扫描的设备
     */
    public boolean isDeviceExist(List<BluetoothDeviceNormalItem> listDevices, BleDevice bleDevice) {
        for (BluetoothDeviceNormalItem bluetoothDeviceNormalItem : listDevices) {
            if (bleDevice.getMac().equalsIgnoreCase(bluetoothDeviceNormalItem.getDeviceMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only these three major classes pass; a phone or audio device, for example, is dropped.
     */
    public static boolean isValidDevice(BluetoothDevice device) {
        int majorDeviceClass = device.getBluetoothClass().getMajorDeviceClass();
        return majorDeviceClass == BluetoothClass.Device.Major.IMAGING || majorDeviceClass == BluetoothClass.Device.Major.MISC || majorDeviceClass == BluetoothClass.Device.Major.UNCATEGORIZED;
    }


    /**
     * Checks the bonded set, not a live connection. It compares the address with case-sensitive
     * equals, unlike isDeviceExist.
     */
    public boolean isConnectedDevice(BleDevice bleDevice) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        Set<BluetoothDevice> deviceSet = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : deviceSet) {
            if (device.getAddress().equals(bleDevice.getMac())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initEvents() {
        // From API 23, discovery needs the runtime location permission, so registering the
        // receiver and scanning wait for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermission();
        } else {
            initBroadcast();
            getBluetoothDevices();
        }
    }

    private void checkPermission() {
        // Request code 100 is the value onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result array, as from a cancelled request, counts as not granted, as does
            // any single denial. In that case the request is raised again, unless the user said
            // "don't ask again": then the screen closes.
            boolean granted = grantResults.length != 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                }
            }

            if (granted == false) {
                ToastUtils.showLongToast(getString(R.string.permission_tip));
                if (grantResults.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    checkPermission();
                } else {
                    finish();
                }
            } else {
                // Same steps as the pre-23 branch of initEvents, in the same order: the receiver
                // must be registered before discovery so no found-device broadcast is missed.
                initBroadcast();
                getBluetoothDevices();
            }
        }
    }

    private void initBroadcast() {
        // Each of these three actions has a branch in the receiver from initVariables.
        IntentFilter intent = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_FOUND);
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(bluetoothReceiver, intent);
        // onDestroy checks this flag because unregistering a receiver that was never registered
        // throws IllegalArgumentException, as happens when permission is refused and the screen
        // closes.
        receiverRegistered = true;
    }

    @Override
    public void initViews() {


        initNavgationBar();



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list that onScanning fills.
        mBlueDevicesAdapter = new BlueDevicesAdapter(this, new ArrayList<BluetoothDeviceNormalItem>());
        recyclerView.setAdapter(mBlueDevicesAdapter);
        mBlueDevicesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps are ignored while any item has status 1, so only one pairing runs at a
                // time.
                if (isDevicePairing(mBlueDevicesAdapter.getDatas())) {
                    return;
                }
                BluetoothDeviceNormalItem item = mBlueDevicesAdapter.getDatas().get(position);
                BleDevice bleDevice = item.getBleDevice();
                BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBTAdapter != null) {
                    // Discovery is stopped before bonding or connecting, because an ongoing scan
                    // competes with both for the radio.
                    mBTAdapter.cancelDiscovery();
                }
                 // For an unbonded device the item shows status 1 until the bond-state broadcast
                 // resolves it.
                 if (!isConnectedDevice(bleDevice)) {
                    mBlueDevicesAdapter.getDatas().get(position).setStatus(1);
                    mBlueDevicesAdapter.notifyDataSetChanged();

                    pairDevice(item);

                } else {
                    // The connect blocks, so it runs off the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            dealBluetoothDevice(bleDevice.getDevice());
                        }
                    }).start();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * 连接打印机并返回选择的打印机
     */
    private void dealBluetoothDevice(BluetoothDevice bluetoothDevice) {
        // Runs on the worker thread started from the item click. If the device has no class, the
        // value stays -1 and the device is ignored. The class filter is checked again here because
        // the UUID choice in BlueToothPrinterUtils depends on the major class.
        if (bluetoothDevice != null) {
            try {
                int majorDeviceClass = -1;
                if (bluetoothDevice.getBluetoothClass() != null) {
                    majorDeviceClass = ConvertUtils.toInteger(bluetoothDevice.getBluetoothClass().getMajorDeviceClass(), -1);
                }
                if (majorDeviceClass == BluetoothClass.Device.Major.IMAGING || majorDeviceClass == BluetoothClass.Device.Major.UNCATEGORIZED || majorDeviceClass == BluetoothClass.Device.Major.MISC) {
                    ParcelUuid[] parcelUuids = BlueToothPrinterUtils.getResultUUids(bluetoothDevice.getUuids(), majorDeviceClass);
                    // When no UUID comes back, nothing happens and the screen stays open.
                    if (parcelUuids != null && parcelUuids.length > 0) {
                        BluetoothSocket bluetoothSocket;
                        // The socket lives on the application instance so it outlives this screen.
                        // Any socket already held is closed and cleared, then a new one connects.
                        if (FireQueueApplication.getInstance().getBluetoothSocket() != null) {
                            FireQueueApplication.getInstance().getBluetoothSocket().close();
                            FireQueueApplication.getInstance().setBluetoothSocket(null);
                        }
                        // Only the first UUID returned is used, both for the socket and for the
                        // "uuid" result extra.
                        FireQueueApplication.getInstance().setBluetoothSocket(bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString(parcelUuids[0].getUuid().toString())));
                        bluetoothSocket = FireQueueApplication.getInstance().getBluetoothSocket();
                        // connect blocks until the link is made or fails. An IOException is only
                        // logged, with no result set and no toast.
                        bluetoothSocket.connect();
                        FireQueueApplication.getInstance().setBluetoothSocket(bluetoothSocket);
                        ToastUtils.showLongToastSafe(R.string.bluetooth_success);
                        final Intent intent=new Intent();
                        intent.putExtra("bluetoothName",bluetoothDevice.getName());
                        intent.putExtra("uuid",parcelUuids[0].getUuid().toString());
                        // setResult and finish must run on the UI thread, since this method runs
                        // on a worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(Activity.RESULT_OK,intent);
                                finish();
                            }
                        });
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes printer status events on the main thread without acting on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBluetoothPrinterStatus(QueueEvents.BluetoothPrinterStatus bluetoothPrinterStatus) {
    }

    @Override
    protected BluetoothDevicesListPresenter initPresenter() {
        return new BluetoothDevicesListPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    /**
     * 当前正在配对的设备
     */
    private BluetoothDeviceNormalItem tempParingBluetoothDeviceItem;

    /**
     * 配对蓝牙设备
     */
    private void pairDevice(BluetoothDeviceNormalItem bluetoothDeviceNormalItem) {
        try {
            // Recorded before bonding so that the receiver's BOND_NONE branch knows which item to
            // reset.
            tempParingBluetoothDeviceItem = bluetoothDeviceNormalItem;
            BluetoothDevice device = bluetoothDeviceNormalItem.getBleDevice().getDevice();
            // unPairDevice logs its own failures, so createBond still runs even if removing an old
            // bond fails.
            unPairDevice(device);
            device.createBond();
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from createBond resets the item to status 0 and shows a "pairing
            // failed" toast.
            onDeviceConnectFail(bluetoothDeviceNormalItem);
        }
    }

    /**
     * Used by the receiver to move an item to a new status and redraw the list.
     */
    private void changeDeviceItem(BluetoothDeviceNormalItem bluetoothDeviceNormalItem, int deviceStatus) {
        bluetoothDeviceNormalItem.setStatus(deviceStatus);
        mBlueDevicesAdapter.notifyDataSetChanged();
    }

    public void onDeviceConnectFail(BluetoothDeviceNormalItem bluetoothDeviceNormalItem) {
        bluetoothDeviceNormalItem.setStatus(0);
        mBlueDevicesAdapter.notifyDataSetChanged();
        ToastUtils.showShortToastSafe("配对失败");
    }

    /**
     * 设备解绑
     */
    private void unPairDevice(BluetoothDevice device) {
        try {
            // removeBond is not part of the public BluetoothDevice API, so it is looked up by
            // reflection. Any failure, such as the method being absent, is only logged.
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops a scan that is still running, so discovery does not continue after the screen is
        // gone.
        BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBTAdapter != null) {
            mBTAdapter.cancelDiscovery();
        }
        super.onDestroy();
        if (bluetoothReceiver != null && receiverRegistered) {
            unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
        unRegisterEventBus();
    }

    /**
     * Status 1 is the pairing state set by the item click.
     */
    public boolean isDevicePairing(List<BluetoothDeviceNormalItem> listDevices) {
        for (BluetoothDeviceNormalItem item : listDevices) {
            if (item.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }
}
