// Stand-in for the host's ent-protocol registry: keeps the message classes that plug-ins register.
package com.yymobile.core.ent;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.protos.IEntProtocol;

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

    /** A new message of the registered class with these types, or null when none is registered. */
    public static synchronized IEntProtocol create(Uint32 maxType, Uint32 minType) {
        for (Class<?> c : registered) {
            try {
                IEntProtocol p = (IEntProtocol) c.getDeclaredConstructor().newInstance();
                if (p.getMaxType().equals(maxType) && p.getMinType().equals(minType)) return p;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
