/*
 * Makes the wrapped view visible when invoked and returns it for chaining.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import android.view.View

class ShowViewAction(private val view: View) : () -> View {

    override fun invoke(): View = view.apply { visibility = View.VISIBLE }
}
