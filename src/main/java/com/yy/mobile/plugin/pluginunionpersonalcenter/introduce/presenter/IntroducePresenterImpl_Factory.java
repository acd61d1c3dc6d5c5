/*
 * Constructs IntroducePresenterImpl from three dependencies. The UI and the repo are resolved when
 * the presenter is built, but the activity is passed in as a Provider. That lets the presenter
 * look the activity up later, and more than once, instead of capturing it at construction.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter;

import android.support.v4.app.FragmentActivity;

import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.UserInfoRepo;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceUi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroducePresenterImpl_Factory implements Factory<IntroducePresenterImpl> {
  /**
   * Never resolved in this factory. If it is fed by IntroduceModule_ContextFactory, the activity
   * it yields may be null.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IntroduceUi> uiProvider;

  private final Provider<UserInfoRepo> repoProvider;

  public IntroducePresenterImpl_Factory(Provider<FragmentActivity> activityProvider,
      Provider<IntroduceUi> uiProvider, Provider<UserInfoRepo> repoProvider) {
    this.activityProvider = activityProvider;
    this.uiProvider = uiProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public IntroducePresenterImpl get() {
    return provideInstance(activityProvider, uiProvider, repoProvider);
  }

  public static IntroducePresenterImpl provideInstance(
      Provider<FragmentActivity> activityProvider, Provider<IntroduceUi> uiProvider,
      Provider<UserInfoRepo> repoProvider) {
    // uiProvider and repoProvider are called in this order on every get(). Each presenter gets
    // whatever instances those providers hand out at that time.
    return new IntroducePresenterImpl(activityProvider, uiProvider.get(), repoProvider.get());
  }

  public static IntroducePresenterImpl_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<IntroduceUi> uiProvider, Provider<UserInfoRepo> repoProvider) {
    return new IntroducePresenterImpl_Factory(activityProvider, uiProvider, repoProvider);
  }

  public static IntroducePresenterImpl newIntroducePresenterImpl(
      Provider<FragmentActivity> activity, IntroduceUi ui, UserInfoRepo repo) {
    return new IntroducePresenterImpl(activity, ui, repo);
  }
}
