// Stand-in for the host's bus event sent when a password change kicks the user off.
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onModifyPwdKickOff_EventArgs {
}
