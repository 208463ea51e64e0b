/*
 * Sends prepared printer bytes over one of three channels: a broadcast to a serial-port print
 * receiver, a raw TCP socket to a network printer, or a Bluetooth RFCOMM socket to a bonded
 * printer. The serial path only hands the bytes off and reports whether the broadcast went out.
 * The TCP path opens a fresh socket per attempt and retries itself recursively until an attempt
 * count is reached. The Bluetooth path keeps one connected socket on the application object,
 * reuses it across calls and clears it on any error, so the next call reconnects.
 */
package com.elnolin.firequeue.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.ParcelUuid;
import android.widget.Toast;

import com.ralsalor.sdk.util.StringUtil;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.utils.BlueToothPrinterUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.log.L;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: QueueFirePrinter
 * @Description:排队的打印方法
 */
public class QueueFirePrinter {

    /**
     * Default raw printing port, used when the firequeue.printer.port setting is absent.
     */
    private static int PRINTER_PORT = 9100;

    private static final String ACTION_USB_PRINT = "action.usb.print";
    public static final String ACTION_SERIAL_PRINT = "action.openserial.print";

    public static final String ACTION_BACK_USB_PRINT = "action.firequeue.back.usb.print";

    private static final String DATA_POS = "data.pos";

    /**
     * Extra key carrying the callback action, which printBySerialPort sets to
     * ACTION_BACK_USB_PRINT.
     */
    private static final String DATA_CALLBACK_ACTION = "data.callback.action";

    /**
     * @return 0 表示已发送，-1 表示发送失败
     * @Title: printBySerialPort
     * @Description: 通过内置串口打印
     */
    public static int printBySerialPort(final byte[] printContent) {
        try {
            Intent it = new Intent(ACTION_USB_PRINT);
            it.putExtra(DATA_POS, printContent);
            it.putExtra("serialport_used", true);
            // 232端口波特率设置
            it.putExtra("baudrate", 38400);
            it.putExtra(DATA_CALLBACK_ACTION, ACTION_BACK_USB_PRINT);
            ContextUtils.getContext().getApplicationContext().sendBroadcast(it);
            // 0 only means the broadcast was sent, not that anything was printed.
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ContextUtils.getContext(), ContextUtils.getContext().getString(R.string.printer_serial_port_send_error), Toast.LENGTH_SHORT).show();
            return -1;
        }
    }


    public static void printByPort(final String ip, final byte[] printContent,
                                   final int sendTimeOut, final int MaxSendTimes) {
        Socket socket = new Socket();
        try {
            // An empty address returns without trying; the finally block still closes the
            // unconnected socket.
            if (StringUtil.isEmpty(ip)) {
                return;
            }
            // Connect times out after 3000 ms; a timeout, a refused connection, a write error or a
            // non-numeric port setting all fall into the retry path below.
            socket.connect(new InetSocketAddress(ip, Integer.parseInt(AppConstants.setting("firequeue.printer.port", String.valueOf(PRINTER_PORT)))), 3000);
            OutputStream os = socket.getOutputStream();
            os.write(printContent);
            os.flush();
        } catch (Exception e) {
            // sendTimeOut acts as the attempt counter: starting at 0 with MaxSendTimes 3, failures
            // recurse with 1 and 2, and the third failure reaches 3 and shows the toast, so three
            // attempts in all. Each attempt closes its own socket in finally.
            int i = sendTimeOut + 1;
            if(i != MaxSendTimes){
                L.e("发送打印操作出现超时,正在重试第" + i + "次");
                printByPort(ip, printContent, i, MaxSendTimes);
            } else {
                // The toast is posted to the main thread, so this worker thread goes on to close
                // the socket.
                ToastUtils.showShortToastSafe(R.string.printer_send_error);
            }
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 蓝牙打印
     */
    public static void printByBluetooth(final byte[] printContent, UUID selectedUUID) {
        try {
            if (selectedUUID == null) {
                ToastUtils.showShortToastSafe(R.string.please_choose_bluetooth);
                return;
            }
            Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            // counts holds the position of the current device, so it equals devices.size() only on
            // the last one.
            int counts = 0;
            for (BluetoothDevice device : devices) {
                counts++;
                // Only imaging, uncategorized and misc major classes are treated as printers;
                // other devices are skipped.
                int type = ConvertUtils.toInteger(device.getBluetoothClass().getMajorDeviceClass(), -1);
                if (type == BluetoothClass.Device.Major.IMAGING
                        || type == BluetoothClass.Device.Major.UNCATEGORIZED
                        || type == BluetoothClass.Device.Major.MISC) {
                    ParcelUuid[] uuids = BlueToothPrinterUtils.getResultUUids(device.getUuids(), type);
                    // A device matches when the first UUID returned by
                    // BlueToothPrinterUtils.getResultUUids for it equals the selected one.
                    if (uuids != null && uuids.length > 0 && uuids[0].getUuid().equals(selectedUUID)) {
                        // An existing shared socket is written to as is; otherwise a new one is
                        // created, connected and stored, and a status event is posted.
                        if (FireQueueApplication.getInstance().getBluetoothSocket() == null) {
                            FireQueueApplication.getInstance().setBluetoothSocket(device.createRfcommSocketToServiceRecord(selectedUUID));
                            BluetoothSocket bluetoothSocket = FireQueueApplication.getInstance().getBluetoothSocket();
                            bluetoothSocket.connect();
                            FireQueueApplication.getInstance().setBluetoothSocket(bluetoothSocket);
                            EventBus.getDefault().post(new QueueEvents.BluetoothPrinterStatus());
                        }
                        OutputStream os = FireQueueApplication.getInstance().getBluetoothSocket().getOutputStream();
                        os.write(printContent);
                        os.flush();
                        return;
                    }
                } else {
                    // When the last bonded device is not a printer class, the failure toast shows
                    // here, once.
                    if (counts == devices.size()) {
                        ToastUtils.showShortToastSafe(R.string.printer_bluetooth_send_error);
                        return;
                    }
                    continue;
                }
            }
            // 没有找到与所选UUID匹配的蓝牙打印机
            ToastUtils.showShortToastSafe(R.string.printer_bluetooth_send_error);
        } catch (Exception e1) {
            // Any failure, including connect or write, closes and clears the shared socket and
            // posts a status event, so the next print reconnects from scratch.
            if (FireQueueApplication.getInstance().getBluetoothSocket() != null) {
                try {
                    FireQueueApplication.getInstance().getBluetoothSocket().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FireQueueApplication.getInstance().setBluetoothSocket(null);
            EventBus.getDefault().post(new QueueEvents.BluetoothPrinterStatus());
            ToastUtils.showShortToastSafe(R.string.printer_bluetooth_send_error);
        }
    }

}
