// Stand-in for the host protocol's container reader: the inverse of MarshalContainer, adding into the given container.
package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.Map;

public class UnmarshalContainer {
    public static void unmarshalColString(Unpack unpack, Collection<String> out) {
        for (long n = unpack.popUint32().longValue(); n > 0; n--) out.add(unpack.popString());
    }

    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> out) {
        for (long n = unpack.popUint32().longValue(); n > 0; n--) out.put(unpack.popString(), unpack.popString());
    }

    public static void unmarshalMapUint32String(Unpack unpack, Map<Uint32, String> out) {
        for (long n = unpack.popUint32().longValue(); n > 0; n--) out.put(unpack.popUint32(), unpack.popString());
    }
}
