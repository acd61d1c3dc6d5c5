// Stand-in for the staggered grid: a ListView (one column of variable-height rows, footers, item clicks).
package com.handmark.pulltorefresh.library.extras_view;

import android.content.Context;
import android.widget.ListView;

public class StaggeredGridView extends ListView {
    public StaggeredGridView(Context context) {
        super(context);
    }
}
