// Stand-in for the host's live plug-in core interface.
package com.yymobile.core.mobilelive;

import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;

public interface ILivePluginCore {
    /** The live plug-in's treasure card, or null when the live plug-in is not loaded. */
    ITreasureNewMainEntrance getTreasureNewMainEntranceInstance();
}
