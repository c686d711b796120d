/*
 * Gives a PdfViewActivity its ViewModelProvider.Factory. The injector keeps one Provider, and each
 * injectMembers call takes a value from it and writes it into the activity's providerFactory field
 * through the static setter.
 */
package com.melmelin.allernlearning.ui.dashboard.pdfview;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewActivity_MembersInjector implements MembersInjector<PdfViewActivity> {
  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public PdfViewActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<PdfViewActivity> create(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new PdfViewActivity_MembersInjector(providerFactoryProvider);
  }

  @Override
  public void injectMembers(PdfViewActivity instance) {
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Can be called directly with a ready factory, bypassing the stored Provider.
   */
  public static void injectProviderFactory(PdfViewActivity instance,
      ViewModelProvider.Factory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
