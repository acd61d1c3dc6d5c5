// Stand-in for the host's sticky header layout: a vertical LinearLayout of head, sticky nav and content (first, second, last
// child); nested scrolls of the content first scroll the head away (up to the sticky offset), then back on the way down.
package mobile.yy.com.nestedtouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StickyNestedLayout extends LinearLayout {
    public interface OnScrollListener {
        void onScroll(StickyNestedLayout view, int x, int y);
    }

    private final List<OnScrollListener> listeners = new ArrayList<>();
    private int stickyOffset;

    public StickyNestedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStickyOffsetHeight(int height) {
        stickyOffset = height;
        requestLayout();
    }

    public int getHeadViewHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    public void addOnScrollListener(OnScrollListener l) {
        listeners.add(l);
    }

    private int maxScroll() {
        return Math.max(0, getHeadViewHeight() - stickyOffset);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int n = getChildCount();
        if (n < 2) return;
        int nav = n > 2 ? getChildAt(n - 2).getMeasuredHeight() : 0;
        getChildAt(n - 1).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - nav - stickyOffset), MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener s : new ArrayList<>(listeners)) s.onScroll(this, l, t);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int y = getScrollY();
        if ((dy > 0 && y < maxScroll()) || (dy < 0 && y > 0 && !target.canScrollVertically(-1))) {
            scrollTo(0, y + dy);
            consumed[1] = getScrollY() - y;
        }
    }
}
