// Stand-in for the plug-in framework's entry point interface, which the host calls to start a plug-in.
package com.yy.android.small.pluginbase;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

public interface IPluginEntryPoint {
    void initialize(IPluginManager pluginManager);

    void mainEntry(Intent intent, Activity rootActivity, ViewGroup fullscreenContainer);

    void terminate(IPluginManager pluginManager);
}
