// Stand-in for the host's user core: answers from HostData, posts replies on the main looper.
package com.yymobile.core.user;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestEditUser_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onUploadPortrait_EventArgs;
import com.yymobile.core.CoreError;
import com.yymobile.core.HostData;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class HostUserCore implements IUserCore {
    @Override
    public void requestDetailUserInfo(long uid, boolean isForce) {
        if (uid <= 0) return; // nobody to ask the server about
        later(() -> {
            UserInfo info = HostData.copy(HostData.users.get(uid));
            post(new IUserClient_onRequestDetailUserInfo_EventArgs(uid, info));
        });
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return HostData.copy(HostData.users.get(uid));
    }

    @Override
    public void reqUploadPortrait(String clipPath, UserInfo info) {
        later(() -> {
            long uid = LoginUtil.getUid();
            UserInfo user = HostData.users.get(uid);
            RequestError error = HostData.uploadError;
            Map<String, String> icons = null;
            if (error == null) {
                // The server keeps its own copy: the plug-in deletes the clipped file afterwards.
                try {
                    if (user == null) throw new IllegalStateException("no user " + uid);
                    File src = new File(clipPath);
                    File kept = new File(src.getParentFile(), "portrait_" + uid + "_" + System.currentTimeMillis() + ".jpg");
                    Files.copy(src.toPath(), kept.toPath());
                    String url = kept.toURI().toString();
                    user.iconUrl = user.iconUrl_100_100 = user.iconUrl_144_144 = user.iconUrl_640_640 = url;
                    icons = new HashMap<>();
                    for (String size : new String[]{"60*60", "100*100", "144*144", "640*640"}) icons.put(size, url);
                } catch (Exception e) {
                    error = new RequestError(e);
                }
            }
            post(new IUserClient_onUploadPortrait_EventArgs(clipPath, icons, error));
        });
    }

    @Override
    public void requestEditUser(UserInfo info) {
        UserInfo edited = HostData.copy(info);
        later(() -> {
            long uid = LoginUtil.getUid();
            if (edited == null || uid == 0 || edited.userId != uid || !HostData.users.containsKey(uid)) {
                post(new IUserClient_onRequestEditUser_EventArgs(null, new CoreError(403, "not the logged-in user")));
                return;
            }
            edited.reserve1 = HostData.users.get(uid).reserve1; // the artist name is set through the ent server alone
            HostData.users.put(uid, edited);
            post(new IUserClient_onRequestEditUser_EventArgs(HostData.copy(edited), null));
        });
    }
}
