// Stand-in for the host's photo picker: starts the camera (type 1) or gallery pick for a result.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PhotoUtils {
    public static void takePhoto(Activity activity, int requestCode, int type, int clipOption) {
        Intent i = type == 1 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(i, requestCode);
    }
}
