/*
 * Supplies IUserCore directly from IntroduceModule.userCore(). It needs no other providers, and
 * its type matches what ProfileUserInfoRepo_Factory consumes.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di;

import com.yymobile.core.user.IUserCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroduceModule_UserCoreFactory implements Factory<IUserCore> {
  private final IntroduceModule module;

  public IntroduceModule_UserCoreFactory(IntroduceModule module) {
    this.module = module;
  }

  @Override
  public IUserCore get() {
    return provideInstance(module);
  }

  public static IUserCore provideInstance(IntroduceModule module) {
    return proxyUserCore(module);
  }

  public static IntroduceModule_UserCoreFactory create(IntroduceModule module) {
    return new IntroduceModule_UserCoreFactory(module);
  }

  public static IUserCore proxyUserCore(IntroduceModule instance) {
    // Null from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNull(instance.userCore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
