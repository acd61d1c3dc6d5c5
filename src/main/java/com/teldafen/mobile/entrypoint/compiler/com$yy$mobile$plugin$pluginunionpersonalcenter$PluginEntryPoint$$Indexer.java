/*
 * Marks PluginEntryPoint by class name, with priority 4, for entry-point indexing through its
 * annotation.
 */
package com.teldafen.mobile.entrypoint.compiler;

import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;

@LibEntryPointIndexer(
    className = "com.yy.mobile.plugin.pluginunionpersonalcenter.PluginEntryPoint",
    priority = 4
)
public final class com$yy$mobile$plugin$pluginunionpersonalcenter$PluginEntryPoint$$Indexer {

}
