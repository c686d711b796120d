/*
 * Supplies the UserDao by taking an AppDatabase from its provider and asking
 * AppModule.provideUserDao for the DAO, throwing if that returns null. A UserDao can be produced
 * only once an AppDatabase can be.
 */
package com.melmelin.allernlearning.di;

import com.melmelin.allernlearning.databases.allern.AppDatabase;
import com.melmelin.allernlearning.databases.allern.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link UserDao} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideUserDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(dbProvider.get());
  }

  public static AppModule_ProvideUserDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideUserDaoFactory(dbProvider);
  }

  public static UserDao provideUserDao(AppDatabase db) {
    // Callable directly when a database is already at hand, which skips the provider while keeping
    // the same null guard.
    return Preconditions.checkNotNull(AppModule.provideUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
