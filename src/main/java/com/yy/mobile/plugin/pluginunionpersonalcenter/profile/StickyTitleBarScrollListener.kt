/*
 * Switches the title bar between two looks as the sticky layout scrolls. At or past the threshold
 * the bar turns white and shows the fragment's nickname as its centre title. Below it the bar is
 * transparent and the centre title is hidden.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import android.view.View

import com.yy.mobile.plugin.pluginunionpersonalcenter.R
import com.yy.mobile.ui.widget.SimpleTitleBar

import mobile.yy.com.nestedtouch.StickyNestedLayout

class StickyTitleBarScrollListener(
    private val outer: StickyTitleBarLayoutListener,
    private val headViewHeight: Float
) : StickyNestedLayout.OnScrollListener {

    override fun onScroll(view: StickyNestedLayout, x: Int, y: Int) {
    // The early return keeps a detached fragment from reaching resources or view, which are not
    // available then.
    if (!outer.fragment.isAdded) return
    // Example with a threshold of 480.0: y = 480 gives the white bar, and y = 479 gives the
    // transparent one.
    if (y >= headViewHeight) {
        outer.fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar)
            .setBackgroundColor(
                outer.fragment.resources.getColor(android.R.color.white)
            )
        outer.fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar).centerTitleTextView.visibility =
                View.VISIBLE
        outer.fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar)
            .setTitlte(outer.fragment.mNickName)
    } else {
        // Only the title's visibility changes here. Its text stays set until the next scroll past
        // the threshold replaces it.
        outer.fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar)
            .setBackgroundColor(
                outer.fragment.resources.getColor(
                    android.R.color.transparent
                )
            )
        outer.fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar).centerTitleTextView.visibility =
                View.GONE
    }
}
}
