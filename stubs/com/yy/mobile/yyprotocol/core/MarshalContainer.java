// Stand-in for the host protocol's container writer: a uint32 count, then the items (maps: key, value).
package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.Map;

public class MarshalContainer {
    public static void marshalColString(Pack pack, Collection<String> data) {
        pack.push(data.size());
        for (String s : data) pack.push(s);
    }

    public static void marshalMapStringString(Pack pack, Map<String, String> data) {
        pack.push(data.size());
        for (Map.Entry<String, String> e : data.entrySet()) pack.push(e.getKey()).push(e.getValue());
    }

    public static void marshalMapUint32String(Pack pack, Map<Uint32, String> data) {
        pack.push(data.size());
        for (Map.Entry<Uint32, String> e : data.entrySet()) pack.push(e.getKey()).push(e.getValue());
    }
}
