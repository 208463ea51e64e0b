/*
 * Sends raw print bytes to one fixed Bluetooth printer through a process-wide singleton. print
 * copies the caller's stream to the socket's output stream, and calls connect first when
 * outputStream is null. connect fills socket and outputStream together. Any IOException, whether
 * from connecting, reading the input, writing or flushing, goes through disconnect, which nulls
 * both fields, and is rethrown as IllegalStateException. print is synchronized on the single
 * instance, so two callers never interleave bytes on the shared socket.
 */
package cn.jalmero.zhejiang.escprint;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * ESC 打印模块：通过蓝牙 SPP 把打印数据发送到打印机 {@link #BLUETOOTH_ADDRESS}。
 * The connection is opened on the first print and kept for the next ones; a failed write drops
 * it, so the next print connects again.
 */
public class PrinterMoudle {
    private static final String TAG = "PrinterMoudle";
    /** 打印机蓝牙地址（同 DemoActivity） **/
    private static final String BLUETOOTH_ADDRESS = "00:01:02:03:0A:0B";
    /** SPP 串口服务 UUID **/
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static PrinterMoudle instance;

    private BluetoothSocket socket;
    private OutputStream outputStream;

    private PrinterMoudle() {
    }

    /**
     * Creates the single instance on first use; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized PrinterMoudle getInstance() {
        if (instance == null) {
            instance = new PrinterMoudle();
        }
        return instance;
    }

    /**
     * 打印数据流中的全部数据
     *
     * @throws IllegalStateException 蓝牙不可用、连接或发送失败
     */
    public synchronized void print(InputStream data) {
        try {
            if (outputStream == null) {
                connect();
            }
            byte[] buffer = new byte[1024];
            int count;
            // Copies in chunks of at most 1024 bytes, so a 2500-byte stream is written as 1024,
            // 1024 and 452. The input stream is read to its end but not closed here.
            while ((count = data.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            outputStream.flush();
        } catch (IOException e) {
            Log.e(TAG, "print failed", e);
            disconnect();
            throw new IllegalStateException("print failed: " + e.getMessage(), e);
        }
    }

    private void connect() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new IOException("bluetooth is not available");
        }
        // 连接前停止扫描，扫描会拖慢连接
        adapter.cancelDiscovery();
        BluetoothDevice device = adapter.getRemoteDevice(BLUETOOTH_ADDRESS);
        socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        // socket is assigned before connect() runs, so if connecting throws, the catch in print
        // still finds it and disconnect closes it.
        socket.connect();
        outputStream = socket.getOutputStream();
    }

    private void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
        }
        socket = null;
        outputStream = null;
    }
}
