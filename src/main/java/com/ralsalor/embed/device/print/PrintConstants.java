/*
 * Print result codes, with zero meaning success and negatives marking distinct failures, plus
 * identifiers for USB, serial and Bluetooth transport types.
 */
package com.ralsalor.embed.device.print;

public interface PrintConstants {

    int CODE_SUCCESS = 0;
    int CODE_ERROR = -1;
    int CODE_ERROR_CONNECTION_FAILED = -2;
    int CODE_ERROR_CLAIMED_FAILED = -3;
    int CODE_ERROR_NO_ENDPOINT = -4;
    int CODE_ERROR_PARTLY_TRANSFERRED = -5;
    int CODE_ERROR_NO_PERMISSION = -100;


    int TRANS_TYPE_USB = 0;
    int TRANS_TYPE_SERIAL = 1;
    int TRANS_TYPE_BLUETOOTH = 2;
}
