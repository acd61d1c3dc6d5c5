/*
 * Supplies the UserInfoRepo binding. It takes a ProfileUserInfoRepo from implProvider and routes
 * it through IntroduceModule.repo. The static methods repeat the same steps without needing a
 * factory instance.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di;

import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.ProfileUserInfoRepo;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.UserInfoRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroduceModule_RepoFactory implements Factory<UserInfoRepo> {
  private final IntroduceModule module;

  private final Provider<ProfileUserInfoRepo> implProvider;

  public IntroduceModule_RepoFactory(IntroduceModule module,
      Provider<ProfileUserInfoRepo> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserInfoRepo get() {
    return provideInstance(module, implProvider);
  }

  public static UserInfoRepo provideInstance(IntroduceModule module,
      Provider<ProfileUserInfoRepo> implProvider) {
    // The concrete repo is resolved before the module method runs, so any failure while building
    // it surfaces first.
    return proxyRepo(module, implProvider.get());
  }

  public static IntroduceModule_RepoFactory create(IntroduceModule module,
      Provider<ProfileUserInfoRepo> implProvider) {
    return new IntroduceModule_RepoFactory(module, implProvider);
  }

  public static UserInfoRepo proxyRepo(IntroduceModule instance, ProfileUserInfoRepo impl) {
    // A null from the module is rejected here with a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNull(instance.repo(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
