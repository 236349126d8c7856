/*
 * Adapts provideBus to Dagger's Factory interface. get runs through provideInstance and the proxy
 * method into the module.
 */
package com.dralavo.elektroservice.injection.modules;

import com.squareup.otto.Bus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBusFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideInstance(module);
  }

  public static Bus provideInstance(ApplicationModule module) {
    return proxyProvideBus(module);
  }

  public static ApplicationModule_ProvideBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusFactory(module);
  }

  public static Bus proxyProvideBus(ApplicationModule instance) {
    // provideBus builds a new Bus each time, so this factory alone gives a new Bus per call. One
    // shared Bus depends on the @Singleton scope applied around it.
    return Preconditions.checkNotNull(
        instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
