/*
 * Builds the help-section FragmentFactory: get() fetches a ViewModelProvider.Factory from its
 * provider and passes it to DashboardFragmentsModule.provideHelpFragmentFactory, which must not
 * return null. It has the same shape as the profile and support factories; only the module method
 * it calls differs.
 */
package com.melmelin.allernlearning.di.dashboard;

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
public final class DashboardFragmentsModule_ProvideHelpFragmentFactoryFactory implements Factory<FragmentFactory> {
  private final Provider<? extends ViewModelProvider.Factory> viewModelFactoryProvider;

  public DashboardFragmentsModule_ProvideHelpFragmentFactoryFactory(
      Provider<? extends ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public FragmentFactory get() {
    // A fresh provider call and module call happen on every get(); nothing is kept between calls.
    return provideHelpFragmentFactory(viewModelFactoryProvider.get());
  }

  public static DashboardFragmentsModule_ProvideHelpFragmentFactoryFactory create(
      Provider<? extends ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DashboardFragmentsModule_ProvideHelpFragmentFactoryFactory(viewModelFactoryProvider);
  }

  public static FragmentFactory provideHelpFragmentFactory(ViewModelProvider.Factory viewModelFactory) {
    // A null return throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(DashboardFragmentsModule.provideHelpFragmentFactory(viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
