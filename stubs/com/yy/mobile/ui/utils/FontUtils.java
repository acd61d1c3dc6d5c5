// Stand-in for the host's font helper: the host's font files are absent, so the framework's condensed face is used.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public enum FontType { DIN_MITTELSCHRIFT_ALTERNATE }

    public static Typeface getTypeFace(Context context, FontType type) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }
}
