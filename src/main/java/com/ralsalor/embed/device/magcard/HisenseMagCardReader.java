/*
 * Polls a magnetic stripe reader through the MagCard remote interface and passes the three tracks
 * of each swiped card to the registered listeners on the main thread. setMagCard starts a
 * background thread that closes the reader and then tries up to three times to open it. When an
 * open succeeds, that thread starts a reading thread. The reading thread loops while the shared
 * opened flag is set and it has not been interrupted, and it posts each result through a
 * main-looper Handler. close() also interrupts the reading thread.
 */
package com.ralsalor.embed.device.magcard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.hisense.pos.aidl.MagCard;
import com.hisense.pos.api.para.TrackResult;

import java.util.HashSet;
import java.util.Set;

/**
 * 海信的读卡器实现
 */

public class HisenseMagCardReader extends MagCardReader {
    private Context context;
    private MagCard magCard;
    private ReadMagCardThread readMagCardThread;
    /**
     * Written by open() and close() on the opener thread and read by the reading thread's loop
     * condition, so the loop stops once it becomes false.
     */
    private boolean opened;
    /**
     * Posting through the main looper makes every onResult call run on the main thread, not on the
     * polling thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A set, so registering the same listener twice keeps one entry, and register and unRegister
     * ignore null.
     */
    private Set<MagCardListener> listeners = new HashSet<>();

    @Override
    protected void open() {
        //打开读卡器
        if (magCard != null) {
            try {
                // The reader counts as open only when openMag and getMagErrCode both return 0; a
                // RemoteException leaves opened unchanged.
                int ret = magCard.openMag();
                int errCode = magCard.getMagErrCode();
                opened = (ret == 0 && errCode == 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void close() {
        //关闭读卡器
        if (magCard != null) {
            int ret;
            try {
                ret = magCard.closeMag();
                opened = ret != 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Interrupting ends the polling loop, because the overridden interrupt sets the loop
            // flag even when the thread is not sleeping.
            if (readMagCardThread != null && readMagCardThread.isAlive()) {
                readMagCardThread.interrupt();
            }
        }
    }

    @Override
    public void register(MagCardListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegister(MagCardListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Each call starts a new opener thread, because opening may sleep up to 1.5 s across retries.
     */
    public void setMagCard(MagCard magCard) {
        this.magCard = magCard;
        new Thread(new OpenCardReaderRunnable()).start();
    }

    private void startReadMagCard() {
        readMagCardThread = new ReadMagCardThread();
        readMagCardThread.start();
    }

    private class ReadMagCardThread extends Thread {
        private boolean interrupted;
        /**
         * The same cardContent array is handed to every listener and refilled on the next swipe.
         */
        private Runnable callbackRunnable = new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    for (MagCardListener listener : listeners) {
                        if (listener != null) {
                            listener.onResult(cardContent);
                        }
                    }
                }
            }
        };
        /**
         * Index 0 to 2 holds track 1 to 3, or null when isTrackValid reports that track invalid.
         */
        private final String[] cardContent = new String[3];

        @Override
        public void run() {
            super.run();
            TrackResult trackResult;
            while (!interrupted && opened) {
                try {
                    // A nonzero return means no card has been swiped yet, so the loop waits 200 ms
                    // and polls again.
                    int ret = magCard.swipedMag();
                    if (ret != 0) {
                        sleep(200);
                        continue;
                    }

                    //刷卡成功，读取磁条数据
                    trackResult = new TrackResult();
                    magCard.readTrack(trackResult);

                    // Track numbers passed to the reader start at 1, while the array index starts
                    // at 0, and new String decodes with the platform default charset.
                    boolean trackValid0 = magCard.isTrackValid(0x01);
                    if (trackValid0) {
                        //磁道1有效，索引为0
                        cardContent[0] = new String(trackResult.getTrackData(0x01));
                    } else {
                        //无效，有可能该磁条上面就是没有相关数据
                        cardContent[0] = null;
                    }

                    boolean trackValid1 = magCard.isTrackValid(0x02);
                    if (trackValid1) {
                        //磁道2有效，索引为1
                        cardContent[1] = new String(trackResult.getTrackData(0x02));
                    } else {
                        //无效，有可能该磁条上面就是没有相关数据
                        cardContent[1] = null;
                    }
                    boolean trackValid2 = magCard.isTrackValid(0x03);
                    if (trackValid2) {
                        //磁道3有效，索引为2
                        cardContent[2] = new String(trackResult.getTrackData(0x03));
                    } else {
                        //无效，有可能该磁条上面就是没有相关数据
                        cardContent[2] = null;
                    }
                    // After posting, the loop waits 50 ms before polling for the next swipe.
                    handler.post(callbackRunnable);
                    sleep(50);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // Wait before polling again, as when no card has been swiped.
                    SystemClock.sleep(200);
                } catch (InterruptedException e) {
                    interrupted = true;
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void interrupt() {
            super.interrupt();
            interrupted = true;
        }
    }

    private class OpenCardReaderRunnable implements Runnable {
        private int tryTimes;

        @Override
        public void run() {
            // Closing first resets the reader and interrupts any earlier reading thread before a
            // new one may start.
            close();
            // Post-increment allows attempts at tryTimes 0, 1 and 2. Each failure sleeps 500 ms,
            // and after the third failure 3 < 3 is false, so the loop ends with no reading thread
            // started.
            while ((tryTimes++) < 3) {
                open();
                if (opened) {
                    Log.i("Device", "Hisense mag card opened!");
                    startReadMagCard();
                    break;
                } else {
                    SystemClock.sleep(500);
                }
            }
        }

    }
}
