/*
 * Registers IntroduceFragment with Dagger's Android injection. The @Binds @IntoMap method puts the
 * subcomponent builder into the fragment-injector map under IntroduceFragment's class. The
 * fragment-scoped subcomponent, built with IntroduceModule, supplies the fragment's dependencies.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.di.module;

import android.support.v4.app.Fragment;

import com.yy.mobile.di.mark.FragmentScope;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalCenterModule_IntroduceFragment.IntroduceFragmentSubcomponent.class)
public abstract class PersonalCenterModule_IntroduceFragment {
  /**
   * The class only carries binding declarations, so it is never instantiated.
   */
  private PersonalCenterModule_IntroduceFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(IntroduceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IntroduceFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = IntroduceModule.class)
  @FragmentScope
  public interface IntroduceFragmentSubcomponent extends AndroidInjector<IntroduceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IntroduceFragment> {}
  }
}
