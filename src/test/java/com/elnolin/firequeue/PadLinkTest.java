/*
 * Tests the link between the queue app and a call pad, with the test itself playing the pad over
 * loopback sockets. After logIn, bindPadService builds the monitor service and lets the
 * application bind to it, which starts the pad servers. The test then reads the UDP announce on
 * port 17002, asks again through 17003, connects over TCP to 17001 and sends CRLF-ended requests.
 * It checks the type and content fields of the JSON lines that come back. The after-test unbind
 * and socket close free those ports for the next test.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.socketmessage.UDPCallBroadcastDO;
import com.elnolin.firequeue.entity.socketmessage.UDPSocketMessageDO;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.api.QueueServerApi;
import com.elnolin.firequeue.service.udpservice.FireCallMonitorService;
import com.elnolin.firequeue.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * The link to the call pad. The pad's side is played here by sockets on 127.0.0.1: the app's
 * announce goes there because the tests' settings point the pad's broadcast address at it.
 */
public class PadLinkTest extends AppTestCase {
    /**
     * One TCP connection per test: connectPad opens it and unbind closes it.
     */
    private Socket pad;
    private BufferedReader fromApp;

    @After
    public void unbind() throws IOException {
        // Unbinding stops the pad servers, so their ports are free for the next test.
        FireQueueApplication.getInstance().unBindRemoteCallService();
        if (pad != null) {
            pad.close();
        }
    }

    @Test
    public void padFindsTheQueueAndReadsItsState() throws Exception {
        AccountInfo account = logIn();
        String entityId = account.getEntityId();
        // The seat list answer needs seat types and tickets in the local DB, so they are fetched
        // and stored before the service starts.
        keepSeatTypesAndTickets(entityId);
        // Port 17002 is bound on the loopback before the service starts, so its first announce is
        // caught.
        try (DatagramSocket udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 17002))) {
            // A short timeout keeps receive from blocking: a timeout returns null and the loops
            // retry.
            udp.setSoTimeout(300);
            bindPadService();
            String announce = receive(udp);
            assertTrue(announce, announce.matches("server_ip#[0-9.]+#entityId#" + entityId));
            // the pad asks for the server again (UDP 17003)
            byte[] ask = "get_server_ip".getBytes(StandardCharsets.UTF_8);
            String again = null;
            // Up to 30 asks, each waiting at most 300 ms plus a 100 ms idle, so about 12 s before
            // again stays null.
            for (int i = 0; i < 30 && again == null; i++) {
                udp.send(new DatagramPacket(ask, ask.length, InetAddress.getLoopbackAddress(), 17003));
                again = receive(udp);
            }
            // The answer to get_server_ip repeats the announce exactly.
            assertEquals(announce, again);
        }
        connectPad();
        JsonObject version = next();
        // The version message (type 206) comes on connect, before any request.
        assertEquals(206, version.get("type").getAsInt());
        assertEquals(BuildConfig.VERSION_CODE, content(version).get("versionCode").getAsInt());
        ask("_queue_get_mode");
        // Mode 0 while online; the events test gets 1 when the app goes offline.
        assertEquals("{\"mode\":0}", next().get("content").getAsString());
        ask("_get_login_status");
        JsonObject status = next();
        // Type 205 carries the entity and the account's token as sessionId.
        assertEquals(205, status.get("type").getAsInt());
        assertEquals(entityId, content(status).get("entityId").getAsString());
        assertEquals(account.getToken(), content(status).get("sessionId").getAsString());
        ask("_queue_get_queueseat_list");
        JsonObject seats = next();
        assertEquals(204, seats.get("type").getAsInt());
        // Type 204 content is a JSON array held as a string; its first seat type must have a last
        // queue number.
        assertTrue(seats.get("content").getAsString(), JsonParser.parseString(seats.get("content").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject().get("lastQueueNo").getAsString().length() > 0);

        // unbound, the pad's servers close: the UDP port is free for the next start
        FireQueueApplication.getInstance().unBindRemoteCallService();
        // Polls until 17003 can be bound again, which shows the UDP server closed.
        waitFor(() -> udpPortFree(17003), 5000);
    }

    private static boolean udpPortFree(int port) {
        // Binding on all addresses and closing at once leaves the port free again.
        try (DatagramSocket socket = new DatagramSocket(port)) {
            return true;
        } catch (SocketException e) {
            return false;
        }
    }

    @Test
    public void eventsReachThePadOnlyFromALoggedInQueueScreen() throws Exception {
        logIn();
        FireQueueApplication app = FireQueueApplication.getInstance();
        FireCallMonitorService.FireCallBinder binder = bindPadService();
        connectPad();
        assertEquals(206, next().get("type").getAsInt());
        // Each offline change pushes a type 201 mode message to the pad.
        app.setOffline(true);
        assertEquals("{\"mode\":1}", modeMessage());
        app.setOffline(false);
        assertEquals("{\"mode\":0}", modeMessage());

        // kiosk mode without a second display: nothing goes to the pad
        SPUtils.put(app, "isCustomerTakeTicket", true);
        binder.sendMessage(broadcast("kiosk"));
        SPUtils.put(app, "isCustomerTakeTicket", false);
        // logged out: nothing either
        app.clearAndJumpToLogin(null);
        binder.sendMessage(broadcast("loggedOut"));
        logIn();
        // The first message read after logging in again is this one, so a kiosk or logged-out
        // broadcast that got through would have come first and failed the check.
        binder.sendMessage(broadcast("queue"));
        JsonObject next = next();
        assertEquals(202, next.get("type").getAsInt());
        assertEquals("queue", content(next).get("broadcastCode").getAsString());
    }

    /** The seat types and tickets of the shop in the local DB, as the queue screens keep them. */
    private static void keepSeatTypesAndTickets(String entityId) {
        QueueServerApi api = ApiManager.getInstance().getQueueServerApi();
        // Starts the line, takes one offline ticket and reads the current batch number; the sync
        // then fetches up to 100 records of that batch from time 0.
        api.startLine(entityId, "3.5.30").toBlocking().first();
        api.doOfflineTakeTicket(entityId, 2, "").toBlocking().first();
        String batchNo = api.getQueueStatus(entityId).toBlocking().first().getData().getCurrentBatchNo();
        QueueTakeTicketOfflineDO sync = api.syncQueueByTime(entityId, 0, "0", 100, batchNo).toBlocking().first().getData();
        DBManager.getInstance().insertSeatType(entityId, sync.getSeatTypeList());
        DBManager.getInstance().insertQueueTicket(sync.getQueueVOList());
    }

    /**
     * The host's part: Robolectric binds a service only to a binder it is given. The application
     * binds again through its own code, which then starts the pad servers.
     */
    private static FireCallMonitorService.FireCallBinder bindPadService() {
        FireQueueApplication app = FireQueueApplication.getInstance();
        FireCallMonitorService service = Robolectric.buildService(FireCallMonitorService.class).create().get();
        // The service's own binder is registered for its component; the app then unbinds and binds
        // again so its own bind path runs against that binder.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FireCallMonitorService.class), service.onBind(null));
        app.unBindRemoteCallService();
        app.initRemoteCallService();
        // Up to 20 idles of 100 ms for the connection callback; the binder is returned even if
        // still null.
        for (int i = 0; i < 20 && app.getFireCallBinder() == null; i++) {
            idle(100);
        }
        return app.getFireCallBinder();
    }

    private String receive(DatagramSocket udp) throws IOException {
        // 200 bytes holds the announce; a longer datagram would be cut.
        byte[] buffer = new byte[200];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            udp.receive(packet);
        } catch (SocketTimeoutException e) {
            // Idling on a timeout lets the main looper run the app's work between retries.
            idle(100);
            return null;
        }
        return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
    }

    private void connectPad() throws IOException {
        // Retries every 200 ms until the server listens; the failure at i == 50, the 51st try, is
        // rethrown.
        for (int i = 0; pad == null; i++) {
            try {
                pad = new Socket(InetAddress.getLoopbackAddress(), 17001);
            } catch (IOException e) {
                if (i == 50) {
                    throw e;
                }
                idle(200);
            }
        }
        // A 5 s read timeout makes a missing message fail the test instead of hanging it.
        pad.setSoTimeout(5000);
        fromApp = new BufferedReader(new InputStreamReader(pad.getInputStream(), StandardCharsets.UTF_8));
    }

    private void ask(String message) throws IOException {
        OutputStream out = pad.getOutputStream();
        // Requests are CRLF-ended lines.
        out.write((message + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The app's next message to the pad (its heartbeat aside). */
    private JsonObject next() throws IOException {
        String line;
        do {
            line = fromApp.readLine();
        } while ("_queue_heart".equals(line) || "".equals(line));
        return JsonParser.parseString(line).getAsJsonObject();
    }

    private String modeMessage() throws IOException {
        JsonObject message = next();
        assertEquals(201, message.get("type").getAsInt());
        return message.get("content").getAsString();
    }

    private static JsonObject content(JsonObject message) {
        return JsonParser.parseString(message.get("content").getAsString()).getAsJsonObject();
    }

    private static String broadcast(String code) {
        UDPCallBroadcastDO broadcast = new UDPCallBroadcastDO();
        broadcast.setBroadcastCode(code);
        // Wraps the broadcast as a type 202 message, as the events test expects to read back.
        return UDPSocketMessageDO.socketMessage2JsonStr(broadcast.toString(), 202);
    }
}
