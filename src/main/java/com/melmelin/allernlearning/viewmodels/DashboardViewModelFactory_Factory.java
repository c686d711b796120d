/*
 * Lets Dagger build DashboardViewModelFactory: get() takes the current map of ViewModel classes to
 * their providers from creatorsProvider and passes it to the constructor, creating a new factory
 * object on every call. create wraps a map provider for later use, while newInstance builds
 * straight from a map already in hand.
 */
package com.melmelin.allernlearning.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DashboardViewModelFactory_Factory implements Factory<DashboardViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public DashboardViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public DashboardViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static DashboardViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new DashboardViewModelFactory_Factory(creatorsProvider);
  }

  public static DashboardViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new DashboardViewModelFactory(creators);
  }
}
