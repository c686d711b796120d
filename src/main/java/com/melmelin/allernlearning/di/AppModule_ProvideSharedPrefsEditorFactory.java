/*
 * Supplies a SharedPreferences.Editor by fetching SharedPreferences from its provider and handing
 * them to AppModule.provideSharedPrefsEditor, with a null check on the result. Because each get()
 * fetches preferences and calls AppModule afresh, whether repeated calls share one editor depends
 * on what those two return.
 */
package com.melmelin.allernlearning.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link SharedPreferences.Editor} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSharedPrefsEditorFactory implements Factory<SharedPreferences.Editor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSharedPrefsEditorFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // The preferences are resolved first; if that throws, AppModule is never called.
    return provideSharedPrefsEditor(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideSharedPrefsEditorFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSharedPrefsEditorFactory(sharedPreferencesProvider);
  }

  public static SharedPreferences.Editor provideSharedPrefsEditor(
      SharedPreferences sharedPreferences) {
    // A null editor from AppModule raises NullPointerException here instead of reaching the
    // repositories.
    return Preconditions.checkNotNull(AppModule.provideSharedPrefsEditor(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
