/*
 * Customer display that shows the amount through a Hisense LD binder supplied via setLd; with no
 * LD or a null amount nothing is shown.
 */
package com.ralsalor.embed.device.customerdisplay;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.hisense.pos.aidl.LD;

public class HisenseCustomerDisplay extends CustomerDisplay {

    private LD ld;

    private boolean inited;

    public HisenseCustomerDisplay(Context context) {
        super(context);
    }

    @Override
    public void customerDisplay(String amount, String type) {
        if (ld != null && amount != null) {
            try {
                // Initialisation runs lazily and counts as done only on code 0, so a failed init
                // is retried on the next call.
                if (!inited) {
                    int initCode = ld.initLD(9600);
                    Log.i("Device", "Init LD code: " + initCode);
                    inited = initCode == 0;
                }
                int code = ld.displayText(1, 10, amount.getBytes());
                Log.i("Device", "Customer display code: " + code);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setLd(LD ld) {
        this.ld = ld;
    }

}
