// Stand-in for the host's Kotlin base activity: the Java base activity, open for Kotlin and Java subclasses.
package com.yy.mobile.ui

open class BaseActivityKt : BaseActivity()
