// Stand-in for the router's @RouteDoc: documentation of a route.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RouteDoc {
    String desc() default "";

    String minVer() default "";

    String eg() default "";
}
