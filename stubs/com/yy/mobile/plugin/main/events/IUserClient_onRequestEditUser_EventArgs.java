// Stand-in for the host's bus event carrying the saved user (error set = not saved).
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.user.UserInfo;

public class IUserClient_onRequestEditUser_EventArgs {
    private final UserInfo info;
    private final CoreError error;

    public IUserClient_onRequestEditUser_EventArgs(UserInfo info, CoreError error) {
        this.info = info;
        this.error = error;
    }

    public UserInfo getInfo() {
        return info;
    }

    public CoreError getError() {
        return error;
    }
}
