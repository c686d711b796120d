/*
 * Builds a ProfileFragmentFactory on demand for Dagger. The stored ViewModelProvider.Factory
 * provider is read inside get(), and the value goes through newInstance into the
 * ProfileFragmentFactory constructor.
 */
package com.melmelin.allernlearning.fragments.dashboard.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFragmentFactory_Factory implements Factory<ProfileFragmentFactory> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileFragmentFactory_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ProfileFragmentFactory get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  /**
   * Only wraps the provider without reading it, so a provider that fails shows up on the first
   * get() rather than here.
   */
  public static ProfileFragmentFactory_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileFragmentFactory_Factory(viewModelFactoryProvider);
  }

  public static ProfileFragmentFactory newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new ProfileFragmentFactory(viewModelFactory);
  }
}
