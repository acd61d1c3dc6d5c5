// Stand-in for the router's RouteMeta: one entry of the generated route tables.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private final RouteType type;
    private final Class<?> destination;
    private final String path;
    private final int extra;
    private final String name;

    private RouteMeta(RouteType type, Class<?> destination, String path, int extra, String name) {
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.extra = extra;
        this.name = name;
    }

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra, String name) {
        return new RouteMeta(type, destination, path, extra, name);
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    public int getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }
}
