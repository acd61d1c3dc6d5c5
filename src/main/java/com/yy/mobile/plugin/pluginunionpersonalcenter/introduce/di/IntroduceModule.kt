/*
 * Wires the introduce screen inside the fragment subcomponent. The injected IntroduceFragment
 * serves as both the activity source and the IntroduceUi. The presenter and repo interfaces are
 * bound to their concrete classes. The user core comes from the global core manager. Every binding
 * is FragmentScope, so one fragment gets one presenter, one repo and one core reference.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di

import android.support.v4.app.FragmentActivity

import com.yy.mobile.di.mark.FragmentScope
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.ProfileUserInfoRepo
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.UserInfoRepo
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenter
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenterImpl
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceUi
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.user.IUserCore

import dagger.Module
import dagger.Provides

@Module
class IntroduceModule {
    @FragmentScope
    @Provides
    fun context(fragment: IntroduceFragment): FragmentActivity? = fragment.activity

    @FragmentScope
    @Provides
    fun ui(impl: IntroduceFragment): IntroduceUi = impl

    @FragmentScope
    @Provides
    fun presenter(impl: IntroducePresenterImpl): IntroducePresenter = impl

    @FragmentScope
    @Provides
    fun repo(impl: ProfileUserInfoRepo): UserInfoRepo = impl

    @FragmentScope
    @Provides
    fun userCore(): IUserCore = ICoreManagerBase.getUserCore()
}
