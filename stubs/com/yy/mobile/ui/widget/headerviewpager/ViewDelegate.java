// Stand-in for the host's header-pager delegate: tells whether a scrolling view is at its top.
package com.yy.mobile.ui.widget.headerviewpager;

public interface ViewDelegate<T> {
    boolean isViewAtTop(T view);
}
