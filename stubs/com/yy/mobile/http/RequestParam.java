// Stand-in for the host's HTTP request parameters.
package com.yy.mobile.http;

import java.util.Map;

public interface RequestParam {
    void put(String key, String value);

    Map<String, String> getParams();
}
