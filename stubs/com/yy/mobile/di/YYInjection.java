// Stand-in for the host's injection helper: injects a fragment through its plug-in entry point's fragment injector.
package com.yy.mobile.di;

import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class YYInjection {
    public abstract Object entryPoint();

    public void inject(Fragment fragment) {
        AndroidInjector<Fragment> injector = ((HasSupportFragmentInjector) entryPoint()).supportFragmentInjector();
        if (injector == null) {
            throw new IllegalStateException(entryPoint() + " has no fragment injector: was it initialized?");
        }
        injector.inject(fragment);
    }
}
