// Stand-in for the pull-to-refresh base: wraps the refreshable view; a drag past the start (top) or end (bottom) of the content,
// allowed by the mode, or setRefreshing(), calls the refresh listener once until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing() {
        if (refreshing || listener == null || mode == Mode.DISABLED) return;
        refreshing = true;
        listener.onRefresh(this);
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY, slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
            boolean start = dy > slop && !refreshableView.canScrollVertically(-1) && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
            boolean end = -dy > slop && !refreshableView.canScrollVertically(1) && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH);
            // A refresh starts as soon as the drag passes twice the touch slop, with no header
            // pulled out; the library starts it only when the finger is released past the header's
            // refresh threshold.
            if (start || end) setRefreshing();
        }
        return super.dispatchTouchEvent(e);
    }
}
