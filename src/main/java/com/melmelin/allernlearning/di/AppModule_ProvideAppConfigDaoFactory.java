/*
 * Supplies an AppConfigDao on request: get takes an AppDatabase from the wrapped provider on every
 * call and passes it through the static provideAppConfigDao to AppModule.provideAppConfigDao.
 * Nothing is cached here.
 */
package com.melmelin.allernlearning.di;

import com.melmelin.allernlearning.databases.allern.AppDatabase;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link AppConfigDao} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppConfigDaoFactory implements Factory<AppConfigDao> {
  // Asked again on each get, so whether callers share one database depends on this provider.
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAppConfigDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppConfigDao get() {
    return provideAppConfigDao(dbProvider.get());
  }

  public static AppModule_ProvideAppConfigDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAppConfigDaoFactory(dbProvider);
  }

  public static AppConfigDao provideAppConfigDao(AppDatabase db) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get and this method never hand out null.
    return Preconditions.checkNotNull(AppModule.provideAppConfigDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
