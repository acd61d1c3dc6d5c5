// Stand-in for the host's profile core: answers from HostData, posts replies on the main looper.
package com.yymobile.core.profile;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansList_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.HostData;
import com.yymobile.core.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostProfileCore implements IProfileCore {
    @Override
    public void requestProfile(long uid) {
        later(() -> {
            post(new IProfileClient_onRequestProfile_EventArgs(uid, HostData.copy(HostData.profiles.get(uid))));
            Integer grade = HostData.entLevels.get(uid);
            if (grade != null) {
                post(new IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs(uid, grade));
            }
        });
    }

    @Override
    public void queryFansNum(long uid) {
        later(() -> post(new IProfileClient_onQueryFansNum_EventArgs(HostData.users.containsKey(uid) ? 0 : 1, uid,
                (int) HostData.fansCount(uid))));
    }

    @Override
    public void requestFansList(long uid) {
        later(() -> {
            List<Long> all = HostData.fans.containsKey(uid) ? HostData.fans.get(uid) : Collections.<Long>emptyList();
            List<UserInfo> fans = new ArrayList<>();
            Map<Long, Integer> anchors = new HashMap<>();
            Map<Long, Uint32> auth = new HashMap<>();
            for (long fan : all) {
                UserInfo info = HostData.copy(HostData.users.get(fan));
                if (info == null) continue;
                fans.add(info);
                EntUserInfo profile = HostData.profiles.get(fan);
                anchors.put(fan, profile != null && profile.userType != 0 ? 1 : 0);
                Integer level = HostData.authLevels.get(fan);
                if (level != null) auth.put(fan, Uint32.toUInt(level));
            }
            post(new IProfileClient_onQueryFansList_EventArgs(uid, HostData.users.containsKey(uid) ? 0 : 1, fans, anchors, auth));
        });
    }
}
