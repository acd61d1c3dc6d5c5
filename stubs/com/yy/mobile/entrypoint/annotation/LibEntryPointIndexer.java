// Stand-in for the host's @LibEntryPointIndexer: the generated index entry of an entry point class.
package com.yy.mobile.entrypoint.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface LibEntryPointIndexer {
    String className();

    int priority() default 0;
}
