// Stand-in for the Hisense HK716 POS SDK (vendor AIDL, not served): a device that is not rebuilt,
// only the members the device code calls. The HK716 service implements these interfaces; there is
// no such service on this machine.
// MagCard is the magnetic card reader; readTrack fills the TrackResult it is given.
package com.hisense.pos.aidl;

import android.os.RemoteException;

import com.hisense.pos.api.para.TrackResult;

public interface MagCard {

    int openMag() throws RemoteException;

    int getMagErrCode() throws RemoteException;

    int swipedMag() throws RemoteException;

    int readTrack(TrackResult result) throws RemoteException;

    boolean isTrackValid(int track) throws RemoteException;

    int closeMag() throws RemoteException;
}
