// Stand-in for the Aliyun SLS Android producer SDK (not served; the original is JNI, with its own
// sender threads): LogProducerClient, in pure Java.
// addLog queues a log; a batch is sent when addLog asks for a flush, when the packet log count or
// bytes are reached, or after the packet timeout. Each batch is POSTed on a sender thread as JSON
// ({"__tags__": {...}, "__logs__": [{...}]}) to <endpoint>/logstores/<logstore>/track, with the
// project and the STS credentials in x-log-* headers; the callback gets the outcome. With
// persistence on, unsent logs are kept in the persistent file: they survive a restart and a failed
// batch is sent again with the next one.
package com.aliyun.sls.android.producer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class LogProducerClient {

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ScheduledExecutorService sender;
    /** Logs not yet sent, oldest first, as JSON text. */
    private final LinkedList<String> pending = new LinkedList<>();
    private int pendingBytes;
    private boolean timeoutScheduled;
    private boolean destroyed;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
        this.sender = new ScheduledThreadPoolExecutor(Math.max(1, config.sendThreadCount), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "sls-producer-sender");
                thread.setDaemon(true);
                return thread;
            }
        });
        loadPersistent();
        // Logs kept from an earlier run are sent straight away.
        if (!pending.isEmpty()) {
            submitSend();
        }
    }

    public LogProducerResult addLog(Log log, int flush) {
        String text;
        try {
            text = log.toJson().toString();
        } catch (JSONException e) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        synchronized (this) {
            if (destroyed) {
                return LogProducerResult.LOG_PRODUCER_INVALID;
            }
            if (pendingBytes + text.length() > config.maxBufferLimit) {
                return LogProducerResult.LOG_PRODUCER_DROP_ERROR;
            }
            pending.add(text);
            pendingBytes += text.length();
            savePersistent();
            if (flush == 1 || pending.size() >= config.packetLogCount || pendingBytes >= config.packetLogBytes) {
                submitSend();
            } else if (!timeoutScheduled) {
                timeoutScheduled = true;
                sender.schedule(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LogProducerClient.this) {
                            timeoutScheduled = false;
                        }
                        sendBatch();
                    }
                }, config.packetTimeout, TimeUnit.MILLISECONDS);
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    /**
     * Sends what is still queued, then stops the sender threads.
     */
    public void destroyLogProducer() {
        synchronized (this) {
            if (destroyed) {
                return;
            }
            destroyed = true;
            submitSend();
        }
        sender.shutdown();
    }

    private void submitSend() {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                sendBatch();
            }
        });
    }

    private void sendBatch() {
        List<String> batch = new ArrayList<>();
        synchronized (this) {
            while (!pending.isEmpty() && batch.size() < config.packetLogCount) {
                String text = pending.removeFirst();
                pendingBytes -= text.length();
                batch.add(text);
            }
        }
        if (batch.isEmpty()) {
            return;
        }
        byte[] body;
        try {
            JSONArray logs = new JSONArray();
            for (String text : batch) {
                logs.put(new JSONObject(text));
            }
            JSONObject json = new JSONObject();
            json.put("__tags__", new JSONObject(config.tags));
            json.put("__logs__", logs);
            body = json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            callback(LogProducerResult.LOG_PRODUCER_INVALID, null, e.getMessage(), 0);
            return;
        }

        LogProducerResult result;
        String reqId = null;
        String errorMessage = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(trackUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-log-project", config.project);
            connection.setRequestProperty("x-log-accesskeyid", String.valueOf(config.accessKeyId));
            connection.setRequestProperty("x-acs-security-token", String.valueOf(config.securityToken));
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int code = connection.getResponseCode();
            reqId = connection.getHeaderField("x-log-requestid");
            if (code >= 200 && code < 300) {
                result = LogProducerResult.LOG_PRODUCER_OK;
            } else {
                result = code == 401 || code == 403 ? LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED
                        : LogProducerResult.LOG_PRODUCER_SEND_SERVER_ERROR;
                errorMessage = "HTTP " + code + " " + connection.getResponseMessage();
            }
        } catch (IOException e) {
            result = LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
            errorMessage = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        synchronized (this) {
            // A failed batch goes back to the front of the queue only when it is kept on file.
            if (result != LogProducerResult.LOG_PRODUCER_OK && config.persistent == 1) {
                for (int i = batch.size() - 1; i >= 0; i--) {
                    pending.addFirst(batch.get(i));
                    pendingBytes += batch.get(i).length();
                }
            }
            savePersistent();
        }
        callback(result, reqId, errorMessage, body.length);
    }

    private void callback(LogProducerResult result, String reqId, String errorMessage, int bytes) {
        if (callback != null) {
            callback.onCall(result.ordinal(), reqId, errorMessage, bytes, bytes);
        }
    }

    private String trackUrl() {
        String base = config.endpoint.contains("://") ? config.endpoint : "http://" + config.endpoint;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/logstores/" + config.logstore + "/track";
    }

    private boolean persistentEnabled() {
        return config.persistent == 1 && config.persistentFilePath != null;
    }

    /**
     * Writes the queued logs to the persistent file, one per line, keeping the newest ones within
     * the max log count and the total size of maxFileCount files of maxFileSize bytes.
     */
    private void savePersistent() {
        if (!persistentEnabled()) {
            return;
        }
        long maxBytes = (long) Math.max(1, config.persistentMaxFileCount) * config.persistentMaxFileSize;
        List<String> kept = new ArrayList<>(pending);
        long bytes = 0;
        int from = kept.size();
        while (from > 0 && kept.size() - from < config.persistentMaxLogCount
                && (config.persistentMaxFileSize <= 0 || bytes + kept.get(from - 1).length() + 1 <= maxBytes)) {
            from--;
            bytes += kept.get(from).length() + 1;
        }
        File file = new File(config.persistentFilePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (String text : kept.subList(from, kept.size())) {
                out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
            }
            if (config.persistentForceFlush == 1) {
                out.getFD().sync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadPersistent() {
        if (!persistentEnabled() || !new File(config.persistentFilePath).isFile()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(config.persistentFilePath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    pending.add(line);
                    pendingBytes += line.length();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
