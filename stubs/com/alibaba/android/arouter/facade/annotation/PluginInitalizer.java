// Stand-in for the router's @PluginInitalizer: marks the field that receives the plug-in's route index.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PluginInitalizer {
}
