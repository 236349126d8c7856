/*
 * Dagger component scoped to @ServiceScope that injects UpdaterService, drawing the Bus from
 * ApplicationComponent, which must be supplied when building.
 */
package com.dralavo.elektroservice.injection.components;

import com.dralavo.elektroservice.injection.modules.DataModule;
import com.dralavo.elektroservice.injection.scopes.ServiceScope;
import com.dralavo.elektroservice.service.UpdaterService;

import dagger.Component;

@ServiceScope
@Component(dependencies = ApplicationComponent.class,
           modules = DataModule.class)
public interface ServiceComponent {

  void inject(UpdaterService baseService);
}
