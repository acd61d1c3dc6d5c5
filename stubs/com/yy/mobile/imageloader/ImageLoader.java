// Stand-in for the host's image loader: Glide for URLs, the placeholder resource otherwise.
package com.yy.mobile.imageloader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.image.ImageConfig;

public class ImageLoader {
    public static void loadBitmap(ImageView view, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageResource(placeholderRes);
        } else {
            Glide.with(view).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)).into(view);
        }
    }

    public static void loadImageResource(int resId, ImageView view, ImageConfig config) {
        view.setImageResource(resId);
    }
}
