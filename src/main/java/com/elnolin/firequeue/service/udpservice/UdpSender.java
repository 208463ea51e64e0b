/*
 * Sends one text datagram to a fixed address on UDP port 17002, each time from a new thread.
 * sendServerIp fills SEND_IP_FORMAT with the IP and entity id. send opens a fresh socket whenever
 * the previous one is closed, which is after every send, so each call also builds a new packet.
 */
package com.elnolin.firequeue.service.udpservice;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpSender {

	public static final int UDP_CALL_SERVER_PORT = 17002;

	// 广播地址
	private String broadcastIp = "";

	private DatagramSocket datagramSocket = null;
	private DatagramPacket datagramPacket = null;

	public UdpSender(String broadcastIp) {
		this.broadcastIp = broadcastIp;
	}

	/**
	 * synchronized because concurrent sender threads share the socket and packet fields.
	 */
	private synchronized void send(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		if (datagramSocket == null || datagramSocket.isClosed()) {
			Log.e("UdpSender", "将要发送消息 " + message);

			try {
				datagramSocket = new DatagramSocket();
			} catch (SocketException e) {
				e.printStackTrace();
				return;
			}
			InetAddress host = null;
			try {
				// An unresolvable host is logged, and the packet is built with a null address.
				host = InetAddress.getByName(broadcastIp);
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
			int msg_length = message.length();
			byte[] messageByte = message.getBytes();
			datagramPacket = new DatagramPacket(messageByte, msg_length, host, UDP_CALL_SERVER_PORT);
		}
		try {
			datagramSocket.send(datagramPacket);
			// Closing after each send makes the next call rebuild the socket and the packet for
			// its own message.
			datagramSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
			datagramSocket.close();
		}
	}

	// 发送服务器的ip和entityId
	public void sendServerIp(final String serverIp, final String entityId) {
		new Thread(new Runnable() {
			public void run() {
				String message = String.format(IQueueMessage.SEND_IP_FORMAT, serverIp,
						entityId);
				send(message);
			}
		}).start();
	}

}
