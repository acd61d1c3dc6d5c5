/*
 * Acts as the plugin's single entry point and wires Dagger injection, Darts services and ARouter
 * routes when the plugin manager calls initialize. The order matters. Dagger first fills
 * fragmentInjector, then the Darts factory is registered, and then ARouter injection sets
 * initalizer before it is handed to addPluginRouteMap. supportFragmentInjector hands the injected
 * fragment injector to fragments. mainEntry only logs the intent's action, and terminate does
 * nothing.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.PluginInitalizer;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.jsannotation.PluginInit;
import com.yy.android.small.pluginbase.IPluginEntryPoint;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.android.sniper.annotation.sneak.DartsInitialize;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.pluginunionpersonalcenter$$$DartsFactory$$$proxy;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.entrypoint.annotation.LibEntryPoint;
import com.yy.mobile.plugin.pluginunionpersonalcenter.di.component.DaggerPersonalCenterComponent;
import com.yy.mobile.util.log.MLog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

@PluginInit
@LibEntryPoint(priority = 4)
public enum PluginEntryPoint implements IPluginEntryPoint, HasSupportFragmentInjector {
    INSTANCE;
    private static final String TAG = "YcloudPluginEntryPoint";

    @Inject
    AndroidInjector<Fragment> fragmentInjector;
    @PluginInitalizer
    IPluginInitalizer initalizer;

    @Override
    public void initialize(IPluginManager pluginManager) {
        DaggerPersonalCenterComponent.builder().application((Application) BasicConfig.getInstance().getAppContext()).build().inject(this);
        dartsInitialize();
        // This must come before the next line, since initalizer stays null until ARouter's
        // injection assigns it.
        ARouter.getInstance().inject(this);
        ARouter.getInstance().addPluginRouteMap(initalizer);
    }

    @Override
    public void mainEntry(Intent intent, Activity rootActivity, ViewGroup fullscreenContainer) {
        String action = intent.getAction();
        MLog.info(TAG, "main entry action: %s", action);


    }

    @Override
    public void terminate(IPluginManager pluginManager) {

    }

    /**
     * Darts初始化
     */
    @DartsInitialize(automatic = false)
    void dartsInitialize() {
        // Building the factory runs its init, so the registry map is already filled when DartsApi
        // receives it.
        DartsApi.init(new pluginunionpersonalcenter$$$DartsFactory$$$proxy());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // This is null until initialize has run the Dagger injection.
        return fragmentInjector;
    }
}
