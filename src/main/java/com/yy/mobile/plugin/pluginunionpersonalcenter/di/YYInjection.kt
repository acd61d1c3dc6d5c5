/*
 * Supplies the plugin's PluginEntryPoint singleton as the entry point for the shared injection
 * base.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.di

import com.yy.mobile.plugin.pluginunionpersonalcenter.PluginEntryPoint

object YYInjection : com.yy.mobile.di.YYInjection() {
    override fun entryPoint(): Any = PluginEntryPoint.INSTANCE
}
