// Stand-in for the flavour switch's factory interface: picks the actual class for the current flavour.
package com.teldafen.mobile.spdt;

public interface SpdtExpectToActualFactory<T> {
    T create();
}
