/*
 * Adapts the application module's providePrefManager to Dagger's Factory interface. get passes
 * through provideInstance and the proxy method to the module.
 */
package com.dralavo.elektroservice.injection.modules;

import com.dralavo.elektroservice.manager.PrefManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePrefManagerFactory implements Factory<PrefManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePrefManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PrefManager get() {
    return provideInstance(module);
  }

  public static PrefManager provideInstance(ApplicationModule module) {
    return proxyProvidePrefManager(module);
  }

  public static ApplicationModule_ProvidePrefManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePrefManagerFactory(module);
  }

  public static PrefManager proxyProvidePrefManager(ApplicationModule instance) {
    // The module builds a new PrefManager on every call. A null result is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providePrefManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
