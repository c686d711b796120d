/*
 * Supplies LoginViewModelFactory instances: every get() asks creatorsProvider for the
 * class-to-provider map and constructs a new LoginViewModelFactory with it, keeping no instance
 * itself. The static create wraps a provider into this Factory, and newInstance constructs
 * directly when the map is already available.
 */
package com.melmelin.allernlearning.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public LoginViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static LoginViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new LoginViewModelFactory_Factory(creatorsProvider);
  }

  public static LoginViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new LoginViewModelFactory(creators);
  }
}
