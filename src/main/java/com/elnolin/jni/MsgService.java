/*
 * Bridges Java and the native msgservice library. init stores the Handler, sets up the native
 * environment, attaches the handler, starts the native connection and then runs the blocking
 * native dispatch on a new thread. The native side calls back into sendMessage and sendNetState,
 * which turn events into Handler Messages handled on the handler's own thread. Both callbacks use
 * the stored handler, so init must run first.
 */
package com.elnolin.jni;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class MsgService {

	private static String TAG = "msgservice_java";

	/**
	 * Values used for Message.what; sendNetState takes its connect and disconnect codes from here.
	 */
	private static int JNI_STATUS = 0x00010000;
    private static int JNI_IOCTRL = 0x00011000;
	private static int JNI_TCPMSG = 0x00012000;
	private static int JNI_TCP_CONNECT = 0x00012001;
	private static int JNI_TCP_DISCONNECT = 0x00012002;

	/**
	 * Set by init and shared by both callbacks; calling either callback before init throws
	 * NullPointerException.
	 */
	private static Handler mHandler;

	static {
		// Loads libmsgservice when the class is first initialised, so the native methods can be
		// called after that.
		System.loadLibrary("msgservice");
	}



	/**
	 * 初始化消息处理
	 */
	public static void init(Context context,Handler handler,short funcIndex,String service_ip,String service_port,short verson,String shopid,String passwd,String username,String device_category,String device_id ,short platformType) {

		mHandler = handler;

		setJNIEnv();

		attachHandler(handler,funcIndex,service_ip);
		// A return of 0 means success; a failure is only logged, and dispatch is still started.
		int ret = initTCM(service_port,verson,shopid,passwd,username,device_category,device_id,platformType);

		if(0 == ret)
		{
			Log.i(MsgService.TAG,"init tcm success ");
		}
		else
		{
			Log.w(MsgService.TAG,"init tcm failed ");
		}

		// dispatch blocks until the native side stops, so it runs on its own thread; the log line
		// marks when it returns.
		new Thread(new Runnable() {

			@Override
			public void run() {
				dispatch();
				Log.w(MsgService.TAG,"dispatch over ");
			}
		}).start();

    }



	/**
	 * 释放TCM相关功能
	 */
	public static void freeTcm() {
        shutdownDevice();
	}

	/**
	 * 接收从TCM发出的控制指令
	 */
    public static void sendMessage(int msgType, byte[] cont) {

        // The bytes are decoded with the platform default charset.
        String content = new String(cont);

        Log.d(TAG, "sendMessage: " + content);
		Message m = mHandler.obtainMessage();
		m.what = msgType;
		m.arg1 = 0;
		m.arg2 = 0;
		m.obj = content;
		// sendToTarget queues the message, so the handler runs it on its own thread, not on the
		// thread that made the native call.
		m.sendToTarget();
		Log.d(TAG, "sendMessage over");
	}

	public static void sendNetState(int state)
	{
        Log.d(TAG, "sendNetState: " + state);
		Message m = mHandler.obtainMessage();
		// Example: -1 maps to JNI_TCP_DISCONNECT and 1 maps to JNI_TCP_CONNECT; any other value,
		// such as 0, gets the fallback code with obj set to "unknown".
		if(state == -1)
		{
			m.what = JNI_TCP_DISCONNECT;
			m.obj = "disconnected to tcp server";
		}
        else if(state == 1)
		{
			m.what = JNI_TCP_CONNECT;
			m.obj = "connected to tcp server";
		}
		else
		{
			m.what = 0x00012003;
			m.obj = "unknown";
		}

		m.arg1 = 0;
		m.arg2 = 0;
		m.sendToTarget();
        Log.d(TAG, "sendMessage over");
	}




    static native void attachHandler(Handler handler,short funcIndex,String service_ip);

	/**
	 * 连接mqtt服务器
	 */
    static native int initTCM(String service_ip,short service_port,String appId,String appSecret,String deviceCategory,String deviceId,String authName,short platformType);

	/**
	 * 释放TCM相关资源(消息队列和相关连接)
	 */
    static native void freeTCM();

	/**
	 * 释放消息队列
	 */
    public static native void freeHttpUploadConfig();

    public static native void shutdownDevice();

	/**
	 * 消息队列的消息发送到服务器
	 */
    static native void dispatch();

    public static native int getNetConnStat();

	/**
	 * 消息发送到服务器(流量消息队列)
	 */
    public static native String sendContents(byte[] msgCont,int len,short qos,boolean isFreeWill);
	/**
	 * 消息发送到服务器(流量消息队列)
	 */
	public static native long sendUploadMsg(byte[] msgCont,int len,long fileUploadState);

	/**
	 * 发送http流传输完成消息
	 */
	public static native long httpUploadConfig(String downloadUrl, String keyCode);

	/**
	 * 设置jni环境(获取jni底层版)
	 */
    public static native void setJNIEnv();

}
