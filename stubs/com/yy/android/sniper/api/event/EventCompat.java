// Stand-in for the bus library's EventCompat: an object that binds and unbinds its bus handlers.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
