/*
 * Resolves a FragmentActivity for injection. Each get() call pulls an IntroduceFragment from
 * fragmentProvider and hands it to IntroduceModule.context. The other module factories reject
 * null, but this result may be null, so it is returned without a check.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di;

import android.support.v4.app.FragmentActivity;

import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class IntroduceModule_ContextFactory implements Factory<FragmentActivity> {
  private final IntroduceModule module;

  private final Provider<IntroduceFragment> fragmentProvider;

  public IntroduceModule_ContextFactory(IntroduceModule module,
      Provider<IntroduceFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public FragmentActivity get() {
    return provideInstance(module, fragmentProvider);
  }

  @Nullable
  public static FragmentActivity provideInstance(IntroduceModule module,
      Provider<IntroduceFragment> fragmentProvider) {
    // The fragment is looked up again on every call. The activity returned therefore follows
    // whatever fragment the provider yields at that moment.
    return proxyContext(module, fragmentProvider.get());
  }

  public static IntroduceModule_ContextFactory create(IntroduceModule module,
      Provider<IntroduceFragment> fragmentProvider) {
    return new IntroduceModule_ContextFactory(module, fragmentProvider);
  }

  @Nullable
  public static FragmentActivity proxyContext(IntroduceModule instance,
      IntroduceFragment fragment) {
    return instance.context(fragment);
  }
}
