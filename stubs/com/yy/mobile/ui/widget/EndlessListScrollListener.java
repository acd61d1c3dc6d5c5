// Stand-in for the host's load-more scroll listener: runs the loader when a list reaches its end, once until onLoadComplete.
package com.yy.mobile.ui.widget;

import android.widget.AbsListView;

public class EndlessListScrollListener implements AbsListView.OnScrollListener {
    private final Runnable loadMore;
    private boolean loading;

    public EndlessListScrollListener(Runnable loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (!loading && total > 0 && first + visible >= total) {
            loading = true;
            loadMore.run();
        }
    }

    public void onLoadComplete() {
        loading = false;
    }
}
