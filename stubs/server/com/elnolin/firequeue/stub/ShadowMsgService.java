// Stands in for the native push library libmsgservice (and the missile push gateway behind it),
// which cannot load on the JVM. Robolectric, the app's host here, instruments com.elnolin.jni
// (robolectric.properties) and runs these methods in place of MsgService's native ones. It numbers
// what the app sends, and hands on to the app's handler the messages a run gives it (deliver).
package com.elnolin.firequeue.stub;

import android.os.Handler;

import com.elnolin.jni.MsgService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(MsgService.class)
public class ShadowMsgService {
    /** How many messages the app sent through sendContents: the id of the last one. */
    private static final AtomicInteger sent = new AtomicInteger();
    private static final Object STOP = new Object();
    private static final BlockingQueue<Object> inbox = new LinkedBlockingQueue<>();
    private static volatile boolean connected;

    /** A push from the gateway: handed to the app's handler as MsgService.sendMessage does. */
    public static void deliver(int msgType, String content) {
        inbox.add(new Object[]{msgType, content});
    }

    @Implementation
    protected static void setJNIEnv() {
    }

    @Implementation
    protected static void attachHandler(Handler handler, short funcIndex, String serviceIp) {
    }

    @Implementation
    protected static int initTCM(String serviceIp, short servicePort, String appId, String appSecret,
                                 String deviceCategory, String deviceId, String authName, short platformType) {
        inbox.clear();
        connected = true;
        return 0;
    }

    /** The native loop: reports the connection, then passes each delivered message on. */
    @Implementation
    protected static void dispatch() {
        MsgService.sendNetState(1);
        try {
            for (Object next; (next = inbox.take()) != STOP; ) {
                Object[] m = (Object[]) next;
                MsgService.sendMessage((Integer) m[0], ((String) m[1]).getBytes(StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Implementation
    protected static int getNetConnStat() {
        return connected ? 1 : 0;
    }

    @Implementation
    protected static String sendContents(byte[] msgCont, int len, short qos, boolean isFreeWill) {
        return String.valueOf(sent.incrementAndGet());
    }

    @Implementation
    protected static long sendUploadMsg(byte[] msgCont, int len, long fileUploadState) {
        sendContents(msgCont, len, (short) 0, false);
        return 0;
    }

    @Implementation
    protected static long httpUploadConfig(String downloadUrl, String keyCode) {
        return 0;
    }

    @Implementation
    protected static void freeHttpUploadConfig() {
    }

    @Implementation
    protected static void freeTCM() {
        shutdownDevice();
    }

    @Implementation
    protected static void shutdownDevice() {
        if (connected) {
            connected = false;
            inbox.add(STOP);
        }
    }
}
