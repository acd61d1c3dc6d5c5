// Stand-in for the host's user-grade badge: level from credits, drawn as a small "Lv N" bitmap.
package com.yy.mobile.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class UserGradeDrawer {
    public static int convertExpToLevel(int exp) {
        return (int) ((Math.sqrt(exp * 16.0 + 1) - 1) / 2 + 1);
    }

    public Bitmap getGradeBitmap(int exp, boolean big) {
        int h = big ? 48 : 32, w = h * 2;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xFFFFA200);
        c.drawRoundRect(new RectF(0, 0, w, h), h / 2f, h / 2f, p);
        p.setColor(Color.WHITE);
        p.setTextSize(h * 0.6f);
        p.setTextAlign(Paint.Align.CENTER);
        c.drawText("Lv" + convertExpToLevel(exp), w / 2f, h * 0.72f, p);
        return b;
    }
}
