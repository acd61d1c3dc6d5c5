// Stand-in for the host's model of the current channel (0 = in no channel).
package com.yymobile.core.basechannel;

public class ChannelInfo {
    public long topSid;
    public long subSid;
}
