// Stand-in for a flavour marker of the flavour switch (used in @SpdtActual and as Spdt's current flavour).
package com.teldafen.mobile.spdt.annotation;

public final class ANCHORVIVO {
}
