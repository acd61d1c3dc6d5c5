// Stand-in for ARouter's RouteType: what a route leads to.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    /**
     * Only two kinds exist here; ARouter's enum also has PROVIDER and others.
     */
    ACTIVITY, FRAGMENT
}
