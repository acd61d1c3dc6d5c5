// Stand-in for the host's header-pager delegate of a scrolling view.
package com.yy.mobile.ui.widget.headerviewpager;

public interface ViewDelegate<T> {
}
