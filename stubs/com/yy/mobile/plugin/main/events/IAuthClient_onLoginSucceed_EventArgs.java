// Stand-in for the host's bus event sent after a login.
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onLoginSucceed_EventArgs {
}
