// Stand-in for the host's bus event sent when the network comes or goes.
package com.yy.mobile.plugin.main.events;

public class IConnectivityClient_onConnectivityChange_EventArgs {
    private final boolean connected;

    public IConnectivityClient_onConnectivityChange_EventArgs(boolean connected) {
        this.connected = connected;
    }

    public boolean getConnected() {
        return connected;
    }
}
