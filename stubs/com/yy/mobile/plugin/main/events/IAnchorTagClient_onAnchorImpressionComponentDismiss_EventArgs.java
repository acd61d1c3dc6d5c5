// Stand-in for the host's bus event sent when the anchor impression (label) panel closes.
package com.yy.mobile.plugin.main.events;

public class IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs {
}
