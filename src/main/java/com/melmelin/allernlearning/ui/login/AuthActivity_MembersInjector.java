/*
 * Fills an AuthActivity with a FragmentFactory and a ViewModelProvider.Factory. Two Providers are
 * held from construction. injectMembers takes one value from each and writes them into the
 * activity's launcherFactory and providerFactory fields via the static setters.
 */
package com.melmelin.allernlearning.ui.login;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<FragmentFactory> launcherFactoryProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public AuthActivity_MembersInjector(Provider<FragmentFactory> launcherFactoryProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.launcherFactoryProvider = launcherFactoryProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<FragmentFactory> launcherFactoryProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new AuthActivity_MembersInjector(launcherFactoryProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    injectLauncherFactory(instance, launcherFactoryProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Public and static, so a caller holding a FragmentFactory can set it without a Provider.
   */
  public static void injectLauncherFactory(AuthActivity instance,
      FragmentFactory launcherFactory) {
    instance.launcherFactory = launcherFactory;
  }

  public static void injectProviderFactory(AuthActivity instance,
      ViewModelProvider.Factory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
