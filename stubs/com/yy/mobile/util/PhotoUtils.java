// Stand-in for the host's photo picker: records the request and starts the camera (type 1) or gallery pick for a result.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PhotoUtils {
    /** The clipped file's path comes back in the result under this key. */
    public static final String KEY_CLIP_PATH = "portrait_clip_key";
    public static int lastRequestCode;
    public static int lastType;

    public static void takePhoto(Activity activity, int requestCode, int type, int clipOption) {
        lastRequestCode = requestCode;
        lastType = type;
        Intent i = type == 1 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(i, requestCode);
    }
}
