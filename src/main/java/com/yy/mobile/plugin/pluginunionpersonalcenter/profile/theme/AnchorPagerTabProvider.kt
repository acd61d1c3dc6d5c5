/*
 * Supplies the pager adapter for the ANCHORVIVO flavor: create wraps exactly one tab, a
 * VivoAnchorDocumentFragment built for the given anchorId, in a PersonPagerAdapter.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme

import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.PersonPagerAdapter
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.PersonPagerAdapter.PersonTab
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor.VivoAnchorDocumentFragment

/**
 * PagerTabFactory$$SpdtFactory returns this class only when the current flavor's class is exactly
 * ANCHORVIVO.
 */
@SpdtActual(ANCHORVIVO::class)
class AnchorPagerTabProvider : PagerTabFactory {
    override fun create(fm: FragmentManager, anchorId: Long): PagerAdapter {
        return PersonPagerAdapter(fm, listOf(
                PersonTab("资料", VivoAnchorDocumentFragment.newInstance(anchorId))
        ))
    }
}
