// Stand-in for the host's "no more works" trailer item of the works grid.
package com.yymobile.core.profile;

public final class NoMoreWorksInfo extends WorksInfo {
    public static final NoMoreWorksInfo INSTANCE = new NoMoreWorksInfo();

    private NoMoreWorksInfo() {
    }
}
