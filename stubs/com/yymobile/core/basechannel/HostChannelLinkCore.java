// Stand-in for the host's channel link core: the current channel is the last one joined through JoinChannelIntent; nobody is on the mic.
package com.yymobile.core.basechannel;

import com.yymobile.core.live.LiveCore.JoinChannelIntent;

public class HostChannelLinkCore implements IChannelLinkCore {
    @Override
    public ChannelInfo getCurrentChannelInfo() {
        ChannelInfo info = new ChannelInfo();
        if (!JoinChannelIntent.joined.isEmpty()) {
            JoinChannelIntent last = JoinChannelIntent.joined.get(JoinChannelIntent.joined.size() - 1);
            info.topSid = last.sid;
            info.subSid = last.ssid;
        }
        return info;
    }

    @Override
    public boolean isGameTeplate() {
        return false;
    }

    @Override
    public long getChannelOwUid() {
        return 0;
    }

    @Override
    public long getCurrentTopMicId() {
        return 0;
    }
}
