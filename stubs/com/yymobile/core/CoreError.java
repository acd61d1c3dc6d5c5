// Stand-in for the host's core error carried by failed replies.
package com.yymobile.core;

public class CoreError {
    public final int code;
    public final String message;

    public CoreError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CoreError{" + code + ", " + message + "}";
    }
}
