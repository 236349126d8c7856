/*
 * Adapts provideDevicePolicyManager to Dagger's Factory interface. get passes through
 * provideInstance and the proxy method to the module, which looks the service up from the activity
 * again on each call.
 */
package com.dralavo.elektroservice.injection.modules;

import android.app.admin.DevicePolicyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDevicePolicyManagerFactory implements Factory<DevicePolicyManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideDevicePolicyManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyManager get() {
    return provideInstance(module);
  }

  public static DevicePolicyManager provideInstance(ActivityModule module) {
    return proxyProvideDevicePolicyManager(module);
  }

  public static ActivityModule_ProvideDevicePolicyManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDevicePolicyManagerFactory(module);
  }

  public static DevicePolicyManager proxyProvideDevicePolicyManager(ActivityModule instance) {
    // If the activity returns no device policy service, injection fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideDevicePolicyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
