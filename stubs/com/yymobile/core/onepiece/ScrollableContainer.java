// Stand-in for the host's interface of a page part with a scrolling view.
package com.yymobile.core.onepiece;

public interface ScrollableContainer {
}
