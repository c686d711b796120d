/*
 * Builds a HelpFragmentFactory on demand for Dagger. The constructor stores a provider of the
 * ViewModelProvider.Factory. Each get() asks that provider for a factory and passes it to
 * newInstance, which calls the HelpFragmentFactory constructor.
 */
package com.melmelin.allernlearning.fragments.dashboard.help;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpFragmentFactory_Factory implements Factory<HelpFragmentFactory> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HelpFragmentFactory_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public HelpFragmentFactory get() {
    // Each call returns a new HelpFragmentFactory, and the provider is queried again every time.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static HelpFragmentFactory_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HelpFragmentFactory_Factory(viewModelFactoryProvider);
  }

  public static HelpFragmentFactory newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new HelpFragmentFactory(viewModelFactory);
  }
}
