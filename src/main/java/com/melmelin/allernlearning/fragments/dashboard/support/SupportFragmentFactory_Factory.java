/*
 * Builds a SupportFragmentFactory on demand for Dagger. get() reads the stored
 * ViewModelProvider.Factory provider and passes the result through newInstance to the
 * SupportFragmentFactory constructor.
 */
package com.melmelin.allernlearning.fragments.dashboard.support;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportFragmentFactory_Factory implements Factory<SupportFragmentFactory> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SupportFragmentFactory_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SupportFragmentFactory get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static SupportFragmentFactory_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupportFragmentFactory_Factory(viewModelFactoryProvider);
  }

  /**
   * Takes an already resolved view model factory and constructs directly, with no provider
   * involved.
   */
  public static SupportFragmentFactory newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new SupportFragmentFactory(viewModelFactory);
  }
}
