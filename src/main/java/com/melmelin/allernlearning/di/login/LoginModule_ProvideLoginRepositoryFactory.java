/*
 * Assembles the LoginRepository from six dependencies: the session manager, the app-config and
 * user DAOs, the AllernService client, SharedPreferences and its editor. get() resolves the
 * providers in constructor order and passes the values to LoginModule.provideLoginRepository,
 * which must not return null. It matches the dashboard repository factory except that it takes a
 * UserDao where that one takes a UserCourseDao.
 */
package com.melmelin.allernlearning.di.login;

import android.content.SharedPreferences;

import com.melmelin.allernlearning.api.AllernService;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao;
import com.melmelin.allernlearning.databases.allern.dao.UserDao;
import com.melmelin.allernlearning.reposatory.LoginRepository;
import com.melmelin.allernlearning.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link LoginRepository} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  // All six provider fields are set once in the constructor and never reassigned.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AllernService> loginServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Paired with the preferences provider above; both are resolved on each get() and passed side by
  // side.
  private final Provider<SharedPreferences.Editor> editorProvider;

  public LoginModule_ProvideLoginRepositoryFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<AppConfigDao> appConfigDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<AllernService> loginServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public LoginRepository get() {
    // If one provider throws, the ones after it in this list are never asked and no repository is
    // built.
    return provideLoginRepository(sessionManagerProvider.get(), appConfigDaoProvider.get(), userDaoProvider.get(), loginServiceProvider.get(), sharedPreferencesProvider.get(), editorProvider.get());
  }

  public static LoginModule_ProvideLoginRepositoryFactory create(
      Provider<SessionManager> sessionManagerProvider, Provider<AppConfigDao> appConfigDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<AllernService> loginServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(sessionManagerProvider, appConfigDaoProvider, userDaoProvider, loginServiceProvider, sharedPreferencesProvider, editorProvider);
  }

  public static LoginRepository provideLoginRepository(SessionManager sessionManager,
      AppConfigDao appConfigDao, UserDao userDao, AllernService loginService,
      SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
    // A null from LoginModule surfaces as NullPointerException with this message rather than as an
    // unusable repository.
    return Preconditions.checkNotNull(LoginModule.provideLoginRepository(sessionManager, appConfigDao, userDao, loginService, sharedPreferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
