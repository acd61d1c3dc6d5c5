// Stand-in for the service-registry's DartsApi: keeps the registered factories' implementations by interface.
package com.yy.android.sniper.api.darts;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartsApi {
    private static final Map<Class, Darts> DARTS = new ConcurrentHashMap<>();

    private DartsApi() {
    }

    public static void init(DartsFactory factory) {
        DARTS.putAll(factory.getDartsMap());
    }

    /** The implementation registered for the interface, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getDartsNullable(Class<T> cls) {
        Darts darts = DARTS.get(cls);
        return darts == null ? null : (T) darts.getImpl();
    }
}
