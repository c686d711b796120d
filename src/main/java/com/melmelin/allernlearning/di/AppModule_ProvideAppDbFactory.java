/*
 * Supplies the app database on demand: get() takes the Application from its provider and passes it
 * to AppModule.provideAppDb, then checks the result for null before returning it.
 */
package com.melmelin.allernlearning.di;

import android.app.Application;

import com.melmelin.allernlearning.databases.allern.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link AppDatabase} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppDbFactory implements Factory<AppDatabase> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideAppDbFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached here. Each call asks the provider and AppModule again.
    return provideAppDb(appProvider.get());
  }

  public static AppModule_ProvideAppDbFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideAppDbFactory(appProvider);
  }

  public static AppDatabase provideAppDb(Application app) {
    // If AppModule returns null, this throws NullPointerException with the message, so callers
    // never receive a null database.
    return Preconditions.checkNotNull(AppModule.provideAppDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
