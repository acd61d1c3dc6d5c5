// Stand-in for the router's @AutowiredDoc: documentation of an injected route parameter.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface AutowiredDoc {
    String desc() default "";

    String minVer() default "";

    String eg() default "";
}
