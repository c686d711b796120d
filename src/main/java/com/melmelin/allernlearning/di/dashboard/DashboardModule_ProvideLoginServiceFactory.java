/*
 * Creates the AllernService for the dashboard graph: get() obtains a Retrofit.Builder from its
 * provider and lets DashboardModule.provideLoginService turn it into the service, failing with
 * NullPointerException on a null result. The login package has a matching factory that calls
 * LoginModule instead.
 */
package com.melmelin.allernlearning.di.dashboard;

import com.melmelin.allernlearning.api.AllernService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for creating {@link AllernService} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideLoginServiceFactory implements Factory<AllernService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public DashboardModule_ProvideLoginServiceFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AllernService get() {
    // A builder is fetched per call and handed straight to the module; no Retrofit instance is
    // built in this class.
    return provideLoginService(retrofitBuilderProvider.get());
  }

  public static DashboardModule_ProvideLoginServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new DashboardModule_ProvideLoginServiceFactory(retrofitBuilderProvider);
  }

  public static AllernService provideLoginService(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(DashboardModule.provideLoginService(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
