/*
 * Builds the object graph for the personal-center plugin. A builder that requires an Application
 * creates the component, and the component gives a PluginEntryPoint a dispatching fragment
 * injector. That injector maps IntroduceFragment to a provider of subcomponent builders, so each
 * IntroduceFragment gets its own subcomponent seeded with that fragment instance. The subcomponent
 * wires its providers in dependency order: fragment to context and UI, user core to profile repo
 * to repo, then context, UI and repo to presenter, which it sets on the fragment. Providers
 * wrapped in DoubleCheck cache their first value, so inside one subcomponent each of those
 * bindings is built once.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.di.component;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.plugin.pluginunionpersonalcenter.PluginEntryPoint;
import com.yy.mobile.plugin.pluginunionpersonalcenter.PluginEntryPoint_MembersInjector;
import com.yy.mobile.plugin.pluginunionpersonalcenter.di.module.PersonalCenterModule_IntroduceFragment;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule_ContextFactory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule_PresenterFactory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule_RepoFactory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule_UiFactory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.di.IntroduceModule_UserCoreFactory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.ProfileUserInfoRepo_Factory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.UserInfoRepo;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenter;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenterImpl_Factory;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment_MembersInjector;
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceUi;
import com.yymobile.core.user.IUserCore;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerPersonalCenterComponent implements PersonalCenterComponent {
  /**
   * Assigned in initialize from the constructor, before any map lookup reads it; the
   * fragment-injector map hands it out as IntroduceFragment's factory provider.
   */
  private Provider<PersonalCenterModule_IntroduceFragment.IntroduceFragmentSubcomponent.Builder>
      introduceFragmentSubcomponentBuilderProvider;

  private DaggerPersonalCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static PersonalCenterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds a single entry keyed by IntroduceFragment's class. The raw Provider cast is needed
   * because a provider of the concrete builder type does not match the wildcard factory type that
   * Java generics demand. A new map is built on each call.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            singletonMap(IntroduceFragment.class, (Provider) introduceFragmentSubcomponentBuilderProvider);
  }

  /**
   * Builds a new dispatching injector on each call. When asked to inject a fragment, it looks up
   * the fragment's class in the map to find the factory.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            getMapOfClassOfAndProviderOfFactoryOf());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Returns a fresh builder on every get(), so each IntroduceFragment gets its own subcomponent
    // and its own scoped instances, not shared with other fragments.
    this.introduceFragmentSubcomponentBuilderProvider =
        new Provider<PersonalCenterModule_IntroduceFragment.IntroduceFragmentSubcomponent.Builder>() {
          @Override
          public PersonalCenterModule_IntroduceFragment.IntroduceFragmentSubcomponent.Builder get() {
            return new IntroduceFragmentSubcomponentBuilder();
          }
        };
  }

  @Override
  public void inject(PluginEntryPoint pluginEntryPoint) {
    injectPluginEntryPoint(pluginEntryPoint);
  }

  /**
   * Sets only the fragment injector here. IntroduceFragment's own fields are filled later, when
   * that injector is asked to inject it.
   */
  private PluginEntryPoint injectPluginEntryPoint(PluginEntryPoint instance) {
    PluginEntryPoint_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private static final class Builder
      implements PersonalCenterComponent.Builder {
    private Application application;

    @Override
    public PersonalCenterComponent build() {
      // Calling build without application() fails here with IllegalStateException. A null passed
      // to application() is rejected earlier by checkNotNull.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalCenterComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private final class IntroduceFragmentSubcomponentBuilder
      extends PersonalCenterModule_IntroduceFragment.IntroduceFragmentSubcomponent.Builder {
    private IntroduceModule introduceModule;

    private IntroduceFragment seedInstance;

    @Override
    public PersonalCenterModule_IntroduceFragment.IntroduceFragmentSubcomponent build() {
      // A missing module falls back to a default IntroduceModule, but the fragment must have been
      // supplied through seedInstance, which AndroidInjector.Builder's create calls before build.
      if (introduceModule == null) {
        this.introduceModule = new IntroduceModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(IntroduceFragment.class.getCanonicalName() + " must be set");
      }
      return new IntroduceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroduceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IntroduceFragmentSubcomponentImpl
      implements PersonalCenterModule_IntroduceFragment.IntroduceFragmentSubcomponent {
    private Provider<IntroduceFragment> seedInstanceProvider;

    private Provider<FragmentActivity> contextProvider;

    private Provider<IntroduceUi> uiProvider;

    private Provider<IUserCore> userCoreProvider;

    private ProfileUserInfoRepo_Factory profileUserInfoRepoProvider;

    private Provider<UserInfoRepo> repoProvider;

    private IntroducePresenterImpl_Factory introducePresenterImplProvider;

    private Provider<IntroducePresenter> presenterProvider;

    private IntroduceFragmentSubcomponentImpl(IntroduceFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IntroduceFragmentSubcomponentBuilder builder) {
      // Wraps the seed fragment as a Provider so the module's factories can depend on it like any
      // other binding.
      this.seedInstanceProvider =
          InstanceFactory.create(builder.seedInstance);
      // Each provider below is created from ones assigned above it. Moving a line up would hand a
      // null provider to a factory.
      this.contextProvider =
          DoubleCheck.provider(
              IntroduceModule_ContextFactory.create(
                  builder.introduceModule, seedInstanceProvider));
      this.uiProvider =
          DoubleCheck.provider(
              IntroduceModule_UiFactory.create(builder.introduceModule, seedInstanceProvider));
      this.userCoreProvider =
          DoubleCheck.provider(IntroduceModule_UserCoreFactory.create(builder.introduceModule));
      // Not cached itself; caching comes from repoProvider, the only provider built on it here.
      this.profileUserInfoRepoProvider = ProfileUserInfoRepo_Factory.create(userCoreProvider);
      this.repoProvider =
          DoubleCheck.provider(
              IntroduceModule_RepoFactory.create(
                  builder.introduceModule, profileUserInfoRepoProvider));
      // Likewise uncached; presenterProvider wraps it in DoubleCheck, so only one presenter
      // results per subcomponent.
      this.introducePresenterImplProvider =
          IntroducePresenterImpl_Factory.create(contextProvider, uiProvider, repoProvider);
      this.presenterProvider =
          DoubleCheck.provider(
              IntroduceModule_PresenterFactory.create(
                  builder.introduceModule, introducePresenterImplProvider));
    }

    @Override
    public void inject(IntroduceFragment fragment) {
      injectIntroduceFragment(fragment);
    }

    private IntroduceFragment injectIntroduceFragment(IntroduceFragment instance) {
      // Because presenterProvider is cached, injecting the same subcomponent twice hands the
      // fragment the same presenter both times.
      IntroduceFragment_MembersInjector.injectPresenter(
          instance, presenterProvider.get());
      return instance;
    }
  }
}
