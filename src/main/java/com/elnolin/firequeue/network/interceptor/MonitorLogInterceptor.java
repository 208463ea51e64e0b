/*
 * Reports an HTTP exchange to monitoring when the request carries the Need_upload marker header;
 * unmarked requests pass straight through. For marked requests the marker is removed before
 * sending, the response body is buffered in full and, if its first bytes look like text, the URL
 * and body text are passed to MonitorHelper.uploadCustomMap. The response goes back to the caller
 * with its body still readable.
 */
package com.elnolin.firequeue.network.interceptor;

import android.text.TextUtils;

import com.elnolin.firequeue.utils.MonitorHelper;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 上传监控日志拦截器
 *
 */
public class MonitorLogInterceptor implements Interceptor {

    public static final String NEED_UPLOAD_NET_DATA = "Need_upload:upload";
    public static final String NEED_UPLOAD_NET_DATA_HEAD_NAME = "Need_upload";

    private final static Charset UTF8 = Charset.forName("UTF-8");

    public MonitorLogInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Any non-empty value of the header opts the request in; the value itself is not checked.
        String need_upload = request.header(NEED_UPLOAD_NET_DATA_HEAD_NAME);
        if (TextUtils.isEmpty(need_upload)) {
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder();
        builder.removeHeader(NEED_UPLOAD_NET_DATA_HEAD_NAME);
        request = builder.build();

        String requestUrl = request.url().toString();

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Pulls the whole body into the source's buffer so it can be inspected here without
        // draining what the caller will read later.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        if (!isPlaintext(buffer)) {
            return response;
        }

        String responseBodyString;
        // A declared length of zero gives an empty string; an unknown length (-1) still reads
        // whatever was buffered.
        if (responseBody.contentLength() != 0) {
            // Reading a clone leaves the original buffer, and so the caller's body, untouched.
            responseBodyString = buffer.clone().readString(charset);
        } else {
            responseBodyString = "";
        }

        Map<String, String> map = new HashMap<>();
        map.put("custom_url", requestUrl);
        map.put("custom_response", responseBodyString);
        MonitorHelper.uploadCustomMap(map);
        return response;
    }

    /**
     * Treats the body as text when none of its first 16 code points, read from at most 64 bytes,
     * is a control character other than whitespace; e.g. a body starting with a NUL byte gives
     * false, while tabs and newlines pass. An empty buffer gives true.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

}
