// Stand-in for the host's image loader: Glide for URLs, the placeholder resource otherwise.
package com.yy.mobile.imageloader;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
            // A drawable, not the id: Glide 4.8 decodes ids through appcompat, which the host has and this build lacks.
            Drawable placeholder = ContextCompat.getDrawable(view.getContext(), placeholderRes);
            Glide.with(view).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
        }
    }

    public static void loadImageResource(int resId, ImageView view, ImageConfig config) {
        view.setImageResource(resId);
    }
}
