/*
 * Fills two fields of a BookRegisterIntroActivity: a ViewModelProvider.Factory and a Glide
 * RequestManager. The constructor or create stores one Provider per dependency. injectMembers then
 * asks each Provider for a value and hands it to the matching static setter, which writes it
 * straight into the activity's field.
 */
package com.melmelin.allernlearning.ui.dashboard.bookregister;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRegisterIntroActivity_MembersInjector implements MembersInjector<BookRegisterIntroActivity> {
  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public BookRegisterIntroActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<BookRegisterIntroActivity> create(
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new BookRegisterIntroActivity_MembersInjector(providerFactoryProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(BookRegisterIntroActivity instance) {
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * Static, so a ready value can be assigned without a Provider. The target field must be visible
   * from this package.
   */
  public static void injectProviderFactory(BookRegisterIntroActivity instance,
      ViewModelProvider.Factory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectRequestManager(BookRegisterIntroActivity instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
