// Stand-in for the host's load-more scroll listener (the plug-in only calls onLoadComplete).
package com.yy.mobile.ui.widget;

public class EndlessListScrollListener {
    public void onLoadComplete() {
    }
}
