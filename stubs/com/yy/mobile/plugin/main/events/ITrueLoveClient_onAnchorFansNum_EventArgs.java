// Stand-in for the host's bus event carrying an anchor's true-love fans count.
package com.yy.mobile.plugin.main.events;

public class ITrueLoveClient_onAnchorFansNum_EventArgs {
}
