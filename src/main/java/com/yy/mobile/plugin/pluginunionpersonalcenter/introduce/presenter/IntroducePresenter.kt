/*
 * Lifecycle calls the introduce screen forwards to its presenter.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter

interface IntroducePresenter {
    fun onCreate()
    fun onResume()
    fun onDestroy()
}
