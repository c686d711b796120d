/*
 * Supplies a UserCourseDao: get fetches an AppDatabase from the wrapped provider each time and
 * passes it through the static provideUserCourseDao to AppModule.provideUserCourseDao. The factory
 * keeps only that provider.
 */
package com.melmelin.allernlearning.di;

import com.melmelin.allernlearning.databases.allern.AppDatabase;
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link UserCourseDao} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserCourseDaoFactory implements Factory<UserCourseDao> {
  // Consulted on every get; any sharing of one database across calls depends on this provider.
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideUserCourseDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserCourseDao get() {
    return provideUserCourseDao(dbProvider.get());
  }

  public static AppModule_ProvideUserCourseDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideUserCourseDaoFactory(dbProvider);
  }

  public static UserCourseDao provideUserCourseDao(AppDatabase db) {
    // checkNotNull throws a NullPointerException with this message when the module yields null, so
    // no null DAO is returned.
    return Preconditions.checkNotNull(AppModule.provideUserCourseDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
