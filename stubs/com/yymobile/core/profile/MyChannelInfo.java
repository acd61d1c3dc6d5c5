// Stand-in for the host's model of a channel the user belongs to (the plug-in only keeps a list of them).
package com.yymobile.core.profile;

public class MyChannelInfo {
}
