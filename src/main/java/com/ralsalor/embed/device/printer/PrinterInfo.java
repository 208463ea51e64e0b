/*
 * Parcelable record of a printer's identity, used to pass it between Android components.
 * writeToParcel and the private Parcel constructor must keep the same field order: four ints, two
 * strings, then internal as a single byte. Changing either one alone corrupts every field read
 * after the change.
 */
package com.ralsalor.embed.device.printer;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrinterInfo implements Parcelable {

    public int id;
    public int vid;
    public int pid;
    public int type;
    public String name;
    public String serialNumber;
    public boolean internal;

    public PrinterInfo() {
    }

    /**
     * Required by Parcelable; it rebuilds instances through the private constructor.
     */
    public static final Creator<PrinterInfo> CREATOR = new Creator<PrinterInfo>() {
        @Override
        public PrinterInfo createFromParcel(Parcel in) {
            return new PrinterInfo(in);
        }

        @Override
        public PrinterInfo[] newArray(int size) {
            return new PrinterInfo[size];
        }
    };

    private PrinterInfo(Parcel in) {
        id = in.readInt();
        vid = in.readInt();
        pid = in.readInt();
        type = in.readInt();
        name = in.readString();
        serialNumber = in.readString();
        // Only a byte of 1 reads as true, matching how writeToParcel encodes the flag.
        internal = in.readByte() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(vid);
        dest.writeInt(pid);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(serialNumber);
        dest.writeByte(internal ? (byte) 1 : (byte) 0);
    }

    /**
     * Same layout as Printer.toString, with type and internal added.
     */
    @Override
    public String toString() {
        return "Printer[mId=" + id + ",mName=" + name + ",mVendorId=" + vid + ",mProductId=" + pid + ",mSerialNumber="
                + serialNumber + ",mType=" + type + ",mInternal=" + internal + "]";
    }
}
