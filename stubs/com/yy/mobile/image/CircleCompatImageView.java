// Stand-in for the host's compat round image view: the round image view.
package com.yy.mobile.image;

import android.content.Context;
import android.util.AttributeSet;

public class CircleCompatImageView extends CircleImageView {
    public CircleCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
