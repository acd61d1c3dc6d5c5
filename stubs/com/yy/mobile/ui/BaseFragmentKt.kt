// Stand-in for the host's Kotlin base fragment: the Java base fragment, open for Kotlin and Java subclasses.
package com.yy.mobile.ui

open class BaseFragmentKt : BaseFragment()
