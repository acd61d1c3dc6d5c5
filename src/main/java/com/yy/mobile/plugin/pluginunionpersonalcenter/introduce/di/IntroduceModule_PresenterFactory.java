/*
 * Supplies the IntroducePresenter binding. get() takes an IntroducePresenterImpl from implProvider
 * and passes it through IntroduceModule.presenter, which decides what is exposed. create() builds
 * a factory instance, while provideInstance and proxyPresenter run the same steps without one.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di;

import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenter;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroduceModule_PresenterFactory implements Factory<IntroducePresenter> {
  private final IntroduceModule module;

  private final Provider<IntroducePresenterImpl> implProvider;

  public IntroduceModule_PresenterFactory(IntroduceModule module,
      Provider<IntroducePresenterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IntroducePresenter get() {
    return provideInstance(module, implProvider);
  }

  public static IntroducePresenter provideInstance(IntroduceModule module,
      Provider<IntroducePresenterImpl> implProvider) {
    // implProvider.get() runs on every call, so whether a fresh impl is made each time depends on
    // how that provider is scoped.
    return proxyPresenter(module, implProvider.get());
  }

  public static IntroduceModule_PresenterFactory create(IntroduceModule module,
      Provider<IntroducePresenterImpl> implProvider) {
    return new IntroduceModule_PresenterFactory(module, implProvider);
  }

  public static IntroducePresenter proxyPresenter(IntroduceModule instance,
      IntroducePresenterImpl impl) {
    // If the module method returns null, this throws a NullPointerException carrying the message,
    // so this path never hands a null presenter onward.
    return Preconditions.checkNotNull(instance.presenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
