// Stand-in for the host's header-pager page contract: the page's scrolling view and its delegate.
package com.yy.mobile.ui.widget.headerviewpager;

import android.view.View;

public interface ScrollablePersonPageListener<T extends View> {
    ViewDelegate<T> getViewDelegate();

    T getDelegateView();
}
