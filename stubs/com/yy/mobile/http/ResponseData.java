// Stand-in for the host's HTTP response: status and headers.
package com.yy.mobile.http;

import java.util.Map;

public class ResponseData {
    public final int statusCode;
    public final Map<String, String> headers;

    public ResponseData(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
