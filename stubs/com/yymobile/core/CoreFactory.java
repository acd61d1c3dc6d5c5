// Stand-in for the host's older core registry entry point (same registry as ICoreManagerBase).
package com.yymobile.core;

public final class CoreFactory {
    private CoreFactory() {
    }

    public static <T> T getCore(Class<T> cls) {
        return ICoreManagerBase.getCore(cls);
    }
}
