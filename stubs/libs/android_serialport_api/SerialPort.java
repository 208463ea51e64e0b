// Stand-in for android_serialport_api.SerialPort (not served; the original opens the port through
// JNI, libserial_port.so, and sets the baud rate there). Pure Java: it opens the device file as a
// stream, so writes go to the device node, or to a plain file that a run points it at; a port that
// is missing or not writable throws an IOException. Baud rate and flags cannot be set from Java and
// are not applied.
package android_serialport_api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPort {

    private final FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (!device.exists()) {
            throw new IOException("no such port: " + device);
        }
        mFileOutputStream = new FileOutputStream(device, true);
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() {
        try {
            mFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
