/*
 * Builds ProfileUserInfoRepo instances by calling the constructor, pulling an IUserCore from
 * coreProvider each time get() runs.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model;

import com.yymobile.core.user.IUserCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUserInfoRepo_Factory implements Factory<ProfileUserInfoRepo> {
  private final Provider<IUserCore> coreProvider;

  public ProfileUserInfoRepo_Factory(Provider<IUserCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public ProfileUserInfoRepo get() {
    return provideInstance(coreProvider);
  }

  public static ProfileUserInfoRepo provideInstance(Provider<IUserCore> coreProvider) {
    // Nothing is cached here, so every call constructs a new repo around whatever core the
    // provider returns.
    return new ProfileUserInfoRepo(coreProvider.get());
  }

  public static ProfileUserInfoRepo_Factory create(Provider<IUserCore> coreProvider) {
    return new ProfileUserInfoRepo_Factory(coreProvider);
  }

  /**
   * Takes a core that is already resolved, for callers that hold the dependency directly.
   */
  public static ProfileUserInfoRepo newProfileUserInfoRepo(IUserCore core) {
    return new ProfileUserInfoRepo(core);
  }
}
