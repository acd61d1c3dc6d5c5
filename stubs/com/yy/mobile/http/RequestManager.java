// Stand-in for the host's HTTP client: a real GET on a background thread, callbacks posted to the main looper.
package com.yy.mobile.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager instance() {
        return INSTANCE;
    }

    public void submitStringQueryRequest(String url, RequestParam param, final ResponseListener<String> listener,
                                         final ResponseErrorListener errorListener, boolean useCache) {
        Uri.Builder b = Uri.parse(url).buildUpon();
        if (param != null) {
            for (Map.Entry<String, String> e : param.getParams().entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
        }
        final String full = b.build().toString();
        new Thread(() -> {
            Runnable reply;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(full).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                int code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                    if (h.getKey() != null) headers.put(h.getKey(), String.join(",", h.getValue()));
                }
                c.disconnect();
                reply = code / 100 == 2
                        ? () -> { if (listener != null) listener.onResponse(new String(body, StandardCharsets.UTF_8)); }
                        : () -> { if (errorListener != null) errorListener.onErrorResponse(new RequestError(new ResponseData(code, body, headers))); };
            } catch (Exception e) {
                reply = () -> { if (errorListener != null) errorListener.onErrorResponse(new RequestError(e)); };
            }
            new Handler(Looper.getMainLooper()).post(reply);
        }, "RequestManager").start();
    }
}
