// Stand-in for the host's header-pager delegate of a NestedScrollView.
package com.yy.mobile.ui.widget.headerviewpager;

import android.support.v4.widget.NestedScrollView;

public class ScrollViewDelegate implements ViewDelegate<NestedScrollView> {
}
