/*
 * Builds a LoginFragmentFactory on demand for Dagger. get() reads the stored
 * ViewModelProvider.Factory provider and passes the value through newInstance to the
 * LoginFragmentFactory constructor.
 */
package com.melmelin.allernlearning.fragments.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragmentFactory_Factory implements Factory<LoginFragmentFactory> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LoginFragmentFactory_Factory(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LoginFragmentFactory get() {
    // A new LoginFragmentFactory is made on every call, since this class caches nothing.
    return newInstance(factoryProvider.get());
  }

  public static LoginFragmentFactory_Factory create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LoginFragmentFactory_Factory(factoryProvider);
  }

  public static LoginFragmentFactory newInstance(ViewModelProvider.Factory factory) {
    return new LoginFragmentFactory(factory);
  }
}
