/*
 * Builds a Glide RequestManager from two inputs, an Application and RequestOptions, each fetched
 * from its own provider. get draws both values fresh on every call and hands them to the static
 * provideGlideInstance. That method forwards them to AppModule.provideGlideInstance and rejects a
 * null result. The factory keeps only the two providers and no built manager.
 */
package com.melmelin.allernlearning.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link RequestManager} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideGlideInstanceFactory implements Factory<RequestManager> {
  // Source of the Application passed as the first argument on each get.
  private final Provider<Application> applicationProvider;

  // Source of the RequestOptions passed as the second argument; this factory applies no defaults
  // of its own.
  private final Provider<RequestOptions> requestOptionsProvider;

  public AppModule_ProvideGlideInstanceFactory(Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestManager get() {
    // Java evaluates arguments left to right, so the application provider is always asked before
    // the request-options provider.
    return provideGlideInstance(applicationProvider.get(), requestOptionsProvider.get());
  }

  public static AppModule_ProvideGlideInstanceFactory create(
      Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
    return new AppModule_ProvideGlideInstanceFactory(applicationProvider, requestOptionsProvider);
  }

  public static RequestManager provideGlideInstance(Application application,
      RequestOptions requestOptions) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideGlideInstance(application, requestOptions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
