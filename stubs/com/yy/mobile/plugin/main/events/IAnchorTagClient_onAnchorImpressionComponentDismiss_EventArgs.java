// Stand-in for the host's bus event sent when the anchor impression (label) panel closes.
package com.yy.mobile.plugin.main.events;

public class IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs {
    private final java.util.List<String> tagList;

    public IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs(java.util.List<String> tagList) {
        this.tagList = tagList;
    }

    public java.util.List<String> getTagList() {
        return tagList;
    }
}
