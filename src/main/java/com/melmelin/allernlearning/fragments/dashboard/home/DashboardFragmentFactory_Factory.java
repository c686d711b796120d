/*
 * Builds a DashboardFragmentFactory on demand for Dagger from two providers: one for the
 * ViewModelProvider.Factory and one for the Glide RequestManager. The constructor and create()
 * only store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and hands both to newInstance.
 */
package com.melmelin.allernlearning.fragments.dashboard.home;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardFragmentFactory_Factory
    implements Factory<DashboardFragmentFactory> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public DashboardFragmentFactory_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public DashboardFragmentFactory get() {
    // Java evaluates arguments left to right, so the view model factory is obtained before the
    // RequestManager, and every call produces a new DashboardFragmentFactory.
    return newInstance(viewModelFactoryProvider.get(), requestManagerProvider.get());
  }

  public static DashboardFragmentFactory_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new DashboardFragmentFactory_Factory(viewModelFactoryProvider, requestManagerProvider);
  }

  public static DashboardFragmentFactory newInstance(
      ViewModelProvider.Factory viewModelFactory, RequestManager requestManager) {
    return new DashboardFragmentFactory(viewModelFactory, requestManager);
  }
}
