// Stands in for the queue backend's endpoints that the app's QueueServer, SettingServer and
// FeedbackServer (cash-api/...) and the print-template gateway methods call: each one does its work
// on QueueState and returns the data the app's entity classes read.
package com.elnolin.firequeue.stub;

import com.elnolin.firequeue.stub.QueueBackend.Fail;
import com.elnolin.firequeue.stub.QueueBackend.Handler;
import com.elnolin.firequeue.stub.QueueBackend.Req;
import com.elnolin.firequeue.stub.QueueState.Seed;
import com.elnolin.firequeue.stub.QueueState.Shop;
import com.elnolin.firequeue.stub.QueueState.Ticket;
import com.elnolin.firequeue.stub.QueueState.Voice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.elnolin.firequeue.stub.QueueState.map;

final class QueueRoutes {

    private final QueueBackend b;
    private final QueueState s;

    QueueRoutes(QueueBackend backend) {
        this.b = backend;
        this.s = backend.state;
    }

    private void cash(String path, Handler h) {
        b.cash.put(path, h);
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private Ticket ticket(Req r) throws Fail {
        return s.ticket(s.shop(r), r.f("id"));
    }

    void register() {
        // ---- queue
        cash("line/v1/init", r -> {
            s.shop(r);
            return null;
        });
        cash("line/v1/start_with_version", r -> {
            if (empty(r.f("client_version"))) {
                throw new Fail("ERR_LE0069", "客户端版本号为空");
            }
            s.start(s.shop(r));
            return null;
        });
        cash("line/v1/stop", r -> {
            s.stop(s.shop(r));
            return null;
        });
        cash("line/v1/get_line_status", r -> s.shopStatus(s.shop(r)));
        cash("line/v1/query_seat_type_list", r -> s.seatTypeList(s.shop(r)));
        cash("line/v1/call", r -> {
            Ticket t = ticket(r);
            s.change(t, 1, 1);
            t.callOprationCount++;
            return null;
        });
        cash("line/v1/dining", r -> {
            s.dining(s.shop(r), ticket(r));
            return null;
        });
        cash("line/v1/over", r -> {
            s.change(ticket(r), 3, 1);
            return null;
        });
        cash("line/v1/cancel", r -> {
            try {
                s.change(ticket(r), 5, 1);
            } catch (Fail f) {
                throw new Fail("ERR_LE0052", "取消失败：" + f.getMessage());
            }
            return null;
        });
        cash("line/v1/re_queuing", r -> {
            s.requeue(s.shop(r), ticket(r));
            return null;
        });
        cash("line/v1/all_over", r -> {
            s.allOver(s.shop(r));
            return null;
        });
        cash("line/v1/count_queuing_number", r -> s.waiting(s.shop(r), null));
        cash("line/v1/take_offline_queue_no", r -> {
            Shop sh = s.shop(r);
            return s.takeAnswer(sh, s.take(sh, r.i("customer_num", 0), r.f("mobile"), 1, 1));
        });
        cash("line/v1/take_offline_multi_queue_no", r -> {
            Shop sh = s.shop(r);
            return s.takeAnswer(sh, s.take(sh, r.i("customer_num", 0), null, r.i("take_num", 0), 1));
        });
        cash("line/v1/take_queue_no_by_shop_customer", r -> {
            Shop sh = s.shop(r);
            return s.detail(sh, s.take(sh, r.i("customer_num", 0), r.f("mobile"), 1, 2).get(0));
        });
        cash("line/v1/get_queue_detail", r -> s.detail(s.shop(r), ticket(r)));
        cash("line/v1/query_queue_history", r -> {
            Shop sh = s.shop(r);
            String code = r.f("seat_type_code");
            List<Ticket> list = s.select(sh, t -> t.status != 1 && t.batchNo.equals(sh.currentBatchNo)
                    && (empty(code) || t.seatTypeCode.equals(code)));
            list.sort(Comparator.comparingLong((Ticket t) -> t.takeTime).reversed());
            return QueueState.page(list, r.i("page_index", 1) - 1, r.i("page_size", 15));
        });
        cash("line/v1/search", r -> {
            Shop sh = s.shop(r);
            String kw = r.f("keyword");
            if (empty(kw)) {
                throw new Fail("ERR_LE0039", "关键字为空");
            }
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
            String day = dayFormat.format(new Date());
            List<Ticket> list = s.select(sh, t -> day.equals(dayFormat.format(new Date(t.takeTime)))
                    && (t.code.contains(kw.trim().toUpperCase()) || (t.mobile != null && t.mobile.contains(kw.trim()))));
            list.sort(Comparator.comparingLong((Ticket t) -> t.takeTime).reversed());
            return QueueState.page(list, r.i("page_index", 1) - 1, r.i("page_size", 15)).stream()
                    .map(t -> s.detail(sh, t)).collect(Collectors.toList());
        });
        cash("line/v1/query_seat_status", r ->
                QueueState.page(s.seatStatus(s.shop(r), r.f("seat_type_code")), r.i("page_index", 1) - 1, r.i("page_size", 50)));
        cash("line/v1/broadcast", r -> {
            Shop sh = s.shop(r);
            if (empty(r.f("broadcast_code"))) {
                throw new Fail("ERR_LE0038", "播报编码为空");
            }
            b.keep("broadcast", sh.entityId + ":" + r.f("broadcast_code"));
            return null;
        });
        cash("line/v2/broadcast", r -> {
            Shop sh = s.shop(r);
            int type = r.i("type", -1);
            if (type < 0) {
                throw new Fail("ERR_LE0079", "播报类型为空");
            }
            b.push(type, UUID.randomUUID().toString(), r.f("msg"));
            return null;
        });
        cash("line/v1/sync_queue_by_time", r -> {
            Shop sh = s.shop(r);
            long time = parseLong(r.f("time"));
            String batch = r.f("batch_no");
            List<Ticket> list = s.select(sh, t -> t.opTime > time && (empty(batch) || t.batchNo.compareTo(batch) >= 0));
            list.sort(Comparator.comparingLong(t -> t.opTime));
            return s.takeAnswer(sh, QueueState.page(list, r.i("page_index", 0), r.i("page_size", 0)));
        });
        cash("line/v1/get_queue_last_op_time", r -> String.valueOf(s.lastOpTime(s.shop(r))));
        cash("line/v1/get_daily_report", r -> s.report(s.shop(r), r.f("date")));
        cash("line/v1/sync_client_data", this::syncClientData);

        // ---- shop settings
        cash("line/v1/get_shop_info", r -> {
            Shop sh = s.shop(r);
            return map("address", sh.address, "phone", sh.phone);
        });
        cash("line/v1/update_shop_conf", r -> {
            Shop sh = s.shop(r);
            String conf = r.f("conf");
            if (empty(conf)) {
                throw new Fail("ERR_LE0071", "conf为空");
            }
            try {
                JsonParser.parseString(conf).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail("ERR_LE0068", "conf不是JSON对象");
            }
            sh.conf = conf;
            sh.opTime = s.now();
            return null;
        });
        cash("line/v1/update_shop_remark", r -> {
            Shop sh = s.shop(r);
            sh.queueRemark = r.f("remark");
            sh.opTime = s.now();
            return null;
        });
        cash("app_store/v1/check_app_update", r -> {
            Map<String, Object> latest = s.seed.latestVersion;
            if (r.i("version", 0) >= ((Number) latest.get("versionCode")).intValue()) {
                return map("updateType", 0);
            }
            return map("version", latest.get("version"), "url", b.fileUrl((String) latest.get("file")),
                    "content", latest.get("content"), "updateType", ((Number) latest.get("updateType")).intValue());
        });

        // ---- voices
        cash("voice_setting/v2/get_voice_setting", r -> {
            Shop sh = s.shop(r);
            boolean broadcast = "3".equals(r.f("type"));
            List<Voice> slots = broadcast ? sh.broadcastVoices : sh.callVoices;
            String version = slots.stream().map(v -> v.lastVer + "|").collect(Collectors.joining());
            String fileUrl = version.equals(r.f("version")) ? "FILE_UN_UPDATE"
                    : slots.stream().noneMatch(v -> v.file != null) ? "DEFAULT"
                    : zip(sh.entityId + "-" + (broadcast ? "broadcast" : "call") + "-" + version.replace('|', '_') + ".zip",
                    slots.stream().filter(v -> v.file != null).collect(Collectors.toList()));
            return map("sex", broadcast ? sh.broadcastSex : sh.callSex, "num", broadcast ? sh.broadcastNum : sh.callNum,
                    "version", version, "fileUrl", fileUrl, "voiceList", voiceFiles(slots));
        });
        cash("voice_setting/v1/get_broadcast_text", r -> voices(r, true).stream().map(v -> v.text).collect(Collectors.toList()));
        cash("line_voice/v1/get_voice_setting", r -> {
            Shop sh = s.shop(r);
            List<Map<String, Object>> voices = new ArrayList<>();
            List<Map<String, Object>> line = new ArrayList<>();
            Map<String, Object> suffix = null;
            for (Voice v : sh.callVoices) {
                if (v.type == 6) {
                    suffix = voiceVo(v);
                    suffix.remove("code");
                } else {
                    (v.code.matches("\\d") ? voices : line).add(voiceVo(v));
                }
            }
            return map("entityId", sh.entityId, "num", sh.callNum, "sex", sh.callSex, "lineVoiceSuffix", suffix,
                    "lineVoices", line, "voices", voices);
        });
        cash("line_voice/v1/get_broadcast_setting", r -> {
            Shop sh = s.shop(r);
            return map("entityId", sh.entityId, "num", sh.broadcastNum, "sex", sh.broadcastSex,
                    "voices", sh.broadcastVoices.stream().map(this::voiceVo).collect(Collectors.toList()));
        });
        cash("line_voice/v1/update_voice_setting", r -> {
            Shop sh = s.shop(r);
            sh.callNum = r.i("num", sh.callNum);
            sh.callSex = r.i("sex", sh.callSex);
            return null;
        });
        cash("line_voice/v1/update_broadcast_setting", r -> {
            Shop sh = s.shop(r);
            sh.broadcastNum = r.i("num", sh.broadcastNum);
            sh.broadcastSex = r.i("sex", sh.broadcastSex);
            return null;
        });
        cash("line_voice/v1/audio_upload", r -> upload(r, false));
        cash("line_voice/v1/upload_voice_file", r -> {
            Voice v = slot(r);
            if (empty(r.f("file_path")) || s.files.get(r.f("file_path")) == null) {
                throw new Fail("ERR_LE0059", "文件地址为空");
            }
            v.file = r.f("file_path");
            v.text = empty(r.f("text")) ? v.text : r.f("text");
            v.lastVer++;
            return null;
        });
        cash("line_voice/v1/reset_voice_file", r -> {
            Voice v = slot(r);
            List<Voice> defaults = r.i("type", 0) == 3 ? s.seed.broadcastVoices : s.seed.callVoices;
            v.text = defaults.stream().filter(d -> d.code.equals(v.code)).findFirst().map(d -> d.text).orElse(v.text);
            v.file = null;
            v.lastVer++;
            return null;
        });
        cash("file_res/v1/queue/get_all_file_list", r -> voiceFiles(voices(r, false)));
        cash("file_res/v2/queue/get_file_list", r -> {
            List<String> codes = new ArrayList<>();
            for (String c : String.valueOf(r.f("code_list")).split(",")) {
                codes.add(c.trim().toUpperCase());
            }
            List<Voice> wanted = voices(r, false).stream().filter(v -> codes.contains(v.code)).collect(Collectors.toList());
            return wanted.isEmpty() ? null : zip("call-" + UUID.randomUUID() + ".zip", wanted);
        });

        // ---- ads, pictures, videos, templates
        cash("file_res/v1/update_text", r -> {
            s.shop(r).wordAd = r.f("text");
            return null;
        });
        cash("file_res/v1/query_text", r -> s.shop(r).wordAd);
        cash("file_res/v1/image_upload", r -> b.fileUrl(upload(r, true)));
        cash("line_file/v1/upload_tpl_img", r -> b.fileUrl(upload(r, true)));
        cash("file_res/v1/save_picture", r -> {
            Shop sh = s.shop(r);
            if (empty(r.f("pic_url"))) {
                throw new Fail("ERR_LE0059", "图片地址为空");
            }
            String id = "pic-" + UUID.randomUUID().toString().substring(0, 8);
            sh.pictures.add(map("id", id, "file_res_id", id, "pic_url", r.f("pic_url"), "createTime", s.now(),
                    "downloadUrl", r.f("pic_url")));
            return id;
        });
        cash("file_res/v1/get_file_res_list", r -> r.i("type", 0) == 0 ? s.shop(r).pictures : new ArrayList<>());
        cash("file_res/v1/delete_picture", r -> {
            if (!s.shop(r).pictures.removeIf(p -> p.get("id").equals(r.f("file_res_id")))) {
                throw new Fail("ERR_LE0033", "图片不存在");
            }
            return null;
        });
        cash("file_res/v1/get_video_list", r -> {
            Shop sh = s.shop(r);
            List<Map<String, Object>> all = s.seed.videoLibrary.stream().map(v -> {
                String url = b.fileUrl((String) v.get("file"));
                return map("name", v.get("name"), "coverUrl", b.fileUrl((String) v.get("cover")), "downloadUrl", url,
                        "checked", sh.videos.containsValue(url));
            }).collect(Collectors.toList());
            return QueueState.page(all, r.i("pageIndex", 1) - 1, 10);
        });
        cash("file_res/v1/batch_update_video", r -> {
            Shop sh = s.shop(r);
            try {
                Map<String, String> codePath = QueueBackend.GSON.fromJson(r.f("code_path_map"), new TypeToken<Map<String, String>>() {
                }.getType());
                sh.videos.putAll(codePath);
            } catch (JsonParseException | NullPointerException e) {
                throw new Fail("ERR_LE0068", "code_path_map不是JSON对象");
            }
            return null;
        });
        cash("file_res/v1/delete_queue_video_by_code", r -> {
            s.shop(r).videos.remove(r.f("code"));
            return null;
        });
        cash("line_file/v1/get_activity_info", r -> {
            s.shop(r);
            return s.seed.memberMarketing.stream().map(m -> map("id", m.get("id"), "title", m.get("title"),
                    "arrayImage", ((List<?>) m.get("images")).stream().map(img -> map("imageUrl", b.fileUrl((String) img),
                            "thumbnailImageUrl", b.fileUrl((String) img))).collect(Collectors.toList())))
                    .collect(Collectors.toList());
        });
        b.gateway.put("getMultiApplyTmplList", r -> {
            Shop sh = s.shop(r);
            return s.seed.templates.stream().map(t -> map("tmplId", t.get("tmplId"), "name", t.get("name"),
                    "previewPath", b.fileUrl((String) t.get("preview")), "tmplFilePath", b.fileUrl((String) t.get("file")),
                    "attachmentId", t.get("tmplId"), "used", t.get("tmplId").equals(sh.usedTmplId),
                    "multiRemarkList", t.get("remarks"), "applyImageList", ((List<?>) t.get("images")).stream()
                            .map(img -> map("title", ((Map<?, ?>) img).get("title"), "imgPath", b.fileUrl((String) ((Map<?, ?>) img).get("file")),
                                    "useDefaultQr", ((Map<?, ?>) img).get("file") == null)).collect(Collectors.toList())))
                    .collect(Collectors.toList());
        });
        b.gateway.put("useApplyRelation", r -> {
            Shop sh = s.shop(r);
            // an empty id is the app's "use no applied template"
            if (!empty(r.f("tmplId")) && s.seed.templates.stream().noneMatch(t -> t.get("tmplId").equals(r.f("tmplId")))) {
                throw new Fail("ERR_LE0062", "模板不存在");
            }
            sh.usedTmplId = empty(r.f("tmplId")) ? null : r.f("tmplId");
            return null;
        });

        // ---- feedback
        cash("app/v1/send_suggest", r -> {
            if (empty(r.f("suggest"))) {
                throw new Fail("ERR_LE0062", "反馈内容为空");
            }
            b.keep("feedback", QueueBackend.GSON.toJson(map("suggest", r.f("suggest"), "user_id", r.f("user_id"),
                    "user_email", r.f("user_email"), "user_name", r.f("user_name"), "entity_id", r.f("entity_id"))));
            return null;
        });
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** Keeps the multipart part "file" (a voice must be an audio file) and returns its name in the store. */
    private String upload(Req r, boolean image) throws Fail {
        s.shop(r);
        Object[] part = r.files.get("file");
        if (part == null || ((byte[]) part[1]).length == 0) {
            throw new Fail("ERR_LE0059", image ? "图片为空" : "文件为空");
        }
        if (!image && !String.valueOf(part[0]).toLowerCase().matches(".*\\.(mp3|wav|m4a|aac|amr|ogg)")) {
            throw new Fail("ERR_LE0060", "文件不是音频");
        }
        return s.storeFile((String) part[0], (byte[]) part[1]);
    }

    /** Voice slots of the request's shop (or the seed's when the request names none). */
    private List<Voice> voices(Req r, boolean broadcast) throws Fail {
        Seed seed = s.seed;
        if (empty(r.f("entity_id"))) {
            return broadcast ? seed.broadcastVoices : seed.callVoices;
        }
        Shop sh = s.shop(r);
        return broadcast ? sh.broadcastVoices : sh.callVoices;
    }

    /** The slot an upload or reset names: type 3 broadcast by code, type 6 the suffix, else a call voice by code. */
    private Voice slot(Req r) throws Fail {
        Shop sh = s.shop(r);
        int type = r.i("type", 0);
        String code = r.f("code");
        for (Voice v : type == 3 ? sh.broadcastVoices : sh.callVoices) {
            if (type == 6 ? v.type == 6 : v.code.equalsIgnoreCase(String.valueOf(code))) {
                return v;
            }
        }
        throw new Fail("ERR_LE0062", "语音不存在：" + code);
    }

    private static List<Map<String, Object>> voiceFiles(List<Voice> slots) {
        return slots.stream().map(v -> map("code", v.code, "type", v.type, "text", v.text, "lastVer", v.lastVer))
                .collect(Collectors.toList());
    }

    private Map<String, Object> voiceVo(Voice v) {
        return map("code", v.code, "text", v.text, "path", b.fileUrl(v.file), "setable", true);
    }

    /**
     * Zips the voices as CODE.mp3 (the suffix as suffix.mp3), the names under which the app keeps
     * and replaces them (the uploaded file, or a short silent WAV where none was uploaded), stores
     * the zip and returns its URL (ending in .zip, as the app checks).
     */
    private String zip(String name, List<Voice> voices) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Voice v : voices) {
                zip.putNextEntry(new ZipEntry(("SUFFIX".equals(v.code) ? "suffix" : v.code) + ".mp3"));
                zip.write(v.file == null ? silentWav() : s.files.get(v.file));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.files.put(name, out.toByteArray());
        return b.fileUrl(name);
    }

    /** 0.2 s of 8 kHz 8-bit mono silence. */
    private static byte[] silentWav() {
        int n = 1600;
        byte[] w = new byte[44 + n];
        String[] tags = {"RIFF", "WAVE", "fmt ", "data"};
        int[] at = {0, 8, 12, 36};
        for (int i = 0; i < 4; i++) {
            System.arraycopy(tags[i].getBytes(), 0, w, at[i], 4);
        }
        int[][] ints = {{4, 36 + n, 4}, {16, 16, 4}, {20, 1, 2}, {22, 1, 2}, {24, 8000, 4}, {28, 8000, 4}, {32, 1, 2}, {34, 8, 2}, {40, n, 4}};
        for (int[] f : ints) {
            for (int k = 0; k < f[2]; k++) {
                w[f[0] + k] = (byte) (f[1] >> (8 * k));
            }
        }
        java.util.Arrays.fill(w, 44, w.length, (byte) 0x80);
        return w;
    }

    /** Client data upload after offline work: tickets (insert/update), seat-type counters, the batch. */
    private Object syncClientData(Req r) throws Fail {
        Shop sh = s.shop(r);
        String action = r.f("action");
        String json = r.f("json");
        if (empty(action)) {
            throw new Fail("ERR_LE0074", "action为空");
        }
        if (empty(json)) {
            throw new Fail("ERR_LE0075", "json对象为空");
        }
        b.keep("sync", action);
        try {
            switch (action) {
                case "insertQueue":
                case "updateQueue": {
                    List<Ticket> in = QueueBackend.GSON.fromJson(json, new TypeToken<List<Ticket>>() {
                    }.getType());
                    int added = 0;
                    for (Ticket t : in) {
                        Ticket known = s.tickets.stream().filter(o -> o.id.equals(t.id)).findFirst().orElse(null);
                        if (known == null) {
                            t.entityId = sh.entityId;
                            t.batchNo = t.batchNo == null ? String.valueOf(sh.currentBatchNo) : t.batchNo;
                            t.code = t.code == null ? "" : t.code;
                            t.isUploaded = 1;
                            s.tickets.add(t);
                            added++;
                        } else if (action.equals("updateQueue")) {
                            known.status = t.status;
                            known.opTime = known.lastOpTime = Math.max(t.opTime, known.opTime + 1);
                            known.customerNum = t.customerNum;
                            known.mobile = t.mobile;
                            known.callOprationCount = Math.max(known.callOprationCount, t.callOprationCount);
                        }
                    }
                    if (added == 0 && action.equals("insertQueue")) {
                        throw new Fail("ERR_LE9999", "离线数据已同步");
                    }
                    return null;
                }
                case "updateSeat": {
                    JsonObject bean = JsonParser.parseString(json).getAsJsonObject();
                    List<Map<String, Object>> types = QueueBackend.GSON.fromJson(bean.get("seatType").getAsString(),
                            new TypeToken<List<Map<String, Object>>>() {
                            }.getType());
                    for (Map<String, Object> t : types) {
                        QueueState.SeatType st = s.seatType(sh, String.valueOf(t.get("code")));
                        if (st != null) {
                            st.currentSequenceNum = ((Number) t.getOrDefault("currentSequenceNum", 0)).intValue();
                            st.currentQueueNum = ((Number) t.getOrDefault("currentQueueNum", 0)).intValue();
                            st.currentQueueNo = (String) t.get("currentQueueNo");
                        }
                    }
                    return null;
                }
                case "updateBatch": {
                    JsonObject status = JsonParser.parseString(json).getAsJsonObject();
                    if (status.has("currentBatchNo") && !status.get("currentBatchNo").getAsString().isEmpty()) {
                        sh.currentBatchNo = status.get("currentBatchNo").getAsString();
                    }
                    sh.currentBatchSequenceNo = status.has("currentBatchSequenceNo") ? status.get("currentBatchSequenceNo").getAsInt() : 0;
                    sh.isRunning = status.has("isRunning") ? status.get("isRunning").getAsInt() : sh.isRunning;
                    sh.opTime = s.now();
                    return null;
                }
                default:
                    throw new Fail("ERR_LE0067", "action不合法");
            }
        } catch (JsonParseException | IllegalStateException | NullPointerException | ClassCastException e) {
            throw new Fail("ERR_LE0068", "解析json类型的数据返回错误");
        }
    }
}
