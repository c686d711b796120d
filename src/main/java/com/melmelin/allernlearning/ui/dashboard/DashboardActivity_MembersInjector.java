/*
 * Dagger member injector for DashboardActivity. It holds one Provider per injected field: the view
 * model factory and four fragment factories, for home, help, profile and support. injectMembers
 * sets all five fields in that order, calling get on each provider once per injection. Each static
 * inject method assigns one field directly, so it also works with a value obtained elsewhere.
 */
package com.melmelin.allernlearning.ui.dashboard;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  /**
   * The four FragmentFactory providers share one type, so they are told apart only by their
   * position in the constructor and create; swapping two arguments there still compiles but gives
   * a screen the wrong factory.
   */
  private final Provider<FragmentFactory> homeFragmentFactoryProvider;

  private final Provider<FragmentFactory> helpFragmentFactoryProvider;

  private final Provider<FragmentFactory> profileFragmentFactoryProvider;

  private final Provider<FragmentFactory> supportFragmentFactoryProvider;

  public DashboardActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<FragmentFactory> homeFragmentFactoryProvider,
      Provider<FragmentFactory> helpFragmentFactoryProvider,
      Provider<FragmentFactory> profileFragmentFactoryProvider,
      Provider<FragmentFactory> supportFragmentFactoryProvider) {
    this.providerFactoryProvider = providerFactoryProvider;
    this.homeFragmentFactoryProvider = homeFragmentFactoryProvider;
    this.helpFragmentFactoryProvider = helpFragmentFactoryProvider;
    this.profileFragmentFactoryProvider = profileFragmentFactoryProvider;
    this.supportFragmentFactoryProvider = supportFragmentFactoryProvider;
  }

  /**
   * Takes the same argument order as the constructor and passes the arguments on unchanged.
   */
  public static MembersInjector<DashboardActivity> create(
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<FragmentFactory> homeFragmentFactoryProvider,
      Provider<FragmentFactory> helpFragmentFactoryProvider,
      Provider<FragmentFactory> profileFragmentFactoryProvider,
      Provider<FragmentFactory> supportFragmentFactoryProvider) {
    return new DashboardActivity_MembersInjector(providerFactoryProvider, homeFragmentFactoryProvider, helpFragmentFactoryProvider, profileFragmentFactoryProvider, supportFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Every provider is asked on each injection, so a provider that builds a new factory per get
    // gives a fresh one each time the activity is injected.
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectHomeFragmentFactory(instance, homeFragmentFactoryProvider.get());
    injectHelpFragmentFactory(instance, helpFragmentFactoryProvider.get());
    injectProfileFragmentFactory(instance, profileFragmentFactoryProvider.get());
    injectSupportFragmentFactory(instance, supportFragmentFactoryProvider.get());
  }

  public static void injectProviderFactory(DashboardActivity instance,
      ViewModelProvider.Factory providerFactory) {
    // providerFactory must be a non-private field of DashboardActivity for this assignment to
    // compile; the same holds for the four fragment factory fields below.
    instance.providerFactory = providerFactory;
  }

  public static void injectHomeFragmentFactory(DashboardActivity instance,
      FragmentFactory homeFragmentFactory) {
    instance.homeFragmentFactory = homeFragmentFactory;
  }

  public static void injectHelpFragmentFactory(DashboardActivity instance,
      FragmentFactory helpFragmentFactory) {
    instance.helpFragmentFactory = helpFragmentFactory;
  }

  public static void injectProfileFragmentFactory(DashboardActivity instance,
      FragmentFactory profileFragmentFactory) {
    instance.profileFragmentFactory = profileFragmentFactory;
  }

  public static void injectSupportFragmentFactory(DashboardActivity instance,
      FragmentFactory supportFragmentFactory) {
    instance.supportFragmentFactory = supportFragmentFactory;
  }
}
