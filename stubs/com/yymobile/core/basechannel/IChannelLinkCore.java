// Stand-in for the host's channel link core interface.
package com.yymobile.core.basechannel;

public interface IChannelLinkCore {
    ChannelInfo getCurrentChannelInfo();

    boolean isGameTeplate();

    long getChannelOwUid();

    long getCurrentTopMicId();
}
