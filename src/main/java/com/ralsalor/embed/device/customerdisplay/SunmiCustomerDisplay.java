/*
 * Customer display that writes amount frames to a serial port at 2400 baud, choosing the device
 * node from the terminal model name passed to the constructor. Each frame carries a type byte, the
 * amount characters and a trailing 13. close closes the stream.
 */
package com.ralsalor.embed.device.customerdisplay;

import android.content.Context;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class SunmiCustomerDisplay extends CustomerDisplay {
    private OutputStream outputStream;

    public SunmiCustomerDisplay(Context context, String terminalModel) {
        super(context);
        // Unknown models fall back to /dev/ttyHSL1; an IOException is printed and, if no port was
        // opened before it, outputStream stays null so later frames are built but never written.
        try {
            if ("T1".equals(terminalModel) || "T1mini".equals(terminalModel)) {
                SerialPort serialport = new SerialPort(new File("/dev/ttyHSL1"), 2400, 0);
                outputStream = serialport.getOutputStream();
            }
            if ("T2".equals(terminalModel) || "T2mini".equals(terminalModel)
                    || "T2lite".equals(terminalModel) || "S2".equals(terminalModel)
                    || "X2".equals(terminalModel)) {
                SerialPort serialport = new SerialPort(new File("/dev/ttyHSL3"), 2400, 0);
                outputStream = serialport.getOutputStream();
            } else if ("D2".equals(terminalModel) || "N1".equals(terminalModel)
                    || "D1s".equals(terminalModel)) {
                SerialPort serialport = new SerialPort(new File("/dev/ttyS1"), 2400, 0);
                outputStream = serialport.getOutputStream();
            } else if ( "D2_d".equals(terminalModel) || "N1_d".equals(terminalModel)
                    || "D1s_d".equals(terminalModel)) {
                SerialPort serialport = new SerialPort(new File("/dev/ttyS3"), 2400, 0);
                outputStream = serialport.getOutputStream();
            } else {
                SerialPort serialport = new SerialPort(new File("/dev/ttyHSL1"), 2400, 0);
                outputStream = serialport.getOutputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void customerDisplay(String amount, String type) {
        // Null or empty amounts send nothing.
        if (amount != null && !amount.isEmpty()) {
            int length = amount.length();
            // Frame size is the amount length plus 7: six header bytes, the characters and one
            // terminator; for "12.50" that is 12 bytes, with the amount at indexes 6 to 10 and 13
            // at index 11.
            byte[] command = new byte[length + 7];
            command[0] = 27;
            command[1] = 115;

            // Types "1" to "4" give 49 to 52 here; any other value, including null, gives 48.
            if ("1".equals(type)) {
                command[2] = 49;
            } else if ("2".equals(type)) {
                command[2] = 50;
            } else if ("3".equals(type)) {
                command[2] = 51;
            } else if ("4".equals(type)) {
                command[2] = 52;
            } else {
                command[2] = 48;
            }

            command[3] = 27;
            command[4] = 81;
            command[5] = 65;

            for(int i = 0; i < length; ++i) {
                // The cast keeps only the low 8 bits of each char, so non-ASCII characters are
                // truncated.
                command[6 + i] = (byte)amount.charAt(i);
            }

            command[length + 6] = 13;
            if (outputStream != null) {
                try {
                    outputStream.write(command);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes only the stream; the SerialPort object itself is not kept in a field.
     */
    @Override
    protected void close() {
        super.close();
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
