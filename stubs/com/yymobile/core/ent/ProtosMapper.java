// Stand-in for the host's ent-protocol registry: keeps the message classes that plug-ins register.
package com.yymobile.core.ent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProtosMapper {
    public static final List<Class<?>> registered = new ArrayList<>();

    private ProtosMapper() {
    }

    public static synchronized void add(Class<?>[] classes) {
        for (Class<?> c : Arrays.asList(classes)) {
            if (!registered.contains(c)) registered.add(c);
        }
    }
}
