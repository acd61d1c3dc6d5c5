// Stand-in for the service-registry's @DartsRegister: marks the implementation of an interface (see the generated factory).
package com.yy.android.sniper.annotation.sneak;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface DartsRegister {
    Class<?> dependent();
}
