/*
 * Supplies SharedPreferences: get() takes the Application from its provider and passes it to
 * AppModule.provideSharedPreferences, rejecting a null result. The same type feeds the editor
 * factory and both repository factories in this package tree through their SharedPreferences
 * providers.
 */
package com.melmelin.allernlearning.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link SharedPreferences} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(applicationProvider.get());
  }

  // Equivalent to the constructor. The provider is only stored, not called, so no Application is
  // needed until get() runs.
  public static AppModule_ProvideSharedPreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(Application application) {
    // A null from AppModule becomes a NullPointerException here.
    return Preconditions.checkNotNull(AppModule.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
