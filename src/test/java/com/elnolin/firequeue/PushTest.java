/*
 * Checks that push messages reach the app's message handler and come out as EventBus events, and
 * that the heartbeat sync and the data-sync ticker work. The Events subscriber, registered in
 * freshProcess, records every posted event in a list that other threads may also write to.
 * awaitEvent polls that list between idle steps, and count tallies matches so that repeats can be
 * checked. Services the app only asks for are taken from the shadow application's start queue and
 * actually run by runStarted. Before each test the static maps in Cache are emptied through
 * reflection, so no state from an earlier test changes what the handler posts.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import android.content.pm.Signature;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.manager.Cache;
import com.elnolin.firequeue.manager.MessageReceiverHelper;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.api.QueueServerApi;
import com.elnolin.firequeue.service.DataSyncServer;
import com.elnolin.firequeue.service.SyncHeartService;
import com.elnolin.firequeue.stub.ShadowMsgService;
import com.elnolin.firequeue.utils.MissileUtils;
import com.elnolin.missile.MissileConsoles;
import com.elnolin.missile.MissileCoreService;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

/** Push messages (missile, XG, MQTT), their handling, the heartbeat sync and the sync ticker. */
public class PushTest extends AppTestCase {
    /**
     * Every assertion reads this subscriber's list. JUnit builds a new test instance for each
     * test, so the list starts empty.
     */
    private final Events events = new Events();

    /**
     * The host's part: an installed app is signed (the missile service forwards pushes only to
     * packages of its own signer). The push helpers and the message cache are process-wide, and
     * each test here is a new process for the app: they start empty.
     */
    @Before
    public void freshProcess() throws Exception {
        FireQueueApplication app = FireQueueApplication.getInstance();
        // Robolectric's internal package info can be changed, so the signature array is written
        // straight onto the installed package.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[]{new Signature("0a0b0c")};
        // Stops the process-wide console synchronously, so it is down before the test starts it
        // again.
        MissileConsoles.instance().shutDownSync();
        ((Map<?, ?>) field(Cache.class, "hashMap").get(null)).clear();
        ((Map<?, ?>) field(Cache.class, "cache").get(null)).clear();
        EventBus.getDefault().register(events);
    }

    @Test
    public void missilePushArrivesThroughTheAppsHandler() {
        logIn();
        // Under Robolectric this only records the start requests. runStarted then pops the missile
        // service from that queue and runs it.
        FireQueueApplication.getInstance().registMessage();
        runStarted(MissileCoreService.class);
        // Delivery waits until the connection is reported, for up to 5000 ms.
        waitFor(MissileUtils::isConnected, 5000);
        // The message carries type 103, and the next line expects it to come out as a
        // RefreshSeatType event.
        ShadowMsgService.deliver(73728, "{\"type\":103,\"uuid\":\"m-1\"}");
        awaitEvent(QueueEvents.RefreshSeatType.class);
    }

    @Test
    public void xgPushArrivesThroughTheAppsHandler() {
        logIn();
        FireQueueApplication.getInstance().registMessage();
        // Comes in as a broadcast with the push action, with the JSON in the "content" extra. Type
        // 102 is expected to give RefreshSeatStatusList.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra("content", "{\"type\":102,\"uuid\":\"x-1\"}"));
        awaitEvent(QueueEvents.RefreshSeatStatusList.class);
    }

    @Test
    public void eachPushTypePostsItsEventsOnlyAsOftenAsItsRuleAllows() {
        logIn();
        MessageReceiverHelper helper = new MessageReceiverHelper();
        // Two type-104 messages with different uuids still add up to exactly one UpSettingConfig,
        // as asserted below.
        helper.handle("{\"type\":104,\"uuid\":\"a\"}");
        helper.handle("{\"type\":104,\"uuid\":\"b\"}");
        // "content" is a JSON string nested inside the message, hence the double escaping. v1 is
        // sent twice, and only one CheckVoice may come of it.
        helper.handle("{\"type\":1,\"uuid\":\"v1\",\"content\":\"{\\\"updateType\\\":3,\\\"fileVersion\\\":\\\"7\\\"}\"}");
        helper.handle("{\"type\":1,\"uuid\":\"v1\",\"content\":\"{\\\"updateType\\\":3,\\\"fileVersion\\\":\\\"7\\\"}\"}");
        // A new uuid with updateType 5 must not raise a second CheckVoice. The count stays 1 and
        // the version read below stays "7".
        helper.handle("{\"type\":1,\"uuid\":\"v2\",\"content\":\"{\\\"updateType\\\":5,\\\"fileVersion\\\":\\\"8\\\"}\"}");
        helper.handle("{\"type\":103,\"uuid\":\"s1\"}");
        helper.handle("{\"type\":103,\"uuid\":\"s1\"}");
        assertEquals(1, count(QueueEvents.UpSettingConfig.class));
        assertEquals(1, count(QueueEvents.CheckVoice.class));
        // awaitEvent returns the first matching event in the list, so this reads the version of
        // the only CheckVoice.
        assertEquals("7", ((QueueEvents.CheckVoice) awaitEvent(QueueEvents.CheckVoice.class)).getFileVersion());
        assertEquals(1, count(QueueEvents.RefreshSeatType.class));
        assertEquals(1, count(QueueEvents.UpdateMaxPeople.class));
        // The user is logged in, so no message may fall back to ScanLogin.
        assertEquals(0, count(QueueEvents.ScanLogin.class));
    }

    @Test
    public void withoutAShopAnyPushIsAScanLoginAtMostOnceAMinute() {
        // There is no logIn here, so no shop is set. Both messages, whatever their type, add up to
        // one ScanLogin and no UpSettingConfig.
        MessageReceiverHelper helper = new MessageReceiverHelper();
        helper.handle("{\"type\":104}");
        helper.handle("{\"type\":0,\"uuid\":\"qr\"}");
        assertEquals(1, count(QueueEvents.ScanLogin.class));
        assertEquals(0, count(QueueEvents.UpSettingConfig.class));
    }

    @Test
    public void dataChangedPushPullsTheNewTicketsIntoTheLocalQueue() {
        String ticketId = ticketTakenOnAnotherPad();
        // Long.MAX_VALUE is the largest possible op time, so no time held locally is later than
        // the server's.
        new MessageReceiverHelper().handle("{\"type\":101,\"uuid\":\"d-" + ticketId + "\",\"content\":\"{\\\"queueLastOpTime\\\":"
                + Long.MAX_VALUE + "}\"}");
        awaitEvent(QueueEvents.RefreshQueueList.class);
        // The ticket was created only on the server, so it is in the local database only if the
        // push pulled it.
        assertNotNull(DBManager.getInstance().getQueueTicketById(ticketId));
    }

    @Test
    public void heartbeatSyncPullsWhatTheServerHasNewer() {
        String ticketId = ticketTakenOnAnotherPad();
        // Nothing asked for this service, so it is built directly rather than through runStarted.
        Robolectric.buildService(SyncHeartService.class).create().startCommand(0, 1);
        assertTrue(FireQueueApplication.getInstance().isHeartServiceRunning());
        // Waits up to 9000 ms, longer than the default 5000.
        awaitEvent(QueueEvents.RefreshQueueList.class, 9000);
        assertNotNull(DBManager.getInstance().getQueueTicketById(ticketId));
    }

    @Test
    public void mqttPushSignsInAndReachesTheScreens() {
        logIn();
        runStartedMqttService();
        // what the login screen and the customer screen post when they open
        EventBus.getDefault().post(new QueueEvents.MqttReconnect());
        // (the broker takes only the app's signed sign-in; a failed connect is retried after 10 s)
        for (int i = 0; i < 60 && count(QueueEvents.DoCustomerCancelRemote.class) == 0; i++) {
            // Each round uses a new uuid (c-0, c-1, …), so a repeat is not dropped. 60 rounds of
            // 250 ms give about 15 s, which covers the 10 s reconnect retry.
            backend.push(7, "c-" + i, "q-42");
            idle(250);
        }
        assertEquals("q-42", ((QueueEvents.DoCustomerCancelRemote)
                awaitEvent(QueueEvents.DoCustomerCancelRemote.class)).getQueueId());
        // The second push goes over the connection that is already up, so it is sent once without
        // a retry loop.
        backend.push(1, "v-9", "{\"updateType\":2,\"fileVersion\":\"9\"}");
        assertEquals("9", ((QueueEvents.CheckVoice) awaitEvent(QueueEvents.CheckVoice.class)).getFileVersion());
    }

    @Test
    public void dataSyncTickerRunsFromTheStartUntilTold() throws Exception {
        // The app requests this service on its own start, so runStarted finds it in the start
        // queue.
        DataSyncServer service = runStarted(DataSyncServer.class);
        // The ticker subscription is a private field, read through reflection.
        Subscription ticker = (Subscription) field(DataSyncServer.class, "qrCodeTimedRefreshSubscription").get(service);
        assertTrue(!ticker.isUnsubscribed());
        EventBus.getDefault().post(new QueueEvents.StopRefreshQrCode());
        // This is checked right after the post with no idle, so the service must unsubscribe
        // synchronously on the posting thread.
        assertTrue(ticker.isUnsubscribed());
    }

    /**
     * Logs in, opens the queue, keeps the shop status as the screens do and has a ticket taken on
     * the server (as another pad would) after it.
     */
    private static String ticketTakenOnAnotherPad() {
        String entityId = logIn().getEntityId();
        QueueServerApi api = ApiManager.getInstance().getQueueServerApi();
        // Opens the queue on the server and blocks until it answers. The later take-ticket call
        // comes after this.
        api.startLine(entityId, "3.5.30").toBlocking().first();
        ShopStatusDO status = api.getQueueStatus(entityId).toBlocking().first().getData();
        // Stores the status locally and sets the queueing flag from isRunning == 1, as the screens
        // do. The local state then differs from the server only in the new ticket.
        DBManager.getInstance().insertShopStatus(entityId, ShopStatus.convert(status));
        FireQueueApplication.getInstance().setIsQueueing(status.getIsRunning() == 1);
        // Takes the ticket through the API, not the app, and returns the id of the first entry in
        // the returned list.
        return api.doOfflineTakeTicket(entityId, 2, "").toBlocking().first().getData().getQueueVOList().get(0).getId();
    }

    /** Runs the service the app asked to start (Robolectric only records the request). */
    private static <T extends Service> T runStarted(Class<T> type) {
        Intent intent;
        // Pops recorded start requests until one names the class. Requests for other services are
        // thrown away, and assertNotNull fails once the queue runs out.
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // Runs the service with the recorded intent, so it sees the extras the app put in.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    private Object awaitEvent(Class<?> type) {
        return awaitEvent(type, 5000);
    }

    private Object awaitEvent(Class<?> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while scans at least once even when millis is 0. idle(100) between scans lets
        // loopers and background work post events.
        do {
            for (Object event : events.got) {
                if (type.isInstance(event)) {
                    return event;
                }
            }
            idle(100);
        } while (System.currentTimeMillis() < end);
        // The failure message lists every recorded event, to show what came instead.
        throw new AssertionError("no " + type.getSimpleName() + " in " + events.got);
    }

    private int count(Class<?> type) {
        int n = 0;
        for (Object event : events.got) {
            // isInstance also counts subclasses of the given type.
            n += type.isInstance(event) ? 1 : 0;
        }
        return n;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at the class itself, not its superclasses, so the name must
        // be declared on that exact type.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Public static so that EventBus can build and call the subscriber. Taking Object means every
     * posted event type is delivered here.
     */
    public static class Events {
        /**
         * Posts can come from background threads while a test iterates. Copy-on-write iteration
         * works on a snapshot and never throws ConcurrentModificationException.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void any(Object event) {
            got.add(event);
        }
    }
}
