/*
 * Fills the presenter field of an IntroduceFragment that already exists. injectMembers resolves a
 * presenter from presenterProvider and assigns it to the fragment.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui;

import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroduceFragment_MembersInjector implements MembersInjector<IntroduceFragment> {
  private final Provider<IntroducePresenter> presenterProvider;

  public IntroduceFragment_MembersInjector(Provider<IntroducePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntroduceFragment> create(
      Provider<IntroducePresenter> presenterProvider) {
    return new IntroduceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntroduceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IntroduceFragment instance, IntroducePresenter presenter) {
    // This writes the field directly, so the field cannot be private. Calling it again replaces
    // the previous presenter.
    instance.presenter = presenter;
  }
}
