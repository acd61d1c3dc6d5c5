// Stand-in for the host protocol's writer: little-endian int32/uint32, strings as uint16 length + UTF-8 bytes.
package com.yy.mobile.yyprotocol.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Pack {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Pack push(int v) {
        out.write(v);
        out.write(v >>> 8);
        out.write(v >>> 16);
        out.write(v >>> 24);
        return this;
    }

    public Pack push(Uint32 v) {
        return push(v.intValue());
    }

    public Pack push(String s) {
        byte[] b = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        out.write(b.length);
        out.write(b.length >>> 8);
        out.write(b, 0, b.length);
        return this;
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
