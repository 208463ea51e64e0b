/*
 * Listens on UDP port 17003 and calls the listener whenever a datagram reads "get_server_ip" after
 * trimming. initAndStart blocks in its receive loop until close sets the flag and closes the
 * socket. receive then throws, and the loop sees the flag and exits. isConnect reports whether the
 * socket exists and is open; the monitor uses it to decide on a restart.
 */
package com.elnolin.firequeue.service.udpservice;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class UdpServer {

	public static final int UDP_QUEUE_SERVER_PORT = 17003;

	public volatile boolean isThreadDisable = false;
	private OnSendServerIpListener listener;
	private volatile DatagramSocket datagramSocket;

	public UdpServer(OnSendServerIpListener listener) {
		this.listener = listener;
	}

	public synchronized void initAndStart() {
		// Datagrams longer than 100 bytes are truncated to that size.
		byte[] inBuff = new byte[100];
		DatagramPacket udpDatagram = null;
		try {
			// If the port is already bound, the SocketException is logged and the method returns
			// with the socket unset or closed, so isConnect is false.
			datagramSocket = new DatagramSocket(UDP_QUEUE_SERVER_PORT);
			datagramSocket.setBroadcast(true);
			udpDatagram = new DatagramPacket(inBuff, inBuff.length);
			while (!isThreadDisable) {
				try {
					// Restored before each receive because receive shrinks the length to the
					// previous packet's size.
					udpDatagram.setLength(inBuff.length);
					datagramSocket.receive(udpDatagram);
					String message = new String(udpDatagram.getData(), udpDatagram.getOffset(), udpDatagram.getLength()).trim();
					Log.e("UdpServer", "收到消息 " + message);
					if (message.equals("get_server_ip") && listener != null) {
						listener.onSendServerIp();
					}

				} catch (IOException e) {
					// This includes the exception raised when close shuts the socket; the loop
					// condition then ends the loop.
					e.printStackTrace();
				}
			}

		} catch (SocketException e) {
			e.printStackTrace();
		} finally {
			if (datagramSocket != null) {
				datagramSocket.close();
			}
		}
	}

	/** Ends the receive loop by closing its socket; a new UdpServer listens again. */
	public void close() {
		isThreadDisable = true;
		if (datagramSocket != null) {
			datagramSocket.close();
		}
	}

	public boolean isConnect() {
		return datagramSocket != null && !datagramSocket.isClosed();
	}

	public interface OnSendServerIpListener {
		void onSendServerIp();
	}
}
