// Stand-in for ARouter's Postcard: the route found for a path (null if none) and the extras for its target.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final RouteMeta meta;
    private final Bundle extras = new Bundle();

    /**
     * The route is looked up once, when build() makes the card, and is null for an unknown path;
     * ARouter instead resolves the path during navigation.
     */
    public Postcard(String path, RouteMeta meta) {
        this.path = path;
        this.meta = meta;
    }

    public String getPath() {
        return path;
    }

    public RouteMeta getRouteMeta() {
        return meta;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** As ARouter does: the object travels as JSON made by the SerializationService. */
    public Postcard withObject(String key, Object value) {
        SerializationService s = ARouter.getInstance().navigation(SerializationService.class);
        extras.putString(key, s.object2Json(value));
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
