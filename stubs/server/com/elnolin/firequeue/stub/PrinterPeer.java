// Stands in for a network receipt printer (raw TCP, port 9100 on a real one): it listens on
// 127.0.0.1 and keeps the bytes of each connection as one print job. start() points the app's
// printer port setting (firequeue.printer.port) at it; the printer IP is the user's setting.
package com.elnolin.firequeue.stub;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PrinterPeer {
    private final List<byte[]> jobs = new ArrayList<>();
    private ServerSocket server;

    /** Listens on the port (0 = any free one) and returns it. */
    public synchronized int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "printer-peer");
        thread.setDaemon(true);
        thread.start();
        System.setProperty("firequeue.printer.port", String.valueOf(server.getLocalPort()));
        return server.getLocalPort();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept(); InputStream in = socket.getInputStream()) {
                byte[] data = in.readAllBytes();
                synchronized (this) {
                    jobs.add(data);
                    notifyAll();
                }
            } catch (IOException e) {
                // closed while waiting, or the app dropped the connection: no job
            }
        }
    }

    /** The jobs received so far, oldest first. */
    public synchronized List<byte[]> jobs() {
        return new ArrayList<>(jobs);
    }

    /** Waits until more than count jobs have arrived and returns the newest, or null. */
    public synchronized byte[] awaitJob(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (jobs.size() <= count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return jobs.size() > count ? jobs.get(jobs.size() - 1) : null;
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            server.close();
        }
    }
}
