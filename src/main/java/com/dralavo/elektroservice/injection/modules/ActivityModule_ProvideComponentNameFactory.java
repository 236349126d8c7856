/*
 * Adapts provideComponentName to Dagger's Factory interface. Each get runs through provideInstance
 * and the proxy method down to the module, so every call builds a new ComponentName for the
 * activity's class.
 */
package com.dralavo.elektroservice.injection.modules;

import android.content.ComponentName;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideComponentNameFactory implements Factory<ComponentName> {
  private final ActivityModule module;

  public ActivityModule_ProvideComponentNameFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ComponentName get() {
    return provideInstance(module);
  }

  public static ComponentName provideInstance(ActivityModule module) {
    return proxyProvideComponentName(module);
  }

  public static ActivityModule_ProvideComponentNameFactory create(ActivityModule module) {
    return new ActivityModule_ProvideComponentNameFactory(module);
  }

  public static ComponentName proxyProvideComponentName(ActivityModule instance) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideComponentName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
