// Stand-in for the host home module's font helper for audience counts.
package com.yy.mobile.plugin.homeapi.ui.home;

import android.content.Context;
import android.widget.TextView;

import com.yy.mobile.ui.utils.FontUtils;

public class LivingClientConstant {
    public static void setFontTypeForPeople(Context context, TextView view) {
        view.setTypeface(FontUtils.getTypeFace(context, FontUtils.FontType.DIN_MITTELSCHRIFT_ALTERNATE));
    }
}
