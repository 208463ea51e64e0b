// Stands in for the queue backend's data: the in-memory state of the replacement server (shops,
// accounts, seat types and seats, tickets, batches, voices, uploaded files, sessions), loaded from
// the plain seed file stubs/server/seed.json, and the queue work done on it (ticket numbers per seat
// type and batch, start/stop, status changes, sync by op time, daily report).
package com.elnolin.firequeue.stub;

import com.elnolin.firequeue.stub.QueueBackend.Fail;
import com.elnolin.firequeue.stub.QueueBackend.Req;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

final class QueueState {

    static final class Member {
        String memberId, countryCode, mobile, password, name, sex, wxId;
    }

    /** A shop account (shop code + name + MD5 of the upper-cased password, as the app sends it). */
    static final class User {
        String userId, memberId, name, pwd, roleName;
    }

    static final class Seat {
        String seatId, seatNo, seatName;
        int seatStatus, customerNum;
        long mealBeginTime, opTime;
    }

    static final class SeatType {
        String id, code, name, currentQueueNo;
        int minCustomerNum, maxCustomerNum, isLimit, sortCode, currentSequenceNum, currentQueueNum;
        List<Seat> seats = new ArrayList<>();
    }

    /** One voice slot: seed code and text, a custom upload (file name in the store) and its version. */
    static final class Voice {
        String code, text, file;
        int type, lastVer = 1;
    }

    static final class Shop {
        String entityId, code, name, address, phone, picUrl, queueRemark, activityTip, conf, wordAd, currentBatchNo, usedTmplId;
        long createTime, opTime, currentDay;
        int isRunning, currentBatchSequenceNo, moduleFlag, callSex, callNum = 1, broadcastSex, broadcastNum = 1;
        List<SeatType> seatTypes = new ArrayList<>();
        List<User> users = new ArrayList<>();
        Map<String, String> videos = new LinkedHashMap<>();
        List<Map<String, Object>> pictures = new ArrayList<>();
        List<Voice> callVoices, broadcastVoices;
    }

    /** A queue ticket, field for field the app's QueueTicket JSON. */
    static final class Ticket {
        String id, entityId, batchNo, seatTypeCode, code, mobile, userId, predictString;
        /** The ticket's page for the customer's phone, printed as a QR code. */
        String wxQrcodeUrl;
        int isValid = 1, lastVer = 1, status, typeSequenceNo, batchSequenceNo, customerNum, takeType, waitingNum,
                aheadTypeWaitingNum, aheadBatchWaitingNum, isPredictionOpen, predictMinutes, isOfflineTake, isUploaded, callOprationCount;
        long createTime, opTime, takeTime, lastOpTime;
        /** Seat taken on dining, freed on re-queue. */
        transient String seatId;
    }

    /** A licence-code order (alipay_pay). Payment never completes here: only a paid order has a code. */
    static final class Order {
        String memberId, tradeNo, code;
        long money, time;
        int used;
    }

    static final class Country {
        String id, name, countryCode, checkPattern, defaultLang;
        int sendSms;
    }

    /** Shape of seed.json. */
    static final class Seed {
        List<Member> members = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Voice> callVoices, broadcastVoices;
        List<Country> countries;
        List<Map<String, Object>> videoLibrary, memberMarketing, templates, operationModes;
        Map<String, Object> latestVersion;
        Map<String, String> files = new LinkedHashMap<>();
    }

    /** The status names, by the client's lang header (zh_CN for any other). */
    private static final Map<String, String[]> STATUS_TEXTS = Map.of(
            "zh_CN", new String[]{"", "排队中", "已就餐", "已过号", "顾客取消", "商家取消", "已完成"},
            "en_US", new String[]{"", "waiting", "dining", "passed", "cancelled by the customer", "cancelled by the shop", "done"},
            "zh_TW", new String[]{"", "排隊中", "已就餐", "已過號", "顧客取消", "商家取消", "已完成"},
            "th_TH", new String[]{"", "รอคิว", "เข้าโต๊ะแล้ว", "ข้ามคิวแล้ว", "ลูกค้ายกเลิก", "ร้านยกเลิก", "เสร็จสิ้น"});
    /** "A ticket in this status can't be changed so", in the same languages. */
    private static final Map<String, String> STATUS_REFUSED = Map.of(
            "zh_CN", "当前排队状态（%s）不能执行此操作",
            "en_US", "The ticket is %s already, so this can't be done",
            "zh_TW", "當前排隊狀態（%s）不能執行此操作",
            "th_TH", "คิวนี้อยู่ในสถานะ %s ทำรายการนี้ไม่ได้");

    static String statusText(int status) {
        return statusText("zh_CN", status);
    }

    private static String statusText(String lang, int status) {
        String[] texts = STATUS_TEXTS.get(lang);
        return status > 0 && status < texts.length ? texts[status] : String.valueOf(status);
    }

    final QueueBackend backend;
    final Seed seed;
    final Map<String, Shop> shops = new LinkedHashMap<>();
    final List<Ticket> tickets = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Issued session tokens. */
    final Set<String> sessions = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Login QR codes: codeId to the member who scanned it (null until scanned). */
    final Map<String, String> qrCodes = new HashMap<>();
    volatile String lastQrCode;
    final List<Order> orders = new ArrayList<>();
    private long lastNow;
    private int fileSeq;

    private QueueState(QueueBackend backend, Seed seed) {
        this.backend = backend;
        this.seed = seed;
    }

    static QueueState load(File seedFile, QueueBackend backend) {
        Seed seed;
        try {
            seed = QueueBackend.GSON.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + seedFile.getAbsolutePath(), e);
        }
        QueueState s = new QueueState(backend, seed);
        for (Map.Entry<String, String> f : seed.files.entrySet()) {
            s.files.put(f.getKey(), f.getKey().endsWith(".png") ? png(f.getValue()) : f.getValue().getBytes(StandardCharsets.UTF_8));
        }
        for (Shop shop : seed.shops) {
            shop.callVoices = copy(seed.callVoices);
            shop.broadcastVoices = copy(seed.broadcastVoices);
            for (SeatType st : shop.seatTypes) {
                st.id = shop.entityId + "-" + st.code;
                for (Seat seat : st.seats) {
                    seat.seatId = st.id + "-" + seat.seatNo;
                }
            }
            s.shops.put(shop.entityId, shop);
        }
        return s;
    }

    private static List<Voice> copy(List<Voice> voices) {
        return voices.stream().map(v -> QueueBackend.GSON.fromJson(QueueBackend.GSON.toJson(v), Voice.class)).collect(Collectors.toList());
    }

    /** A solid 48x48 PNG of the colour the seed gives (#RRGGBB), for seeded pictures. */
    private static byte[] png(String colour) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Current time, strictly increasing, so every change gets its own op time. */
    long now() {
        lastNow = Math.max(System.currentTimeMillis(), lastNow + 1);
        return lastNow;
    }

    // ------------------------------------------------------------------ files, sessions

    byte[] file(String name) {
        synchronized (this) {
            return files.get(name);
        }
    }

    /** Keeps an upload and returns its name in the store (served under /stub/files/). */
    String storeFile(String name, byte[] bytes) {
        String stored = "u" + (++fileSeq) + "-" + String.valueOf(name).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, bytes);
        return stored;
    }

    String newSession() {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.add(token);
        return token;
    }

    /** A session (or gateway token) header the server did not issue is refused; requests without one pass. */
    void checkSession(Req r) throws Fail {
        for (String header : new String[]{"sessionid", "token"}) {
            String sid = r.headers.get(header);
            if (sid != null && !sid.isEmpty() && !sessions.contains(sid)) {
                throw new Fail(QueueBackend.SESSION_ERROR, "登录已失效，请重新登录");
            }
        }
    }

    Shop shop(Req r) throws Fail {
        String entityId = r.f("entity_id");
        if (entityId == null || entityId.isEmpty()) {
            entityId = r.f("entityId");
        }
        if (entityId == null || entityId.isEmpty()) {
            throw new Fail("ERR_LE0058", "entity_id is empty");
        }
        Shop shop = shops.get(entityId);
        if (shop == null) {
            throw new Fail("ERR_LE0063", "数据不存在，请先执行初始化");
        }
        return shop;
    }

    Ticket ticket(Shop shop, String id) throws Fail {
        if (id == null || id.isEmpty()) {
            throw new Fail("ERR_LE0041", "排队ID为空");
        }
        for (Ticket t : tickets) {
            if (t.id.equals(id) && t.entityId.equals(shop.entityId)) {
                return t;
            }
        }
        throw new Fail("ERR_LE0051", "排队信息不存在");
    }

    Member member(String memberId) {
        return seed.members.stream().filter(m -> m.memberId.equals(memberId)).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ queue

    SeatType seatType(Shop shop, String code) {
        return shop.seatTypes.stream().filter(st -> st.code.equals(code)).findFirst().orElse(null);
    }

    List<Ticket> select(Shop shop, Predicate<Ticket> p) {
        return tickets.stream().filter(t -> t.entityId.equals(shop.entityId)).filter(p).collect(Collectors.toList());
    }

    /** Waiting tickets of the current batch, of one seat type (or all when code is null). */
    int waiting(Shop shop, String code) {
        return select(shop, t -> t.status == 1 && t.batchNo.equals(shop.currentBatchNo)
                && (code == null || t.seatTypeCode.equals(code))).size();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Today's batch 0001, or the next batch of today (up to 9999). */
    private static String nextBatch(String batchNo) {
        if (batchNo != null && batchNo.matches("\\d{12}") && batchNo.startsWith(today()) && !batchNo.endsWith("9999")) {
            return String.valueOf(Long.parseLong(batchNo) + 1);
        }
        return today() + "0001";
    }

    void start(Shop shop) throws Fail {
        if (shop.isRunning == 1) {
            throw new Fail("ERR_LE0047", "正在排队中");
        }
        // A new batch starts, and the numbers begin again, only when nobody is waiting any more.
        if (shop.currentBatchNo == null || waiting(shop, null) == 0) {
            shop.currentBatchNo = nextBatch(shop.currentBatchNo);
            shop.currentBatchSequenceNo = 0;
            for (SeatType st : shop.seatTypes) {
                st.currentSequenceNum = 0;
                st.currentQueueNum = 0;
                st.currentQueueNo = null;
            }
        }
        shop.isRunning = 1;
        shop.currentDay = shop.opTime = now();
    }

    void stop(Shop shop) throws Fail {
        if (shop.isRunning == 0) {
            throw new Fail("ERR_LE0048", "已停止排队");
        }
        shop.isRunning = 0;
        shop.opTime = now();
    }

    JsonObject conf(Shop shop) {
        try {
            JsonObject c = JsonParser.parseString(shop.conf).getAsJsonObject();
            return c == null ? new JsonObject() : c;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject c, String key, String def) {
        return c.has(key) && !c.get(key).isJsonNull() && !c.get(key).getAsString().isEmpty() ? c.get(key).getAsString() : def;
    }

    private static int num(JsonObject c, String key, int def) {
        return c.has(key) && !c.get(key).isJsonNull() ? c.get(key).getAsInt() : def;
    }

    private static boolean flag(JsonObject c, String key) {
        return c.has(key) && !c.get(key).isJsonNull() && c.get(key).getAsBoolean();
    }

    private static final String[][] TYPE_KEYS = {
            {"1", "A", "smallPrefix", "smallDeskLimit"}, {"2", "B", "normalPrefix", "mediumDeskLimit"},
            {"3", "C", "bigPrefix", "bigDeskLimit"}, {"4", "F", "ultraPrefix", "otherDeskLimit"},
            {"5", "K", "fifthPrefix", "deskLimit5"}, {"6", "Q", "sixthPrefix", "deskLimit6"}};

    private static String[] typeKeys(String code) {
        for (String[] k : TYPE_KEYS) {
            if (k[0].equals(code)) {
                return k;
            }
        }
        return null;
    }

    /** Ticket code: the seat type prefix (A/B/C/F/K/Q, or the shop's own) and the zero-padded number. */
    private static String ticketCode(JsonObject conf, String typeCode, int number) {
        String[] keys = typeKeys(typeCode);
        String prefix = keys == null ? "U" : flag(conf, "settingQueuePrefix") ? str(conf, keys[2], keys[1]) : keys[1];
        StringBuilder n = new StringBuilder(String.valueOf(number));
        while (n.length() < num(conf, "queueNumberLeastLength", 1)) {
            n.insert(0, '0');
        }
        return prefix + n;
    }

    /** The seat type for a party: the one with the largest minimum that the party reaches. */
    SeatType seatTypeFor(Shop shop, int customerNum) throws Fail {
        if (customerNum <= 0) {
            throw new Fail("ERR_LE0028", "就餐人数不正确");
        }
        return shop.seatTypes.stream().filter(st -> customerNum >= st.minCustomerNum)
                .max(Comparator.comparingInt(st -> st.minCustomerNum))
                .orElseThrow(() -> new Fail("ERR_LE0054", "没有适合该人数的桌型"));
    }

    /**
     * Takes up to count consecutive tickets of the party's seat type. With the shop's queue-volume
     * limit on, no more are given than the limit leaves room for (by current number, or by waiting
     * tickets when queueNum is set); none left is ERR_LE0046.
     */
    List<Ticket> take(Shop shop, int customerNum, String mobile, int count, int takeType) throws Fail {
        if (shop.isRunning != 1) {
            throw new Fail("ERR_LE0048", "排队已停止，不能取号");
        }
        if (count <= 0) {
            throw new Fail("ERR_LE0078", "取号数量为空");
        }
        SeatType st = seatTypeFor(shop, customerNum);
        JsonObject conf = conf(shop);
        String[] keys = typeKeys(st.code);
        if (flag(conf, "showConQueueVolume") && keys != null) {
            int limit = num(conf, keys[3], 0);
            if (limit >= 0) {
                int room = limit - (flag(conf, "queueNum") ? waiting(shop, st.code) : st.currentQueueNum);
                count = Math.min(count, Math.max(0, room));
            }
        }
        if (count == 0) {
            throw new Fail("ERR_LE0046", "已到达座位容量上限，暂不接受新的取号");
        }
        List<Ticket> taken = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long now = now();
            Ticket t = new Ticket();
            t.id = UUID.randomUUID().toString().replace("-", "");
            t.entityId = shop.entityId;
            t.createTime = t.opTime = t.takeTime = t.lastOpTime = now;
            t.batchNo = shop.currentBatchNo;
            t.seatTypeCode = st.code;
            st.currentQueueNum = st.currentQueueNum == 0 || st.currentQueueNum == 9999 ? 1 : st.currentQueueNum + 1;
            st.currentQueueNo = t.code = ticketCode(conf, st.code, st.currentQueueNum);
            t.typeSequenceNo = ++st.currentSequenceNum;
            t.batchSequenceNo = ++shop.currentBatchSequenceNo;
            t.status = 1;
            t.mobile = mobile;
            t.wxQrcodeUrl = backend.getBaseUrl() + "/q/" + t.id;
            t.customerNum = customerNum;
            t.takeType = takeType;
            t.waitingNum = t.aheadTypeWaitingNum = waiting(shop, st.code);
            t.aheadBatchWaitingNum = waiting(shop, null);
            t.isPredictionOpen = flag(conf, "predictTime") ? 1 : 0;
            tickets.add(t);
            taken.add(t);
            shop.opTime = now;
        }
        return taken;
    }

    /** Moves a ticket from one of the given statuses to another one. */
    void change(Ticket t, int to, int... from) throws Fail {
        for (int f : from) {
            if (t.status == f) {
                t.status = to;
                t.opTime = t.lastOpTime = now();
                t.lastVer++;
                return;
            }
        }
        Map<String, String> translations = new HashMap<>();
        STATUS_REFUSED.forEach((lang, format) -> translations.put(lang, String.format(format, statusText(lang, t.status))));
        throw new Fail("ERR_LE0051", translations.get("zh_CN"), translations);
    }

    void dining(Shop shop, Ticket t) throws Fail {
        change(t, 2, 1, 3);
        SeatType st = seatType(shop, t.seatTypeCode);
        Seat seat = st == null ? null : st.seats.stream().filter(s -> s.seatStatus < 2).findFirst().orElse(null);
        if (seat != null) {
            seat.seatStatus = 2;
            seat.customerNum = t.customerNum;
            seat.mealBeginTime = seat.opTime = t.opTime;
            t.seatId = seat.seatId;
        }
    }

    void requeue(Shop shop, Ticket t) throws Fail {
        change(t, 1, 2, 3, 4, 5, 6);
        for (SeatType st : shop.seatTypes) {
            for (Seat seat : st.seats) {
                if (seat.seatId.equals(t.seatId)) {
                    seat.seatStatus = 0;
                    seat.customerNum = 0;
                    seat.opTime = t.opTime;
                }
            }
        }
        t.seatId = null;
    }

    void allOver(Shop shop) {
        for (Ticket t : select(shop, t -> t.status == 1 && t.batchNo.equals(shop.currentBatchNo))) {
            t.status = 3;
            t.opTime = t.lastOpTime = now();
        }
        shop.opTime = now();
    }

    long lastOpTime(Shop shop) {
        return select(shop, t -> true).stream().mapToLong(t -> t.opTime).max().orElse(0L);
    }

    static <T> List<T> page(List<T> list, int index, int size) {
        int from = Math.max(0, index * size);
        return size <= 0 ? list : from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    // ------------------------------------------------------------------ views (JSON shapes)

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** ShopStatusDO (get_line_status). */
    Map<String, Object> shopStatus(Shop s) {
        return map("id", "ss-" + s.entityId, "entityId", s.entityId, "isValid", 1, "createTime", s.createTime,
                "opTime", s.opTime, "lastVer", 1, "isRunning", s.isRunning, "lastTestTime", 0, "currentDay", s.currentDay,
                "currentBatchNo", s.currentBatchNo, "isLock", 0, "isPredictionOpen", flag(conf(s), "predictTime") ? 1 : 0,
                "queueRemark", s.queueRemark, "conf", s.conf, "activityTip", s.activityTip, "moduleFlag", s.moduleFlag);
    }

    /** The app's local ShopStatus (lineShopVO of the take and sync answers). */
    Map<String, Object> lineShop(Shop s) {
        return map("tips", s.queueRemark, "id", "ss-" + s.entityId, "entityId", s.entityId, "isRunning", s.isRunning,
                "currentDay", s.currentDay, "currentBatchNo", s.currentBatchNo, "currentBatchSequenceNo", s.currentBatchSequenceNo,
                "shopName", s.name, "address", s.address, "phone", s.phone, "picUrl", backend.fileUrl(s.picUrl),
                "queueRemark", s.queueRemark, "conf", s.conf, "activityTip", s.activityTip, "createTime", s.createTime, "opTime", s.opTime);
    }

    /** SeatTypeDO (query_seat_type_list), ordered by minimum party size. */
    List<Map<String, Object>> seatTypeList(Shop s) {
        return sortedTypes(s).stream().map(st -> map("id", st.id, "entityId", s.entityId, "seatTypeCode", st.code,
                "seatTypeName", st.name, "seatQueueCount", String.valueOf(waiting(s, st.code)), "currentSequenceNum", st.currentSequenceNum,
                "currentQueueNo", st.currentQueueNo, "currentQueueNum", st.currentQueueNum, "maxCustomerNum", st.maxCustomerNum,
                "minCustomerNum", st.minCustomerNum, "sortCode", st.sortCode, "isLimit", st.isLimit,
                "freeNum", st.seats.stream().filter(seat -> seat.seatStatus < 2).count())).collect(Collectors.toList());
    }

    /** The app's local SeatType (seatTypeList of the take and sync answers). */
    List<Map<String, Object>> localSeatTypes(Shop s) {
        return sortedTypes(s).stream().map(st -> map("id", st.id, "entityId", s.entityId, "code", st.code, "name", st.name,
                "currentSequenceNum", st.currentSequenceNum, "currentQueueNo", st.currentQueueNo, "currentQueueNum", st.currentQueueNum,
                "minCustomerNum", st.minCustomerNum, "maxCustomerNum", st.maxCustomerNum, "sortCode", st.sortCode, "isLimit", st.isLimit))
                .collect(Collectors.toList());
    }

    private static List<SeatType> sortedTypes(Shop s) {
        return s.seatTypes.stream().sorted(Comparator.comparingInt(st -> st.minCustomerNum)).collect(Collectors.toList());
    }

    /** QueueTakeTicketOfflineDO: shop, seat types and tickets. */
    Map<String, Object> takeAnswer(Shop s, List<Ticket> list) {
        return map("lineShopVO", lineShop(s), "seatTypeList", localSeatTypes(s), "queueVOList", list);
    }

    static String seatTypeLabel(SeatType st) {
        boolean open = st.isLimit == 1 || st.maxCustomerNum <= st.minCustomerNum;
        return st.name + "(" + st.minCustomerNum + (open ? "+" : "-" + st.maxCustomerNum) + "人)";
    }

    /** QueueTicketDetailDO (detail, search, customer take). */
    Map<String, Object> detail(Shop s, Ticket t) {
        SeatType st = seatType(s, t.seatTypeCode);
        int ahead = t.status != 1 ? 0 : select(s, o -> o.status == 1 && o.batchNo.equals(t.batchNo)
                && o.seatTypeCode.equals(t.seatTypeCode) && o.takeTime < t.takeTime).size();
        return map("queueId", t.id, "entityId", s.entityId, "shopName", s.name, "ticketCode", t.code, "waitingNum", ahead,
                "takeTime", t.takeTime, "tel", t.mobile, "customerNum", t.customerNum, "seatType", st == null ? null : seatTypeLabel(st),
                "shopAddress", s.address, "shopTel", s.phone, "qrCode", t.wxQrcodeUrl,
                "startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.takeTime)),
                "tableName", st == null ? null : st.name, "statusCode", t.status, "status", statusText(t.status),
                "overNum", select(s, o -> o.status == 3 && o.batchNo.equals(t.batchNo)).size(),
                "queueRemark", s.queueRemark, "tips", s.queueRemark, "activityTips", activityText(s.activityTip),
                "bottomTip", str(conf(s), "bottomTip", null));
    }

    /** The shop's activity tips ({"id":"text",...}) as lines. */
    private static String activityText(String activityTip) {
        if (activityTip == null || activityTip.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        JsonParser.parseString(activityTip).getAsJsonObject().entrySet().forEach(e -> sb.append(e.getValue().getAsString()).append('\n'));
        return sb.toString();
    }

    /** SeatStatusDO list of one seat type; a free seat shows the waiting ticket last called. */
    List<Map<String, Object>> seatStatus(Shop s, String code) {
        SeatType st = seatType(s, code);
        List<Map<String, Object>> out = new ArrayList<>();
        if (st == null) {
            return out;
        }
        Ticket called = select(s, t -> t.status == 1 && t.seatTypeCode.equals(code) && t.callOprationCount > 0
                && t.batchNo.equals(s.currentBatchNo)).stream().max(Comparator.comparingLong(t -> t.opTime)).orElse(null);
        int order = 0;
        for (Seat seat : st.seats) {
            boolean advise = called != null && seat.seatStatus < 2;
            out.add(map("seatId", seat.seatId, "customerNum", seat.customerNum, "mealBeginTime", seat.mealBeginTime,
                    "orderNo", ++order, "seatNo", seat.seatNo, "seatName", seat.seatName, "seatStatus", seat.seatStatus,
                    "adviseNum", advise ? called.customerNum : 0, "adviseQueueNo", advise ? called.code : null,
                    "opTime", seat.opTime, "sortCode", order));
            called = advise ? null : called;
        }
        return out;
    }

    /** ReporterDO for one day (yyyy-MM-dd): per seat type, taken / dining / lost tickets and people. */
    Map<String, Object> report(Shop s, String date) throws Fail {
        long from;
        try {
            from = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Fail("ERR_LE0065", "时间格式有问题");
        }
        long to = from + 24L * 3600 * 1000;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SeatType st : sortedTypes(s)) {
            List<Ticket> day = select(s, t -> t.seatTypeCode.equals(st.code) && t.takeTime >= from && t.takeTime < to);
            List<Ticket> online = day.stream().filter(t -> t.isOfflineTake == 0).collect(Collectors.toList());
            List<Ticket> dining = day.stream().filter(t -> t.status == 2 || t.status == 6).collect(Collectors.toList());
            List<Ticket> lost = day.stream().filter(t -> t.status >= 3 && t.status <= 5).collect(Collectors.toList());
            rows.add(map("seatType", seatTypeLabel(st), "takeCount", day.size(), "takeCountOfPeople", people(day),
                    "onLineTakeCount", online.size(), "onLineTakeCountOfPeople", people(online),
                    "offLineTakeCount", day.size() - online.size(), "offLineTakeCountOfPeople", people(day) - people(online),
                    "diningCount", dining.size(), "diningCountOfPeople", people(dining), "diningRate", rate(dining, day),
                    "deskLossCount", lost.size(), "deskLossCountOfPeople", people(lost), "lossRate", rate(lost, day)));
        }
        return map("seatReportVoList", rows);
    }

    private static int people(List<Ticket> list) {
        return list.stream().mapToInt(t -> t.customerNum).sum();
    }

    private static float rate(List<Ticket> part, List<Ticket> all) {
        return all.isEmpty() ? 0f : 100f * part.size() / all.size();
    }
}
