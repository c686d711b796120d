/*
 * Builds the dashboard FragmentFactory from two dependencies, a ViewModel factory and a Glide
 * RequestManager. get() resolves both providers and passes them to
 * DashboardFragmentsModule.provideDashboardFragmentFactory; a null return raises
 * NullPointerException. Unlike the help, profile and support variants, this one also needs the
 * image-loading RequestManager.
 */
package com.melmelin.allernlearning.di.dashboard;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestManager;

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
public final class DashboardFragmentsModule_ProvideDashboardFragmentFactoryFactory implements Factory<FragmentFactory> {
  private final Provider<? extends ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public DashboardFragmentsModule_ProvideDashboardFragmentFactoryFactory(
      Provider<? extends ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public FragmentFactory get() {
    // Both providers are asked on every call, the ViewModel factory before the RequestManager. If
    // the first one throws, the second is never asked.
    return provideDashboardFragmentFactory(viewModelFactoryProvider.get(), requestManagerProvider.get());
  }

  public static DashboardFragmentsModule_ProvideDashboardFragmentFactoryFactory create(
      Provider<? extends ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new DashboardFragmentsModule_ProvideDashboardFragmentFactoryFactory(viewModelFactoryProvider, requestManagerProvider);
  }

  public static FragmentFactory provideDashboardFragmentFactory(
      ViewModelProvider.Factory viewModelFactory, RequestManager requestManager) {
    // Only the returned FragmentFactory is checked for null here. The two arguments are passed
    // through unchecked.
    return Preconditions.checkNotNull(DashboardFragmentsModule.provideDashboardFragmentFactory(viewModelFactory, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
