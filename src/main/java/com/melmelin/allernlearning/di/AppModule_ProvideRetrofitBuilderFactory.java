/*
 * Supplies a Retrofit.Builder assembled by AppModule.provideRetrofitBuilder from a Gson and an
 * Application. get pulls both from their providers on every call and routes them through the
 * static provideRetrofitBuilder, which rejects a null result. The factory keeps no builder, so any
 * sharing of one builder comes from the module method or the providers.
 */
package com.melmelin.allernlearning.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for creating {@link Retrofit.Builder} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  // Provider of the Gson passed first to the module; despite its name it yields a Gson value.
  private final Provider<Gson> gsonBuilderProvider;

  // Provider of the Application passed as the module's second argument.
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideRetrofitBuilderFactory(Provider<Gson> gsonBuilderProvider,
      Provider<Application> applicationProvider) {
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Arguments are evaluated left to right, so Gson is fetched before the Application on each
    // call.
    return provideRetrofitBuilder(gsonBuilderProvider.get(), applicationProvider.get());
  }

  public static AppModule_ProvideRetrofitBuilderFactory create(Provider<Gson> gsonBuilderProvider,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideRetrofitBuilderFactory(gsonBuilderProvider, applicationProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(Gson gsonBuilder,
      Application application) {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(AppModule.provideRetrofitBuilder(gsonBuilder, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
