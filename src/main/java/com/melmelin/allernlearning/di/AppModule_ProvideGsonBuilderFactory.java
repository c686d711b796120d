/*
 * Hands out Gson from AppModule.provideGsonBuilder through one shared, stateless factory instance,
 * since the factory has no inputs to vary.
 */
package com.melmelin.allernlearning.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating {@link Gson} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideGsonBuilderFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    // The factory object is shared, but each get calls the module method again.
    return provideGsonBuilder();
  }

  public static AppModule_ProvideGsonBuilderFactory create() {
    // Returns the single instance held by InstanceHolder; the JVM creates it on first use of that
    // holder.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGsonBuilder() {
    return Preconditions.checkNotNull(AppModule.provideGsonBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideGsonBuilderFactory INSTANCE = new AppModule_ProvideGsonBuilderFactory();
  }
}
