// Stand-in for the host's bus event sent after a logout.
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onLogout_EventArgs {
}
