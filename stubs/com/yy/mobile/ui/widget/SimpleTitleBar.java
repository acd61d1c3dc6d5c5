// Stand-in for the host's title bar: a RelativeLayout with a left button, a centred title and a right slot.
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SimpleTitleBar extends RelativeLayout {
    private final ImageView left;
    private final TextView title;
    private final FrameLayout right;

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        setMinimumHeight(48 * dp);
        left = new ImageView(context);
        left.setPadding(12 * dp, 0, 12 * dp, 0);
        left.setVisibility(GONE);
        title = new TextView(context);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setSingleLine();
        right = new FrameLayout(context);
        add(left, ALIGN_PARENT_LEFT, LayoutParams.MATCH_PARENT);
        add(title, CENTER_IN_PARENT, LayoutParams.WRAP_CONTENT);
        add(right, ALIGN_PARENT_RIGHT, LayoutParams.MATCH_PARENT);
    }

    private void add(View v, int rule, int height) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(v, lp);
    }

    public void setTitlte(String text) {
        title.setText(text);
    }

    public TextView getCenterTitleTextView() {
        return title;
    }

    public void setBg(int color) {
        setBackgroundColor(color);
    }

    public void setLeftBtn(int imageRes, View.OnClickListener listener) {
        left.setImageResource(imageRes);
        left.setOnClickListener(listener);
        left.setVisibility(VISIBLE);
    }

    public ImageView getLeftBtn() {
        return left;
    }

    public void setRightView(View view) {
        right.removeAllViews();
        right.addView(view);
    }
}
