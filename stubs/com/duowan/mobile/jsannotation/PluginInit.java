// Stand-in for the host's @PluginInit marker on a plug-in entry point.
package com.duowan.mobile.jsannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface PluginInit {
}
