// Stand-in for the host's url table; the host (or a test) may point these at a server on this machine.
package com.yymobile.core;

public final class UriProvider {
    public static String HOST = System.getProperty("host.url", "http://localhost:8080");
    /** GET anchorUid=... answers {"result":0,"uid":...,"flag":true,"baike":"..."}. */
    public static String ANCHOR_BAIKE_REQ = HOST + "/anchor/baike";
    /** Encyclopedia page; the plug-in appends the yy id. */
    public static String ANCHOR_BAIKE_URL = HOST + "/baike/?yyid=";

    private UriProvider() {
    }
}
