// Stand-in for the host's Dagger module of the Android injector maps (the generated component calls none of it).
package com.yy.mobile.di.module;

import dagger.Module;
import dagger.android.support.AndroidSupportInjectionModule;

@Module(includes = AndroidSupportInjectionModule.class)
public abstract class AndroidComponentModule {
}
