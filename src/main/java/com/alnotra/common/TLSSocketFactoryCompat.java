/*
 * Wraps a socket factory built from a TLS SSLContext and changes every socket it hands out so that
 * TLSv1.1 and TLSv1.2 are enabled. Each createSocket overload delegates to the inner factory and
 * passes the result through enableTLSOnSocket. The cipher-suite queries are answered by the inner
 * factory unchanged. The inner factory is set once in a constructor and shared by all calls.
 */
package com.alnotra.common;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TLSSocketFactoryCompat extends SSLSocketFactory {

	private SSLSocketFactory internalSSLSocketFactory;

	public TLSSocketFactoryCompat() throws KeyManagementException, NoSuchAlgorithmException {
		SSLContext context = SSLContext.getInstance("TLS");
		// Null key managers, trust managers and random source make the context use the installed
		// defaults.
		context.init(null, null, null);
		internalSSLSocketFactory = context.getSocketFactory();
	}

	public TLSSocketFactoryCompat(TrustManager[] tm) throws KeyManagementException, NoSuchAlgorithmException {
		SSLContext context = SSLContext.getInstance("TLS");
		// The given trust managers decide which server certificates are accepted; no key managers
		// are supplied.
		context.init(null, tm, new SecureRandom());
		internalSSLSocketFactory = context.getSocketFactory();
	}

	public String[] getDefaultCipherSuites() {
		return internalSSLSocketFactory.getDefaultCipherSuites();
	}

	public String[] getSupportedCipherSuites() {
		return internalSSLSocketFactory.getSupportedCipherSuites();
	}

	public Socket createSocket() throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket());
	}

	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose));
	}

	public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
	}

	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException,
			UnknownHostException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
	}

	public Socket createSocket(InetAddress host, int port) throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
	}

	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
			throws IOException {
		return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
	}

	private Socket enableTLSOnSocket(Socket socket) {
		// Null and non-SSL sockets are returned untouched.
		if (socket != null && (socket instanceof SSLSocket)) {
			// 打开TLS1.1和TLS1.2
			ArrayList<String> newSupportedProtocols = new ArrayList<String>();
			SSLSocket ss = ((SSLSocket) socket);
			for (String protocol : ss.getEnabledProtocols()) {
				// Keeps only protocols whose name contains TLS in any case. For example, an
				// enabled list of [SSLv3, TLSv1] ends up as [TLSv1, TLSv1.1, TLSv1.2].
				if (protocol.toUpperCase().contains("TLS")) {
					newSupportedProtocols.add(protocol);
				}
			}
			// These versions are added even when the socket did not enable them, and
			// setEnabledProtocols throws IllegalArgumentException if the platform does not support
			// a listed protocol.
			if (!newSupportedProtocols.contains("TLSv1.1")) {
				newSupportedProtocols.add("TLSv1.1");
			}
			if (!newSupportedProtocols.contains("TLSv1.2")) {
				newSupportedProtocols.add("TLSv1.2");
			}
			((SSLSocket) socket).setEnabledProtocols(newSupportedProtocols.toArray(new String[newSupportedProtocols
					.size()]));
		}
		// The same socket is returned, configured in place.
		return socket;
	}
}
