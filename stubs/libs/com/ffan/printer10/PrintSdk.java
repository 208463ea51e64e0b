// Stand-in for the FeiFan printer SDK (com.ffan.printer10, vendor, not served): a device that is
// not rebuilt, only the members the app calls. There is no built-in printer here: print() keeps
// what it is sent by appending it to the file "ffan-printer10.bin" in the app's files directory.
package com.ffan.printer10;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PrintSdk {

    private static final PrintSdk INSTANCE = new PrintSdk();

    private Context context;

    private PrintSdk() {
    }

    public static PrintSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void print(byte[] data) throws IOException {
        if (context == null) {
            throw new IllegalStateException("PrintSdk.init was not called");
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "ffan-printer10.bin"), true)) {
            out.write(data);
        }
    }
}
