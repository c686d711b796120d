/*
 * Dagger member injector that fills CodeScannerActivity's providerFactory field, calling get on
 * its Provider again on each injectMembers call.
 */
package com.melmelin.allernlearning.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeScannerActivity_MembersInjector implements MembersInjector<CodeScannerActivity> {
  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public CodeScannerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<CodeScannerActivity> create(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new CodeScannerActivity_MembersInjector(providerFactoryProvider);
  }

  @Override
  public void injectMembers(CodeScannerActivity instance) {
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Static, so a component holding a factory already can set the field without a Provider; the
   * field must be non-private for this direct assignment to compile.
   */
  public static void injectProviderFactory(CodeScannerActivity instance,
      ViewModelProvider.Factory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
