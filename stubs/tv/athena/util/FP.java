// Stand-in for the framework's emptiness helper.
package tv.athena.util;

public class FP {
    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
