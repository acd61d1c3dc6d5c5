// Stand-in for the host's avatar loader: loads the avatar URL through Glide, else shows the default resource (system face index ignored).
package com.yy.mobile.ui.home;

import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageLoader;

public class FaceHelper {
    public static void loadFace(String url, int iconIndex, FaceHelperFactory.FaceType type, ImageView view,
                                ImageConfig config, int defaultRes) {
        ImageLoader.loadBitmap(view, url, defaultRes);
    }
}
