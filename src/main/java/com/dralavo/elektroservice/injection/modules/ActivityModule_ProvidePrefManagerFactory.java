/*
 * Adapts the activity module's providePrefManager to Dagger's Factory interface. get goes through
 * provideInstance and the proxy method to the module, which builds a new PrefManager on every
 * call.
 */
package com.dralavo.elektroservice.injection.modules;

import com.dralavo.elektroservice.manager.PrefManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePrefManagerFactory implements Factory<PrefManager> {
  private final ActivityModule module;

  public ActivityModule_ProvidePrefManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PrefManager get() {
    return provideInstance(module);
  }

  public static PrefManager provideInstance(ActivityModule module) {
    return proxyProvidePrefManager(module);
  }

  public static ActivityModule_ProvidePrefManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePrefManagerFactory(module);
  }

  public static PrefManager proxyProvidePrefManager(ActivityModule instance) {
    // A null PrefManager is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePrefManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
