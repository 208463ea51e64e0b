// Stand-in for the Hisense HK716 POS SDK (vendor AIDL, not served): a device that is not rebuilt,
// only the members the device code calls. The HK716 service implements these interfaces; there is
// no such service on this machine.
// TrackResult is the out-parameter of MagCard.readTrack: the data of tracks 1 to 3, filled from
// the service's reply parcel by readFromParcel.
package com.hisense.pos.api.para;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackResult implements Parcelable {

    private final byte[][] trackData = new byte[3][];

    public TrackResult() {
    }

    /**
     * @param track 0x01, 0x02 or 0x03
     */
    public byte[] getTrackData(int track) {
        return trackData[track - 1];
    }

    public void readFromParcel(Parcel in) {
        for (int i = 0; i < trackData.length; i++) {
            trackData[i] = in.createByteArray();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (byte[] data : trackData) {
            dest.writeByteArray(data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackResult> CREATOR = new Creator<TrackResult>() {
        @Override
        public TrackResult createFromParcel(Parcel in) {
            TrackResult result = new TrackResult();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public TrackResult[] newArray(int size) {
            return new TrackResult[size];
        }
    };
}
