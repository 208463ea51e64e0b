/*
 * A single-method contract for queuing a text message to connected clients.
 */
package com.elnolin.firequeue.service.udpservice;

public interface ISocketSender {
    void send(String message);
}
