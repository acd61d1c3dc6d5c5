/*
 * Fills a New1PersonPageFragment's theme resource and tab provider from two factory classes.
 * inject assigns whatever each factory's create returns and overwrites any earlier values.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import com.teldafen.mobile.spdt.annotation.SpdtKeep
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme.`PagerTabFactory$$SpdtFactory`
import com.yy.mobile.plugin.pluginunionpersonalcenter.profile.theme.`PersonPageTheme$$SpdtFactory`

@SpdtKeep
internal class `New1PersonPageFragment$$SpdtInjector` {
    companion object {
        @JvmStatic
        fun inject(target: New1PersonPageFragment) {
            target.resource = `PersonPageTheme$$SpdtFactory`().create()
            target.tabProvider = `PagerTabFactory$$SpdtFactory`().create()
        }
    }
}
