// Stand-in for the router's IRouteRoot (plug-in variant): group name -> the group tables of every plug-in.
package com.alibaba.android.arouter.facade.template;

import java.util.List;
import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes);
}
