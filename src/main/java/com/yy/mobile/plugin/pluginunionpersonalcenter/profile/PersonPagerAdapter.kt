/*
 * Feeds a pager from a fixed list of tabs, each pairing a title with a Fragment built beforehand.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

open class PersonPagerAdapter(fm: FragmentManager,
                              private val data: List<PersonTab>) : FragmentStatePagerAdapter(fm) {


    data class PersonTab(val name: String, val instance: Fragment)

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Hands back the stored Fragment rather than creating one, so a position gets the same
     * instance each time it is asked for.
     */
    override fun getItem(position: Int): Fragment? {
        return data[position].instance
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].name
    }
}
