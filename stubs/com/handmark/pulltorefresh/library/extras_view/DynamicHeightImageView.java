// Stand-in for the grid's image view whose height is its width times a ratio.
package com.handmark.pulltorefresh.library.extras_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DynamicHeightImageView extends ImageView {
    private double heightRatio;

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(double ratio) {
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (heightRatio > 0) {
            int w = MeasureSpec.getSize(widthSpec);
            setMeasuredDimension(w, (int) (w * heightRatio));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
