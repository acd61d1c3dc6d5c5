// Stand-in for the host's interface of a page part that exposes its scrolling view.
package com.yymobile.core.onepiece;

import android.view.View;

public interface ScrollableContainer {
    View getScrollableView();
}
