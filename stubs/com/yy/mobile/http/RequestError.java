// Stand-in for the host's HTTP error: the failed response, or the cause when none arrived.
package com.yy.mobile.http;

public class RequestError extends Exception {
    public final ResponseData responseData;

    public RequestError(ResponseData responseData) {
        super("HTTP " + responseData.statusCode);
        this.responseData = responseData;
    }

    public RequestError(Throwable cause) {
        super(cause);
        responseData = null;
    }
}
