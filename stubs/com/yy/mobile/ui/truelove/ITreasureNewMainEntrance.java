// Stand-in for the host's treasure-card entry, implemented by a PopupComponent the live plug-in provides.
package com.yy.mobile.ui.truelove;

public interface ITreasureNewMainEntrance {
}
