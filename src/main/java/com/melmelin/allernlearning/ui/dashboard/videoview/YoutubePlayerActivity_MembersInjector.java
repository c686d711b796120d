/*
 * Gives a YoutubePlayerActivity its ViewModelProvider.Factory. The Provider is stored at
 * construction, and each injectMembers call takes one value from it and writes it into the
 * activity's providerFactory field through the static setter.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoutubePlayerActivity_MembersInjector implements MembersInjector<YoutubePlayerActivity> {
  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public YoutubePlayerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<YoutubePlayerActivity> create(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new YoutubePlayerActivity_MembersInjector(providerFactoryProvider);
  }

  @Override
  public void injectMembers(YoutubePlayerActivity instance) {
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Can be called directly with a ready factory, bypassing the stored Provider.
   */
  public static void injectProviderFactory(YoutubePlayerActivity instance,
      ViewModelProvider.Factory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
