/*
 * A shared RxJava error consumer that logs any throwable under the New1PersonPageFragment tag.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object QuerySubscribeErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
    MLog.error("New1PersonPageFragment", it)
}
}
