// Stand-in for the host's entertainment-level icon table: the host's icons are absent, so every grade above 0 gets a framework star.
package com.yy.mobile.ui.channel.sendheart;

public class LevelHelp {
    public static int getEntertainmentLevelDrawable(int grade) {
        return grade > 0 ? android.R.drawable.star_big_on : 0;
    }
}
