// Stand-in for the flavour switch's @SpdtExpect: an interface with one implementation per flavour.
package com.teldafen.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtExpect {
}
