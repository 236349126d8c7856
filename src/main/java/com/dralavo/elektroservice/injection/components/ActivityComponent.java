/*
 * Dagger component for activity-level injection that fills @Inject members of HomeActivity and the
 * listed fragments. It depends on ApplicationComponent, so it sees only what that component
 * exposes (the Otto Bus and Context), together with bindings from ActivityModule and DataModule.
 * An ApplicationComponent instance must exist before this component can be built.
 */
package com.dralavo.elektroservice.injection.components;

import com.dralavo.elektroservice.injection.modules.ActivityModule;
import com.dralavo.elektroservice.injection.modules.DataModule;
import com.dralavo.elektroservice.injection.scopes.ActivityScope;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.fragment.AboutProgramFragment;
import com.dralavo.elektroservice.ui.fragment.BuyServiceFragment;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;
import com.dralavo.elektroservice.ui.fragment.ClientServiceFragment;
import com.dralavo.elektroservice.ui.fragment.EditUserFragment;
import com.dralavo.elektroservice.ui.fragment.ExpertFragment;
import com.dralavo.elektroservice.ui.fragment.ForgetPasswordFragment;
import com.dralavo.elektroservice.ui.fragment.GetCallBackFragment;
import com.dralavo.elektroservice.ui.fragment.HomeFragment;
import com.dralavo.elektroservice.ui.fragment.HowItWorkFragment;
import com.dralavo.elektroservice.ui.fragment.LoginFragment;
import com.dralavo.elektroservice.ui.fragment.NewsDetailedFragment;
import com.dralavo.elektroservice.ui.fragment.NewsFragment;
import com.dralavo.elektroservice.ui.fragment.NotificationFragment;
import com.dralavo.elektroservice.ui.fragment.ProfileFragment;
import com.dralavo.elektroservice.ui.fragment.ProgramDetailedFragment;
import com.dralavo.elektroservice.ui.fragment.ProgramListFragment;
import com.dralavo.elektroservice.ui.fragment.RegistrationFragment;
import com.dralavo.elektroservice.ui.fragment.ServicesFragment;
import com.dralavo.elektroservice.ui.fragment.UtilityFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
    modules = {ActivityModule.class, DataModule.class})
public interface ActivityComponent {

  // Dagger picks the inject overload by the argument's static type, so passing a subclass typed as
  // its parent injects only the parent's members.
  void inject(HomeActivity activity);

  // Fragments go through the same component as HomeActivity, so when one component instance serves
  // both they share its scoped objects.
  void inject(HomeFragment target);

  void inject(ProgramListFragment target);

  void inject(UtilityFragment target);

  void inject(ExpertFragment target);

  void inject(ChatFragment target);

  void inject(RegistrationFragment target);

  void inject(LoginFragment target);

  void inject(ProfileFragment target);

  void inject(ClientServiceFragment target);

  void inject(GetCallBackFragment target);

  void inject(BuyServiceFragment target);

  void inject(AboutProgramFragment target);

  void inject(NewsFragment target);

  void inject(ForgetPasswordFragment target);

  void inject(ProgramDetailedFragment target);

  void inject(NewsDetailedFragment target);

  void inject(EditUserFragment target);

  void inject(NotificationFragment target);

  void inject(HowItWorkFragment target);

  void inject(ServicesFragment target);
}
