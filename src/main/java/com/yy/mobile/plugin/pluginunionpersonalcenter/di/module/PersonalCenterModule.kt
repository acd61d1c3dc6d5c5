/*
 * Registers IntroduceFragment with dagger.android, which generates a fragment-scoped subcomponent
 * that uses IntroduceModule's bindings.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.di.module

import com.yy.mobile.di.mark.FragmentScope
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PersonalCenterModule {
    /**
     * FragmentScope makes each scoped binding in IntroduceModule a single instance per injected
     * fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [IntroduceModule::class])
    fun introduceFragment(): IntroduceFragment
}
