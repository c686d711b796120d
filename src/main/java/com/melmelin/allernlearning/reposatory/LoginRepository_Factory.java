/*
 * Builds a LoginRepository on demand for Dagger from six providers: the session manager, the
 * app-config and user DAOs, the AllernService, and the shared preferences with their editor. The
 * constructor and create() only store the providers. get() reads each one and passes the values
 * through newInstance to the repository constructor, keeping the same order throughout. Nothing is
 * cached, so each get() returns a new LoginRepository.
 */
package com.melmelin.allernlearning.reposatory;

import android.content.SharedPreferences;

import com.melmelin.allernlearning.api.AllernService;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao;
import com.melmelin.allernlearning.databases.allern.dao.UserDao;
import com.melmelin.allernlearning.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AllernService> serviceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences.Editor> sharedPrefsEditorProvider;

  public LoginRepository_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AppConfigDao> appConfigDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<AllernService> serviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceProvider = serviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
  }

  @Override
  public LoginRepository get() {
    // Java evaluates these calls left to right, so the session manager provider is read first and
    // the editor provider last. An exception from any provider stops the rest, and no repository
    // is created.
    return newInstance(sessionManagerProvider.get(), appConfigDaoProvider.get(), userDaoProvider.get(), serviceProvider.get(), sharedPreferencesProvider.get(), sharedPrefsEditorProvider.get());
  }

  public static LoginRepository_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<AppConfigDao> appConfigDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<AllernService> serviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    return new LoginRepository_Factory(sessionManagerProvider, appConfigDaoProvider, userDaoProvider, serviceProvider, sharedPreferencesProvider, sharedPrefsEditorProvider);
  }

  /**
   * Takes already resolved values and constructs directly, and its parameter list mirrors the
   * LoginRepository constructor one to one.
   */
  public static LoginRepository newInstance(SessionManager sessionManager, AppConfigDao appConfigDao,
      UserDao userDao, AllernService service, SharedPreferences sharedPreferences,
      SharedPreferences.Editor sharedPrefsEditor) {
    return new LoginRepository(sessionManager, appConfigDao, userDao, service, sharedPreferences, sharedPrefsEditor);
  }
}
