/*
 * A one-shot layout listener. After a layout it removes itself from the title bar's observer and
 * sets the sticky offset to the title bar's height. It then installs a scroll listener whose
 * threshold is the head view height minus the title bar height.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import android.view.ViewTreeObserver

import com.yy.mobile.plugin.pluginunionpersonalcenter.R
import com.yy.mobile.ui.widget.SimpleTitleBar

import mobile.yy.com.nestedtouch.StickyNestedLayout

class StickyTitleBarLayoutListener(val fragment: New1PersonPageFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
    fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar).viewTreeObserver.removeGlobalOnLayoutListener(this)
    fragment.view!!.findViewById<StickyNestedLayout>(R.id.mStickyNestedLayout)
        .setStickyOffsetHeight(fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar).height)
    // Example: a head of 600 px with a title bar of 120 px gives a threshold of 480.0.
    val headViewHeight = fragment.view!!.findViewById<StickyNestedLayout>(R.id.mStickyNestedLayout).headViewHeight.minus(fragment.view!!.findViewById<SimpleTitleBar>(R.id.mStickyTitleBar).height).toFloat()
    fragment.view!!.findViewById<StickyNestedLayout>(R.id.mStickyNestedLayout)
        .addOnScrollListener(StickyTitleBarScrollListener(this, headViewHeight))
}
}
