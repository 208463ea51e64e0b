/*
 * Demonstrates sending text to a printer from a button, and passing messages over a named local
 * socket. Clicking the button starts a worker thread that calls connect() to open an RFCOMM socket
 * to one fixed Bluetooth address, builds a byte payload and hands it to PrinterMoudle. connect()
 * and send() share outputStream and the isConnection flag: connect() sets both, and send() writes
 * through the stream, closes it and clears the flag, so each send needs a fresh connect() first.
 * Messages for the user go through one shared NotificationRunnable, which is posted to the handler
 * and shown as a toast on the UI thread.
 */
package cn.jalmero.zhejiang.escprint;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.umeng.umcrash.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class DemoActivity extends Activity {
    /**
     * Both writeSocket() (the client) and SocketListener (the server) use this name, so they must
     * agree on it for a message to arrive.
     */
    public static String SOCKET_ADDRESS = "Simulate_Imaging";
    /**
     * connect() sets this to true only after it has the output stream; send() will not write while
     * it is false, and clears it once the stream is closed.
     */
    public boolean isConnection = false;
    private String BLUETOOTH_ADDRESS = "00:01:02:03:0A:0B";
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice mBluetoothDevice;
    private OutputStream outputStream;
    /**
     * Created when the activity is constructed, so it is bound to that thread's looper and its
     * posts run on the UI thread, where toasts can be shown.
     */
    private final Handler handler = new Handler();
    /**
     * One instance serves every post, and run() reads the message only when it executes. If
     * setMessage is called twice before the handler runs, only the later text is shown.
     */
    private final NotificationRunnable notificationRunnable = new NotificationRunnable();

    public void showNotification(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends one message per connection. Closing the output stream ends the stream, which makes the
     * listener's read loop see -1 and deliver the text. The finally block closes the socket even
     * when connect or write throws, and the exception still reaches the caller.
     */
    public static void writeSocket(String message) throws IOException {
        LocalSocket socket = new LocalSocket();
        try {
            socket.connect(new LocalSocketAddress(SOCKET_ADDRESS));
            socket.getOutputStream().write(message.getBytes());
            socket.getOutputStream().close();
        } finally {
            socket.close();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elnolin.firequeue.R.layout.activity_esc_demo);
        final Button btn = (Button) findViewById(com.elnolin.firequeue.R.id.ALT);
        btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connecting and printing block, so they run off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connect();
                        // The payload is the 34 bytes of this text (each char here is one byte)
                        // followed by three bytes of value 10, so c has 34 + 3 = 37 bytes.
                        byte[] bbb = "1234567890qwertyuiopADFGHJKL\n\n\n\n\n\n".getBytes();
                        byte[] enter = new byte[]{10, 10, 10};
                        byte[] c = new byte[bbb.length + enter.length];
                        System.arraycopy(bbb, 0, c, 0, bbb.length);
                        System.arraycopy(enter, 0, c, bbb.length, enter.length);

                        ByteArrayInputStream inputStream = new ByteArrayInputStream(c);
                        // The payload goes to PrinterMoudle rather than to send(). A failed print is
                        // shown, not thrown on this thread.
                        try {
                            PrinterMoudle.getInstance().print(inputStream);
                        } catch (IllegalStateException e) {
                            notificationRunnable.setMessage(e.getMessage());
                            handler.post(notificationRunnable);
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * Server side of the local-socket channel. It accepts connections on SOCKET_ADDRESS one at a
     * time, reads each one to end of stream and shows the bytes as a toast through the handler.
     */
    class SocketListener extends Thread {

        private Handler handler = null;
        private NotificationRunnable runnable = null;

        public SocketListener(Handler handler, NotificationRunnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
            // Posting here runs the runnable at once with whatever message it already holds. A
            // runnable whose message is still null shows nothing.
            this.handler.post(this.runnable);
        }

        private void showMessage(String message) {
            runnable.setMessage(message);
            handler.post(runnable);
        }

        public void run() {
            try {
                // If binding throws, control jumps to the catch below and the thread ends without
                // accepting any connection.
                LocalServerSocket server = new LocalServerSocket(SOCKET_ADDRESS);
                while (true) {
                    LocalSocket receiver = server.accept();
                    if (receiver == null) continue;
                    // Each client is read in full and closed before the next accept, so a client
                    // that never closes its output holds up every later one.
                    try {
                        InputStream input = receiver.getInputStream();
                        int count = 0;
                        int value = input.read();
                        int size = 0;
                        byte[] data = new byte[0];
                        while (value != -1) {
                            // Reallocates when full with sizes 1, 2, 4, 7, 11, so data always has
                            // room for index count.
                            if (count >= data.length) {
                                size = ((size * 3) / 2) + 1;
                                byte[] buffer = data;
                                data = new byte[size];
                                System.arraycopy(buffer, 0, data, 0, buffer.length);
                            }
                            data[count] = (byte) value;
                            value = input.read();
                            count++;
                        }
                        // data can be larger than what was read, so only the first count bytes are
                        // decoded. For example, with 5 bytes read, data has length 7 and count is
                        // 5. An empty connection gives an empty string, which is not shown.
                        this.showMessage(new String(data, 0, count));
                    } finally {
                        receiver.close();
                    }
                }
            } catch (IOException exception) {
                // Any IOException, whether from accept or from a read, ends the loop and stops the
                // listener for good.
                Log.e(this.getClass().getName(), exception.getMessage());
            }
        }
    }

    /**
     * Needs a successful connect() first. Data is copied in chunks of up to 1024 bytes until read
     * returns -1. Both the success path and the failure path close the stream, so another call
     * needs connect() again.
     */
    public void send(String type, InputStream data) {
        if (isConnection) {
            System.out.println("开始打印！！");
            try {
                byte[] buffer = new byte[1024];   //buffer是发送数据的缓冲区
                int count;  //count是每次从文件中读出的字符数
                while ((count = data.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.flush();
                outputStream.close();
                // Cleared here after flush and close succeed; the catch below clears it on failure.
                isConnection = false;
            } catch (IOException e) {
                Log.e("Gank", "", e);
                isConnection = false;
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        } else {
            Log.e("Gank", "not connection");
        }
    }

    /**
     * Returns true at once when already connected. Otherwise it resolves BLUETOOTH_ADDRESS on the
     * default adapter, opens an RFCOMM socket for the fixed UUID and keeps its output stream for
     * send(). Any exception inside the try makes it return false.
     */
    public boolean connect() {
        System.out.println("2 connect()");
        //创建客户端蓝牙Socket
        if (!isConnection) {
            if (mBluetoothAdapter == null) {
                //第一步：获取蓝牙适配器
                this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            //第二步：获得远程连接设备
            mBluetoothDevice = this.mBluetoothAdapter.getRemoteDevice(BLUETOOTH_ADDRESS);
            BluetoothSocket mBluetoothSocket = null;
            try {
                //第三步：选择型号（此为SPP方法连接蓝牙 一般打印机都是此型号）
                UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
                //第四步：实例化Socket
                mBluetoothSocket = this.mBluetoothDevice.createRfcommSocketToServiceRecord(uuid);
                //第五步：执行连接
                mBluetoothSocket.connect();
                //第六步：获取打印数据流
                outputStream = mBluetoothSocket.getOutputStream();
                isConnection = true;
                //第七步：检查设备是否仍在蓝牙扫描
                if (mBluetoothAdapter.isDiscovering()) {
                    System.out.println("关闭适配器！");
                    mBluetoothAdapter.cancelDiscovery();
                }
            } catch (Exception e) {
                Log.e("Gank", "", e);
                // The socket is closed only when the failure came before isConnection was set. A
                // failure in the discovery step keeps the stream and the flag in place even though
                // false is returned.
                if (mBluetoothSocket != null && !isConnection) {
                    try {
                        mBluetoothSocket.close();
                    } catch (IOException ignored) {
                    }
                }
                System.out.println("1" + e);
                return false;
            }
            Log.e("Gank", "连接成功！");
            return true;
        }
        return true;
    }

    /**
     * Reads the stream into memory in 1024-byte chunks and returns all the bytes. An empty stream
     * gives an empty array, and any exception prints its stack trace and returns null. The stream
     * is left open.
     */
    public byte[] InputStream2Bytes(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] readByte = new byte[1024];
        int readCount = 0; // 每次读取的字节数
        try {
            while ((readCount = is.read(readByte, 0, 1024)) != -1) {
                out.write(readByte, 0, readCount);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * run() shows a toast, so it must execute on the handler's thread; null or empty messages are
     * skipped.
     */
    public class NotificationRunnable implements Runnable {
        private String message = null;

        @Override
        public void run() {
            if (message != null && message.length() > 0) {
                showNotification(this.message);
            }
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


    /**
     * Returns PNG-encoded bytes, not raw pixels. PNG is lossless, so the quality value of 100 does
     * not change the output.
     */
    public byte[] bitmap2byte(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        return result;
    }
}
