/*
 * Hands out RequestOptions from AppModule.provideRequestOptions, reaching callers through a single
 * shared factory instance because it needs no providers.
 */
package com.melmelin.allernlearning.di;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating {@link RequestOptions} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRequestOptionsFactory implements Factory<RequestOptions> {
  @Override
  public RequestOptions get() {
    // Each call goes back to the module, so any sharing of the options comes from the module
    // method rather than from this factory.
    return provideRequestOptions();
  }

  public static AppModule_ProvideRequestOptionsFactory create() {
    // Every call returns the same object, created lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static RequestOptions provideRequestOptions() {
    return Preconditions.checkNotNull(AppModule.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRequestOptionsFactory INSTANCE = new AppModule_ProvideRequestOptionsFactory();
  }
}
