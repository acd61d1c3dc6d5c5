/*
 * Declares the plugin's singleton Dagger graph, built from AndroidComponentModule and
 * PersonalCenterModule. Callers create it through Builder, which needs an Application bound before
 * build(). They then call inject to fill PluginEntryPoint's members.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.di.component

import android.app.Application

import com.yy.mobile.di.module.AndroidComponentModule
import com.yy.mobile.plugin.pluginunionpersonalcenter.PluginEntryPoint
import com.yy.mobile.plugin.pluginunionpersonalcenter.di.module.PersonalCenterModule

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidComponentModule::class,
        PersonalCenterModule::class
    ]
)
interface PersonalCenterComponent {
    fun inject(instance: PluginEntryPoint)

    @Component.Builder
    interface Builder {
        fun build(): PersonalCenterComponent

        // Dagger's generated build() throws if this non-null instance was never supplied, so call
        // it before build.
        @BindsInstance
        fun application(application: Application): Builder
    }
}
