/*
 * Supplies the FragmentFactory for the login flow: get() pulls a ViewModelProvider.Factory from
 * factoryProvider and passes it to LoginFragmentsModule.provideFragmentFactory, rejecting null. It
 * mirrors the dashboard help, profile and support factories but calls the login module.
 */
package com.melmelin.allernlearning.di.login;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link FragmentFactory} instances. The component passes the
 * provider of its concrete view-model factory, so the provider type takes a wildcard.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragmentsModule_ProvideFragmentFactoryFactory implements Factory<FragmentFactory> {
  private final Provider<? extends ViewModelProvider.Factory> factoryProvider;

  public LoginFragmentsModule_ProvideFragmentFactoryFactory(
      Provider<? extends ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FragmentFactory get() {
    // One provider call and one module call per get(); nothing is kept between calls.
    return provideFragmentFactory(factoryProvider.get());
  }

  public static LoginFragmentsModule_ProvideFragmentFactoryFactory create(
      Provider<? extends ViewModelProvider.Factory> factoryProvider) {
    return new LoginFragmentsModule_ProvideFragmentFactoryFactory(factoryProvider);
  }

  public static FragmentFactory provideFragmentFactory(ViewModelProvider.Factory viewModelFactory) {
    // The parameter named viewModelFactory here is the value that factoryProvider supplies in
    // get().
    return Preconditions.checkNotNull(LoginFragmentsModule.provideFragmentFactory(viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
