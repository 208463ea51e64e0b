/*
 * Prints through a serial port opened by path and baud rate; PrinterManager opens it via open and
 * sends raw command bytes through printUsb.
 */
package com.ralsalor.embed.device.printer;

import android.content.Context;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPrinter extends Printer {

    private SerialPort serialPort;
    private String portAddress;
    private int baudRate;

    public SerialPrinter(Context context, String address, int baudRate) {
        super(context);
        this.portAddress = address;
        this.baudRate = baudRate;
        // transType 1 is forwarded by PrinterManager in every message about this printer.
        transType = 1;
    }

    @Override
    public int printUsb(byte[] cmd) {
        // Returns 0 when all bytes are written, and -1 when the port is not open or the write
        // throws.
        if (serialPort != null) {
            OutputStream outputStream = serialPort.getOutputStream();
            try {
                outputStream.write(cmd);
                return 0;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    protected void open() throws IOException {
        File device = new File(portAddress);
        // open must run before printUsb; if it throws, serialPort stays null.
        serialPort = new SerialPort(device, baudRate, 0);
    }

    @Override
    protected void close() {
        if (serialPort != null) {
            serialPort.close();
        }
    }

    public String getPortAddress() {
        return portAddress;
    }

}
