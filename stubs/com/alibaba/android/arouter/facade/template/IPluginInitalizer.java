// Stand-in for the router's IPluginInitalizer: hands a plug-in's route indexes to ARouter.addPluginRouteMap.
package com.alibaba.android.arouter.facade.template;

public interface IPluginInitalizer {
    IProviderGroup initProviderIndex();

    IInterceptorGroup initInterceptorsIndex();

    IRouteRoot initRootIndex();
}
