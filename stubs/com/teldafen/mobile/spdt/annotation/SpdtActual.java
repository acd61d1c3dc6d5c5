// Stand-in for the flavour switch's @SpdtActual: the implementation for one flavour (Object = every other flavour).
package com.teldafen.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtActual {
    Class<?> value() default Object.class;
}
