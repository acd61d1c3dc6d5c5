/*
 * Lets Dagger set PluginEntryPoint's fragmentInjector field. The constructor, or create, stores a
 * provider. Each injectMembers call takes a value from that provider and assigns it through the
 * static injectFragmentInjector, which can also be called directly with a ready injector.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

import javax.inject.Provider;

public final class PluginEntryPoint_MembersInjector implements MembersInjector<PluginEntryPoint> {
  private final Provider<AndroidInjector<Fragment>> fragmentInjectorProvider;

  public PluginEntryPoint_MembersInjector(Provider<AndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<PluginEntryPoint> create(Provider<AndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new PluginEntryPoint_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PluginEntryPoint instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(PluginEntryPoint instance,
      AndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
