// Stand-in for the host's image size presets (the loader lets Glide size images to the view).
package com.yy.mobile.image;

public class ImageConfig {
    private static final ImageConfig DEFAULT = new ImageConfig(), BIG = new ImageConfig();

    public static ImageConfig defaultImageConfig() {
        return DEFAULT;
    }

    public static ImageConfig bigImageConfig() {
        return BIG;
    }
}
