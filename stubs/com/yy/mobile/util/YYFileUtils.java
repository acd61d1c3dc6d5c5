// Stand-in for the host's file helper.
package com.yy.mobile.util;

import java.io.File;

public class YYFileUtils {
    public static boolean removeFile(String path) {
        return path != null && new File(path).delete();
    }
}
