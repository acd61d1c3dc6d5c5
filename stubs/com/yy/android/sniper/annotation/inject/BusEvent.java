// Stand-in for the bus library's @BusEvent: marks a handler that a generated $$EventBinder calls.
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BusEvent {
    boolean sync() default false;

    String busName() default "";

    int busType() default 0;
}
