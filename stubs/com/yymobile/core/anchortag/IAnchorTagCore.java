// Stand-in for the host's anchor label core interface.
package com.yymobile.core.anchortag;

public interface IAnchorTagCore {
    /** Answers IAnchorTagClient_onAnchorLabelResponse_EventArgs. */
    void requestLabelData(long uid);
}
