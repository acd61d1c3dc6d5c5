// Stand-in for the host's @LibEntryPoint: marks a plug-in entry point and its start priority.
package com.yy.mobile.entrypoint.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface LibEntryPoint {
    int priority() default 0;
}
