// Stand-in for the host protocol's reader: the inverse of Pack.
package com.yy.mobile.yyprotocol.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class Unpack {
    private final ByteBuffer buf;

    public Unpack(byte[] bytes) {
        buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int popInt() {
        return buf.getInt();
    }

    public Uint32 popUint32() {
        return new Uint32(buf.getInt());
    }

    public String popString() {
        byte[] b = new byte[buf.getShort() & 0xFFFF];
        buf.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
