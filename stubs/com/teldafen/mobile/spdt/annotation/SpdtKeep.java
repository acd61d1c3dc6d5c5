// Stand-in for the flavour switch's @SpdtKeep marker on generated classes.
package com.teldafen.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtKeep {
}
