/*
 * Supplies the fallback pager adapter: create builds a PersonPagerAdapter holding two tabs, a
 * works fragment followed by a document fragment, both created for the same anchorId.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.PersonPagerAdapter
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.PersonPagerAdapter.PersonTab
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor.AnchorDocumentFragment
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor.AnchorWorksFragment

/**
 * PagerTabFactory$$SpdtFactory returns this for every flavor other than ANCHORVIVO, so a change
 * here reaches all of those flavors.
 */
@SpdtActual
class DefaultPagerTabProvider : PagerTabFactory {
    override fun create(fm: FragmentManager, anchorId: Long): PagerAdapter {
        return PersonPagerAdapter(fm, listOf<PersonTab>(
                PersonTab("作品", AnchorWorksFragment.newInstance(anchorId)),
                PersonTab("资料", AnchorDocumentFragment.newInstance(anchorId))
        ))
    }
}
