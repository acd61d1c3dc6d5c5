// Stand-in for the host's mobile live core: answers from HostData, posts replies on the main looper.
package com.yymobile.core.mobilelive;

import static com.yymobile.core.AbstractBaseCore.later;
import static com.yymobile.core.AbstractBaseCore.post;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yymobile.core.HostData;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.WorksInfo;

import java.util.List;

public class HostMobileLiveCore implements IMobileLiveCore {
    @Override
    public void getChannelIdByUidReq(long uid) {
        later(() -> {
            long[] ids = HostData.channelIds.get(uid);
            post(ids == null || ids.length < 2
                    ? new IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs(1, uid, 0, 0)
                    : new IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs(0, uid, ids[0], ids[1]));
        });
    }

    @Override
    public void deleteMobileLiveReplay(String liveId) {
        later(() -> {
            List<WorksInfo> mine = HostData.works.get(LoginUtil.getUid());
            if (mine != null && mine.removeIf(w -> w instanceof RePlayWorksInfo && ((RePlayWorksInfo) w).liveId.equals(liveId))) {
                post(new IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs(liveId));
            }
        });
    }
}
