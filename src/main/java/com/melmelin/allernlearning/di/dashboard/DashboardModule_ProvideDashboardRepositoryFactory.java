/*
 * Assembles the DashBoardRepository from six dependencies: the session manager, the app-config and
 * user-course DAOs, the AllernService client, SharedPreferences and its editor. get() resolves
 * each provider in constructor order and forwards the values to
 * DashboardModule.provideDashboardRepository, which must not return null. The providers are stored
 * unchanged at construction and queried on every get(), so whether the underlying objects are
 * shared depends on those providers.
 */
package com.melmelin.allernlearning.di.dashboard;

import android.content.SharedPreferences;

import com.melmelin.allernlearning.api.AllernService;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao;
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao;
import com.melmelin.allernlearning.reposatory.DashBoardRepository;
import com.melmelin.allernlearning.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link DashBoardRepository} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideDashboardRepositoryFactory implements Factory<DashBoardRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<UserCourseDao> userCourseDaoProvider;

  // Provider of the AllernService that becomes the repository's loginService argument.
  private final Provider<AllernService> loginServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // The editor arrives through its own provider. Nothing in this class ties it to the
  // SharedPreferences instance passed alongside it.
  private final Provider<SharedPreferences.Editor> editorProvider;

  public DashboardModule_ProvideDashboardRepositoryFactory(
      Provider<SessionManager> sessionManagerProvider, Provider<AppConfigDao> appConfigDaoProvider,
      Provider<UserCourseDao> userCourseDaoProvider, Provider<AllernService> loginServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.userCourseDaoProvider = userCourseDaoProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public DashBoardRepository get() {
    // The get() calls run in parameter order, from the session manager first to the editor last.
    // If any provider throws, the later ones are not asked and no repository is built.
    return provideDashboardRepository(sessionManagerProvider.get(), appConfigDaoProvider.get(), userCourseDaoProvider.get(), loginServiceProvider.get(), sharedPreferencesProvider.get(), editorProvider.get());
  }

  public static DashboardModule_ProvideDashboardRepositoryFactory create(
      Provider<SessionManager> sessionManagerProvider, Provider<AppConfigDao> appConfigDaoProvider,
      Provider<UserCourseDao> userCourseDaoProvider, Provider<AllernService> loginServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new DashboardModule_ProvideDashboardRepositoryFactory(sessionManagerProvider, appConfigDaoProvider, userCourseDaoProvider, loginServiceProvider, sharedPreferencesProvider, editorProvider);
  }

  public static DashBoardRepository provideDashboardRepository(SessionManager sessionManager,
      AppConfigDao appConfigDao, UserCourseDao userCourseDao, AllernService loginService,
      SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
    // The static form lets a caller build the repository from values it already holds. The result
    // still passes the null check.
    return Preconditions.checkNotNull(DashboardModule.provideDashboardRepository(sessionManager, appConfigDao, userCourseDao, loginService, sharedPreferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
