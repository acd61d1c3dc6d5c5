// Stand-in for the statistics SDK's event property bag: an ordered string map.
package com.yy.hiidostatis.defs.obj;

import java.util.LinkedHashMap;

public class Property extends LinkedHashMap<String, String> {
    public void putString(String key, String value) {
        put(key, value);
    }
}
