// Stand-in for the host's bus event answering a user edit (error set = not saved).
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.user.UserInfo;

public class IUserClient_onRequestEditUser_EventArgs {
    private final CoreError error;

    public IUserClient_onRequestEditUser_EventArgs(UserInfo info, CoreError error) {
        this.error = error;
    }

    public CoreError getError() {
        return error;
    }
}
