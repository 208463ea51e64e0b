/*
 * Sends commands to a local service through a socket in the reserved namespace named by
 * mSocketName. Test() opens a new connection, stores the socket and its streams in the fields, and
 * writes the reset command followed by a configure command with fixed addresses. MyThread calls
 * Test() in an endless loop with a 200 ms pause, and onCreate only sets the layout.
 */
package cn.jalmero.zhejiang.escprint;

import android.app.Activity;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import elnolin.share.source.R;

public class MainActivity extends Activity {

    private LocalSocket mSocket = null;
    private OutputStream mOutputStream = null;
    private InputStream mInputStream = null;

    private String reset = "ethernet_manager interface reset eth0";
    private String TAG = "MainActivity";
    private String mSocketName = "ethernetd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.elnolin.firequeue.R.layout.activity_esc_main);
    }


    /**
     * The loop never ends: an interrupt during sleep only prints the stack trace, and the loop
     * carries on.
     */
    private class MyThread extends Thread {
        public void run() {
            super.run();

            while (true) {

                Log.i(TAG, "------------------Test:");
                Test();

                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Each call replaces mSocket and both stream fields with those of a new connection. An
     * IOException from connect or write is printed, and the call returns normally.
     */
    private void Test() {
        try {
            mSocket = new LocalSocket();
            LocalSocketAddress address = new LocalSocketAddress(mSocketName, LocalSocketAddress.Namespace.RESERVED);
            mSocket.connect(address);
            mInputStream = mSocket.getInputStream();
            mOutputStream = mSocket.getOutputStream();
            mOutputStream.write(new String(reset).getBytes());
            mOutputStream.write("ethernet_manager interface configure eth0 192.168.1.44 24 192.168.1.254 202.96.134.133 202.96.128.166".getBytes());

            Log.i(TAG, "------------------Test2:");
            Log.i(TAG, "------------------Test3:");

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }


}
