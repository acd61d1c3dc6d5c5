// Stand-in for the host's core registry entry point (same registry as ICoreManagerBase).
package com.yymobile.core;

import com.yymobile.core.user.IUserCore;

public final class CoreManager {
    private CoreManager() {
    }

    public static <T> T getCore(Class<T> cls) {
        return ICoreManagerBase.getCore(cls);
    }

    public static IUserCore getUserCore() {
        return ICoreManagerBase.getUserCore();
    }
}
