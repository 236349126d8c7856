/*
 * Root @Singleton component built from ApplicationModule; bus() and context() expose the Otto Bus
 * and Context to dependent components, and it injects App and ChatUpdateService.
 */
package com.dralavo.elektroservice.injection.components;

import android.content.Context;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.injection.modules.ApplicationModule;
import com.dralavo.elektroservice.service.ChatUpdateService;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

  Bus bus();

  Context context();

  App inject(App app);

  void inject(ChatUpdateService chatUpdateService);
}
