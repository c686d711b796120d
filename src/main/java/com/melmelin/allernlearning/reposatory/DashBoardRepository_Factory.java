/*
 * Builds a DashBoardRepository on demand for Dagger from six providers: the session manager, the
 * app-config and user-course DAOs, the AllernService, and the shared preferences with their
 * editor. create() and the constructor only store the providers. get() resolves each one in turn
 * and hands the six values to newInstance, which calls the repository constructor in the same
 * parameter order. No instance is kept, so every get() yields a new repository.
 */
package com.melmelin.allernlearning.reposatory;

import android.content.SharedPreferences;

import com.melmelin.allernlearning.api.AllernService;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao;
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao;
import com.melmelin.allernlearning.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardRepository_Factory implements Factory<DashBoardRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<UserCourseDao> userCourseDaoProvider;

  private final Provider<AllernService> serviceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The preferences and their editor come from separate providers, so this class does not tie the
   * editor to the same preferences object; that depends on how the two are bound.
   */
  private final Provider<SharedPreferences.Editor> sharedPrefsEditorProvider;

  public DashBoardRepository_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<UserCourseDao> userCourseDaoProvider, Provider<AllernService> serviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.userCourseDaoProvider = userCourseDaoProvider;
    this.serviceProvider = serviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
  }

  @Override
  public DashBoardRepository get() {
    // Arguments are evaluated left to right, so the providers are read in field order. If one
    // throws, the later ones are not read and no repository is built.
    return newInstance(sessionManagerProvider.get(), appConfigDaoProvider.get(), userCourseDaoProvider.get(), serviceProvider.get(), sharedPreferencesProvider.get(), sharedPrefsEditorProvider.get());
  }

  public static DashBoardRepository_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<UserCourseDao> userCourseDaoProvider, Provider<AllernService> serviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    return new DashBoardRepository_Factory(sessionManagerProvider, appConfigDaoProvider, userCourseDaoProvider, serviceProvider, sharedPreferencesProvider, sharedPrefsEditorProvider);
  }

  public static DashBoardRepository newInstance(SessionManager sessionManager,
      AppConfigDao appConfigDao, UserCourseDao userCourseDao, AllernService service,
      SharedPreferences sharedPreferences, SharedPreferences.Editor sharedPrefsEditor) {
    return new DashBoardRepository(sessionManager, appConfigDao, userCourseDao, service, sharedPreferences, sharedPrefsEditor);
  }
}
