// Stand-in for the service-registry's @DartsInitialize: marks the method that registers a Darts factory.
package com.yy.android.sniper.annotation.sneak;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface DartsInitialize {
    boolean automatic() default true;
}
