/*
 * Gives a VideoViewActivity its ViewModelProvider.Factory. The injector keeps one Provider, and
 * each injectMembers call takes a value from it and writes it into the activity's providerFactory
 * field through the static setter.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoViewActivity_MembersInjector implements MembersInjector<VideoViewActivity> {
  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public VideoViewActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<VideoViewActivity> create(
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new VideoViewActivity_MembersInjector(providerFactoryProvider);
  }

  @Override
  public void injectMembers(VideoViewActivity instance) {
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Can be called directly with a ready factory, bypassing the stored Provider.
   */
  public static void injectProviderFactory(VideoViewActivity instance,
      ViewModelProvider.Factory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
