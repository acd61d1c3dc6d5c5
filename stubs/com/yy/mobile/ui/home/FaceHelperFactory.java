// Stand-in for the host's avatar loader factory: loads the avatar URL through Glide, else shows the default resource.
package com.yy.mobile.ui.home;

import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;

public class FaceHelperFactory {
    public enum FaceType { FriendFace }

    public static void loadFace(String url, int iconIndex, FaceType type, ImageView view, ImageConfig config, int defaultRes) {
        FaceHelper.loadFace(url, iconIndex, type, view, config, defaultRes);
    }
}
