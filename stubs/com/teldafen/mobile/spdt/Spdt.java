// Stand-in for the flavour switch: the generated $$SpdtFactory classes compare currentFlavor()'s class with ANCHORVIVO / LAOTIE.
package com.teldafen.mobile.spdt;

public final class Spdt {
    /** No flavour: matches neither ANCHORVIVO nor LAOTIE. */
    private static final Object NONE = new Object();
    private static volatile Object flavor = NONE;

    private Spdt() {
    }

    public static Object currentFlavor() {
        return flavor;
    }

    /** Host side: e.g. {@code new ANCHORVIVO()}; null goes back to no flavour. */
    public static void setFlavor(Object current) {
        flavor = current != null ? current : NONE;
    }
}
