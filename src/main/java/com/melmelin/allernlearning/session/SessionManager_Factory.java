/*
 * Builds a SessionManager on demand for Dagger from three providers: shared preferences, their
 * editor and the Application. get() reads all three in that order and passes them through
 * newInstance to the SessionManager constructor. Nothing is cached here, so each call gives a new
 * SessionManager.
 */
package com.melmelin.allernlearning.session;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences.Editor> sharedPrefsEditorProvider;

  /**
   * The Application is supplied through a provider like the other values and is only read when
   * get() runs.
   */
  private final Provider<Application> applicationProvider;

  public SessionManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider,
      Provider<Application> applicationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    return newInstance(sharedPreferencesProvider.get(), sharedPrefsEditorProvider.get(), applicationProvider.get());
  }

  public static SessionManager_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider,
      Provider<Application> applicationProvider) {
    return new SessionManager_Factory(sharedPreferencesProvider, sharedPrefsEditorProvider, applicationProvider);
  }

  /**
   * Takes values that are already resolved and constructs directly, with the same argument order
   * as the SessionManager constructor.
   */
  public static SessionManager newInstance(SharedPreferences sharedPreferences,
      SharedPreferences.Editor sharedPrefsEditor, Application application) {
    return new SessionManager(sharedPreferences, sharedPrefsEditor, application);
  }
}
