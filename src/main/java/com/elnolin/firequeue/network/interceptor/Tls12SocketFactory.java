/*
 * Every createSocket overload asks the wrapped factory for a socket and passes it through patch
 * before returning it. The cipher suite queries go straight to the delegate unchanged.
 */
package com.elnolin.firequeue.network.interceptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSLSocketFactory and turns TLS 1.2 on for every socket it creates, because older
 * Android versions support TLS 1.2 but leave it disabled by default. Protocols that are already
 * enabled stay enabled.
 */
public class Tls12SocketFactory extends SSLSocketFactory {
    private static final String TLS_V12 = "TLSv1.2";

    private final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over the already connected socket s, and its result is patched
        // like the others.
        return patch(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return patch(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return patch(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Only SSLSocket instances are changed; any other socket is returned as it is. Example:
     * enabled {TLSv1, TLSv1.1} on a socket that supports TLSv1.2 becomes {TLSv1, TLSv1.1,
     * TLSv1.2}. A socket that does not support TLSv1.2 is left alone, because enabling an
     * unsupported protocol makes setEnabledProtocols throw.
     */
    private Socket patch(Socket s) {
        if (s instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) s;
            // The list is copied into an ArrayList because the list from Arrays.asList is
            // fixed-size and add on it would throw.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            if (!enabled.contains(TLS_V12) && Arrays.asList(sslSocket.getSupportedProtocols()).contains(TLS_V12)) {
                enabled.add(TLS_V12);
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return s;
    }
}
