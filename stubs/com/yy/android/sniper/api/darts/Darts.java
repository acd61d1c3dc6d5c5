// Stand-in for the service-registry's Darts: one registered implementation, made at once or on first use.
package com.yy.android.sniper.api.darts;

public class Darts<T> {
    private final InnerClass<T> inner;
    private T impl;

    public Darts(boolean lazy, InnerClass<T> inner) {
        this.inner = inner;
        if (!lazy) {
            impl = inner.getImplInstance();
        }
    }

    public synchronized T getImpl() {
        if (impl == null) {
            impl = inner.getImplInstance();
        }
        return impl;
    }

    public interface InnerClass<T> {
        T getImplInstance();
    }
}
