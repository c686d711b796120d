/*
 * Supplies an AuthTokenDao by asking the wrapped provider for an AppDatabase on every get and
 * passing it to AppModule.provideAuthTokenDao. The static provideAuthTokenDao lets callers that
 * already hold a database skip the provider.
 */
package com.melmelin.allernlearning.di;

import com.melmelin.allernlearning.databases.allern.AppDatabase;
import com.melmelin.allernlearning.databases.allern.dao.AuthTokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link AuthTokenDao} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAuthTokenDaoFactory implements Factory<AuthTokenDao> {
  // This provider is queried on each get; no database or DAO is kept in this class.
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAuthTokenDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AuthTokenDao get() {
    return provideAuthTokenDao(dbProvider.get());
  }

  public static AppModule_ProvideAuthTokenDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAuthTokenDaoFactory(dbProvider);
  }

  public static AuthTokenDao provideAuthTokenDao(AppDatabase db) {
    // A null result from the module becomes a NullPointerException carrying this message rather
    // than a null DAO.
    return Preconditions.checkNotNull(AppModule.provideAuthTokenDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
