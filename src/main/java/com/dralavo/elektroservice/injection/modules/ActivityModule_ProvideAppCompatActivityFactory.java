/*
 * Adapts provideAppCompatActivity to Dagger's Factory interface, so the graph can ask for the
 * activity when needed. get hands off to provideInstance, which calls the proxy method, which
 * calls the module. The static entry points work without a factory instance.
 */
package com.dralavo.elektroservice.injection.modules;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(ActivityModule module) {
    return proxyProvideAppCompatActivity(module);
  }

  public static ActivityModule_ProvideAppCompatActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAppCompatActivityFactory(module);
  }

  public static AppCompatActivity proxyProvideAppCompatActivity(ActivityModule instance) {
    // A null activity becomes a NullPointerException with this message instead of being passed on
    // to the code being injected.
    return Preconditions.checkNotNull(
        instance.provideAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
