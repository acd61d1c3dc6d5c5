// Stand-in for the bus library's EventApi: the host's named plug-in buses, one RxBus per name, made on first use.
package com.yy.android.sniper.api.event;

import com.yy.mobile.RxBus;

import java.util.HashMap;
import java.util.Map;

public final class EventApi {
    private static final Map<String, RxBus> PLUGIN_BUSES = new HashMap<>();

    private EventApi() {
    }

    public static synchronized RxBus getPluginBus(String name) {
        RxBus bus = PLUGIN_BUSES.get(name);
        if (bus == null) {
            bus = new RxBus();
            PLUGIN_BUSES.put(name, bus);
        }
        return bus;
    }
}
