/*
 * Builds LoginFragment instances through constructor injection. The factory keeps a Provider of
 * ViewModelProvider.Factory; each get call takes a value from it and passes it to newInstance,
 * which calls the fragment's one-argument constructor.
 */
package com.melmelin.allernlearning.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragment_Factory implements Factory<LoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LoginFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static LoginFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginFragment_Factory(viewModelFactoryProvider);
  }

  public static LoginFragment newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new LoginFragment(viewModelFactory);
  }
}
