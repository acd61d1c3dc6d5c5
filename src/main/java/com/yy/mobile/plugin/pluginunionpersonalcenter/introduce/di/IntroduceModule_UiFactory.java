/*
 * Exposes an IntroduceFragment as an IntroduceUi. Each get() fetches the fragment from
 * implProvider and lets IntroduceModule.ui map it to the interface type. The static methods allow
 * the same mapping when no factory instance is at hand.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di;

import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroduceModule_UiFactory implements Factory<IntroduceUi> {
  private final IntroduceModule module;

  private final Provider<IntroduceFragment> implProvider;

  public IntroduceModule_UiFactory(IntroduceModule module,
      Provider<IntroduceFragment> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IntroduceUi get() {
    return provideInstance(module, implProvider);
  }

  public static IntroduceUi provideInstance(IntroduceModule module,
      Provider<IntroduceFragment> implProvider) {
    // The fragment is resolved on every call, so the result tracks whatever fragment the provider
    // currently supplies.
    return proxyUi(module, implProvider.get());
  }

  public static IntroduceModule_UiFactory create(IntroduceModule module,
      Provider<IntroduceFragment> implProvider) {
    return new IntroduceModule_UiFactory(module, implProvider);
  }

  public static IntroduceUi proxyUi(IntroduceModule instance, IntroduceFragment impl) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.ui(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
