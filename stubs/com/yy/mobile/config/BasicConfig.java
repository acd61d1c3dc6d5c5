// Stand-in for the host's basic configuration: the application context that the host sets.
package com.yy.mobile.config;

import android.content.Context;

public final class BasicConfig {
    private static final BasicConfig INSTANCE = new BasicConfig();
    private volatile Context appContext;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context;
    }
}
