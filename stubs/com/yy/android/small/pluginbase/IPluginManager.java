// Stand-in for the plug-in framework's manager handle (the plug-in calls none of its members).
package com.yy.android.small.pluginbase;

public interface IPluginManager {
}
