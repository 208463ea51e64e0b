package com.elnolin.firequeue.stub;

/**
 * Tests only: the backend replacement never lets a licence-code order be paid; a test that needs a
 * bought code (the record list behind the purchase, the member's code look-up) adds a paid order
 * here, and takes it out again after the test.
 */
public final class PaidOrders {

    private PaidOrders() {
    }

    public static void add(QueueBackend backend, String memberId, String code, long time, int used) {
        QueueState.Order o = new QueueState.Order();
        o.memberId = memberId;
        o.tradeNo = "T" + time;
        o.code = code;
        o.time = time;
        o.money = 9900;
        o.used = used;
        synchronized (backend.state) {
            backend.state.orders.add(o);
        }
    }

    public static void clear(QueueBackend backend) {
        synchronized (backend.state) {
            backend.state.orders.removeIf(o -> o.code != null);
        }
    }
}
