// Stand-in for ARouter's @Route: the path of a page (the route tables in src are its generated output).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Route {
    String path();

    String name() default "";

    int extras() default Integer.MIN_VALUE;
}
