/*
 * Wires an Android activity and its fragments to their presenters and helpers by field injection,
 * using Dagger's internal helpers. A caller fills the nested Builder with an activity module and a
 * parent application component (the network module is optional), calls build(), then passes a
 * screen to one of the inject overloads. Each overload hands off to a private method that builds
 * the screen's presenter through its factory, sets the presenter's base API field, and then writes
 * the screen's remaining fields in a fixed order. Nothing is cached here: every dependency is
 * requested again from its module each time it is needed.
 */
package com.dralavo.elektroservice.injection.components;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.injection.modules.ActivityModule;
import com.dralavo.elektroservice.injection.modules.ActivityModule_ProvideAppCompatActivityFactory;
import com.dralavo.elektroservice.injection.modules.ActivityModule_ProvideComponentNameFactory;
import com.dralavo.elektroservice.injection.modules.ActivityModule_ProvideDevicePolicyManagerFactory;
import com.dralavo.elektroservice.injection.modules.ActivityModule_ProvideFragmentManagerFactory;
import com.dralavo.elektroservice.injection.modules.ActivityModule_ProvidePrefManagerFactory;
import com.dralavo.elektroservice.injection.modules.DataModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideApiManagerFactory;
import com.dralavo.elektroservice.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.activity.HomeActivity_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.AboutProgramFragment;
import com.dralavo.elektroservice.ui.fragment.AboutProgramFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.BuyServiceFragment;
import com.dralavo.elektroservice.ui.fragment.BuyServiceFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;
import com.dralavo.elektroservice.ui.fragment.ChatFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ClientServiceFragment;
import com.dralavo.elektroservice.ui.fragment.ClientServiceFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.EditUserFragment;
import com.dralavo.elektroservice.ui.fragment.EditUserFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ExpertFragment;
import com.dralavo.elektroservice.ui.fragment.ExpertFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ForgetPasswordFragment;
import com.dralavo.elektroservice.ui.fragment.ForgetPasswordFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.GetCallBackFragment;
import com.dralavo.elektroservice.ui.fragment.GetCallBackFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.HomeFragment;
import com.dralavo.elektroservice.ui.fragment.HomeFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.HowItWorkFragment;
import com.dralavo.elektroservice.ui.fragment.HowItWorkFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.LoginFragment;
import com.dralavo.elektroservice.ui.fragment.LoginFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.NewsDetailedFragment;
import com.dralavo.elektroservice.ui.fragment.NewsDetailedFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.NewsFragment;
import com.dralavo.elektroservice.ui.fragment.NewsFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.NotificationFragment;
import com.dralavo.elektroservice.ui.fragment.NotificationFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ProfileFragment;
import com.dralavo.elektroservice.ui.fragment.ProfileFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ProgramDetailedFragment;
import com.dralavo.elektroservice.ui.fragment.ProgramDetailedFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ProgramListFragment;
import com.dralavo.elektroservice.ui.fragment.ProgramListFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.RegistrationFragment;
import com.dralavo.elektroservice.ui.fragment.RegistrationFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.ServicesFragment;
import com.dralavo.elektroservice.ui.fragment.ServicesFragment_MembersInjector;
import com.dralavo.elektroservice.ui.fragment.UtilityFragment;
import com.dralavo.elektroservice.ui.fragment.UtilityFragment_MembersInjector;
import com.dralavo.elektroservice.ui.presenter.AboutProgramPresenter;
import com.dralavo.elektroservice.ui.presenter.AboutProgramPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.BuyServicePresenter;
import com.dralavo.elektroservice.ui.presenter.BuyServicePresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ChatPresenter;
import com.dralavo.elektroservice.ui.presenter.ChatPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ClientServicePresenter;
import com.dralavo.elektroservice.ui.presenter.ClientServicePresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.EditUserPresenter;
import com.dralavo.elektroservice.ui.presenter.EditUserPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ExpertPresenter;
import com.dralavo.elektroservice.ui.presenter.ExpertPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ForgetPasswordPresenter;
import com.dralavo.elektroservice.ui.presenter.ForgetPasswordPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.GetCallbackPresenter;
import com.dralavo.elektroservice.ui.presenter.GetCallbackPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.HomeActivityPresenter;
import com.dralavo.elektroservice.ui.presenter.HomeFragmentPresenter;
import com.dralavo.elektroservice.ui.presenter.HomeFragmentPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.HowItWorkPresenter;
import com.dralavo.elektroservice.ui.presenter.HowItWorkPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.LoginPresenter;
import com.dralavo.elektroservice.ui.presenter.LoginPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.NewsDetailedPresenter;
import com.dralavo.elektroservice.ui.presenter.NewsDetailedPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.NewsPresenter;
import com.dralavo.elektroservice.ui.presenter.NewsPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.NotificationPresenter;
import com.dralavo.elektroservice.ui.presenter.NotificationPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ProfilePresenter;
import com.dralavo.elektroservice.ui.presenter.ProfilePresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ProgramDetailedPresenter;
import com.dralavo.elektroservice.ui.presenter.ProgramDetailedPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ProgramListPresenter;
import com.dralavo.elektroservice.ui.presenter.ProgramListPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.RegistrationPresenter;
import com.dralavo.elektroservice.ui.presenter.RegistrationPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.ServicesPresenter;
import com.dralavo.elektroservice.ui.presenter.ServicesPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.UtilityPresenter;
import com.dralavo.elektroservice.ui.presenter.UtilityPresenter_Factory;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Keeps only the three sources taken from the builder; every other object is produced on demand by
 * the private getters and injectors below, which call module provider methods directly instead of
 * holding Provider fields. Because no field keeps a result, two screens injected through one
 * instance share an object only if the module method itself hands back the same one.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the pref manager, fragment manager, activity, device policy manager and component
   * name; build() refuses to run without it, so it is never null here.
   */
  private ActivityModule activityModule;

  /**
   * Supplies the HTTP client and the API manager; if the builder got none, build() stores a
   * default-constructed module, so it is never null after construction.
   */
  private NetworkModule networkModule;

  /**
   * Parent component whose bus() result goes to every presenter constructor; a null result becomes
   * a NullPointerException at the point of use.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required pieces; the fields are copied once and never reassigned.
   */
  private DaggerActivityComponent(Builder builder) {
    this.activityModule = builder.activityModule;

    this.networkModule = builder.networkModule;

    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The only way to obtain an instance: set modules on the returned builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the HTTP client by passing the activity module's pref manager into the network module's
   * client provider. The pref manager is requested again on each call and the client is not
   * stored, so every getApiManager call repeats this whole step.
   */
  private OkHttpClient getOkHttpClient() {
    return NetworkModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(
        networkModule, ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
  }

  /**
   * Each call builds a fresh client through getOkHttpClient and hands it to the network module's
   * API provider. For example, one fragment presenter below makes two calls here, which means two
   * client builds and two pref manager requests.
   */
  private ApiManager getApiManager() {
    return NetworkModule_ProvideApiManagerFactory.proxyProvideApiManager(
        networkModule, getOkHttpClient());
  }

  /**
   * Unlike the fragment presenters, this one is made with a plain constructor taking the API
   * manager, the bus, the fragment manager and the activity, and no field injector runs on it
   * afterwards, so getApiManager is called once for it. checkNotNull throws a NullPointerException
   * with the given message if the parent's bus() returns null.
   */
  private HomeActivityPresenter getHomeActivityPresenter() {
    return new HomeActivityPresenter(getApiManager(),
        Preconditions.checkNotNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideFragmentManagerFactory.proxyProvideFragmentManager(activityModule),
        ActivityModule_ProvideAppCompatActivityFactory.proxyProvideAppCompatActivity(activityModule));
  }

  /**
   * Creates the presenter through its factory with an API manager and the checked bus, then passes
   * it through injectLoginPresenter, which sets the base API field from a second getApiManager
   * call. The constructor argument and the field thus come from two separate provider calls;
   * whether they are one object depends on the network module. Every fragment presenter below
   * follows this same two-step shape.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(
        LoginPresenter_Factory.newLoginPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Same construct-then-inject sequence as the login presenter; this presenter is the only thing
   * the registration fragment receives.
   */
  private RegistrationPresenter getRegistrationPresenter() {
    return injectRegistrationPresenter(
        RegistrationPresenter_Factory.newRegistrationPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Arguments are evaluated left to right, so the API manager is built before the bus is checked;
   * a null bus therefore throws after one client build and before the factory runs.
   */
  private HomeFragmentPresenter getHomeFragmentPresenter() {
    return injectHomeFragmentPresenter(
        HomeFragmentPresenter_Factory.newHomeFragmentPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the news list screen, made with two getApiManager calls in total: one for the
   * factory, one for the base field.
   */
  private NewsPresenter getNewsPresenter() {
    return injectNewsPresenter(
        NewsPresenter_Factory.newNewsPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the forgotten-password screen, which gets no other field from this component.
   */
  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return injectForgetPasswordPresenter(
        ForgetPasswordPresenter_Factory.newForgetPasswordPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the about-program screen; that fragment receives its pref manager before this
   * method runs, the reverse of most screens.
   */
  private AboutProgramPresenter getAboutProgramPresenter() {
    return injectAboutProgramPresenter(
        AboutProgramPresenter_Factory.newAboutProgramPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the profile screen; a failure in either getApiManager call propagates out of
   * inject(ProfileFragment) with the fragment partly filled.
   */
  private ProfilePresenter getProfilePresenter() {
    return injectProfilePresenter(
        ProfilePresenter_Factory.newProfilePresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the services screen, built the same way as the others.
   */
  private ServicesPresenter getServicesPresenter() {
    return injectServicesPresenter(
        ServicesPresenter_Factory.newServicesPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the utility screen, the only fragment here that receives a presenter and a Utils
   * but no pref manager.
   */
  private UtilityPresenter getUtilityPresenter() {
    return injectUtilityPresenter(
        UtilityPresenter_Factory.newUtilityPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the client service screen; constructor arguments and base field come from
   * separate getApiManager calls.
   */
  private ClientServicePresenter getClientServicePresenter() {
    return injectClientServicePresenter(
        ClientServicePresenter_Factory.newClientServicePresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the edit-user screen, built with the same two API manager requests.
   */
  private EditUserPresenter getEditUserPresenter() {
    return injectEditUserPresenter(
        EditUserPresenter_Factory.newEditUserPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the chat screen; the bus it gets is whatever the parent component returns on
   * this call.
   */
  private ChatPresenter getChatPresenter() {
    return injectChatPresenter(
        ChatPresenter_Factory.newChatPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the how-it-works screen, whose fragment gets only this presenter.
   */
  private HowItWorkPresenter getHowItWorkPresenter() {
    return injectHowItWorkPresenter(
        HowItWorkPresenter_Factory.newHowItWorkPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the program detail screen, whose fragment also gets only this presenter.
   */
  private ProgramDetailedPresenter getProgramDetailedPresenter() {
    return injectProgramDetailedPresenter(
        ProgramDetailedPresenter_Factory.newProgramDetailedPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the program list screen; nothing is reused between it and the detail screen's
   * presenter.
   */
  private ProgramListPresenter getProgramListPresenter() {
    return injectProgramListPresenter(
        ProgramListPresenter_Factory.newProgramListPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the news detail screen, whose fragment gets this presenter and a pref manager
   * but no Utils.
   */
  private NewsDetailedPresenter getNewsDetailedPresenter() {
    return injectNewsDetailedPresenter(
        NewsDetailedPresenter_Factory.newNewsDetailedPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the buy-service screen, built with two API manager requests like the rest.
   */
  private BuyServicePresenter getBuyServicePresenter() {
    return injectBuyServicePresenter(
        BuyServicePresenter_Factory.newBuyServicePresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the notification screen, whose fragment gets only this presenter.
   */
  private NotificationPresenter getNotificationPresenter() {
    return injectNotificationPresenter(
        NotificationPresenter_Factory.newNotificationPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the expert screen; its fragment's field is set through injectMPresenter rather
   * than a screen-specific setter name.
   */
  private ExpertPresenter getExpertPresenter() {
    return injectExpertPresenter(
        ExpertPresenter_Factory.newExpertPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Presenter for the callback screen, built with the same factory-then-field sequence.
   */
  private GetCallbackPresenter getGetCallbackPresenter() {
    return injectGetCallbackPresenter(
        GetCallbackPresenter_Factory.newGetCallbackPresenter(
            getApiManager(),
            Preconditions.checkNotNull(
                applicationComponent.bus(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Entry point for the activity: delegates to injectHomeActivity and drops its return value,
   * since the fields are written on the passed object in place.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Each fragment overload below works the same way: pick the matching private injector by static
   * type and let it fill the fragment's fields.
   */
  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(RegistrationFragment fragment) {
    injectRegistrationFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  @Override
  public void inject(ForgetPasswordFragment fragment) {
    injectForgetPasswordFragment(fragment);
  }

  @Override
  public void inject(AboutProgramFragment fragment) {
    injectAboutProgramFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(ServicesFragment fragment) {
    injectServicesFragment(fragment);
  }

  @Override
  public void inject(UtilityFragment fragment) {
    injectUtilityFragment(fragment);
  }

  @Override
  public void inject(ClientServiceFragment fragment) {
    injectClientServiceFragment(fragment);
  }

  @Override
  public void inject(EditUserFragment fragment) {
    injectEditUserFragment(fragment);
  }

  @Override
  public void inject(ChatFragment fragment) {
    injectChatFragment(fragment);
  }

  @Override
  public void inject(HowItWorkFragment fragment) {
    injectHowItWorkFragment(fragment);
  }

  @Override
  public void inject(ProgramDetailedFragment fragment) {
    injectProgramDetailedFragment(fragment);
  }

  @Override
  public void inject(ProgramListFragment fragment) {
    injectProgramListFragment(fragment);
  }

  @Override
  public void inject(NewsDetailedFragment fragment) {
    injectNewsDetailedFragment(fragment);
  }

  @Override
  public void inject(BuyServiceFragment fragment) {
    injectBuyServiceFragment(fragment);
  }

  @Override
  public void inject(NotificationFragment fragment) {
    injectNotificationFragment(fragment);
  }

  @Override
  public void inject(ExpertFragment fragment) {
    injectExpertFragment(fragment);
  }

  /**
   * Last overload; passing a subclass of a listed fragment picks the overload by its declared
   * type, so only the fields that type's injector knows about are set.
   */
  @Override
  public void inject(GetCallBackFragment fragment) {
    injectGetCallBackFragment(fragment);
  }

  /**
   * Sets the activity's fields with the presenter first, so if building it fails (null bus,
   * provider exception) none of the later fields are set. One call costs one client build, two
   * pref manager requests (client and field) and one request each for the fragment manager,
   * activity, device policy manager and component name.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectMHomeActivityPresenter(
        instance, getHomeActivityPresenter());
    HomeActivity_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    // A new Utils is created on every injection; no instance is shared between screens.
    HomeActivity_MembersInjector.injectMUtils(instance, new Utils());
    // Both this value and the component name below are taken from the activity module on each
    // injection, not from the parent component.
    HomeActivity_MembersInjector.injectMDevicePolicyManager(
        instance,
        ActivityModule_ProvideDevicePolicyManagerFactory
            .proxyProvideDevicePolicyManager(activityModule));
    HomeActivity_MembersInjector.injectMDeviceAdminComponentName(
        instance,
        ActivityModule_ProvideComponentNameFactory.proxyProvideComponentName(activityModule));
    // Returned only so the private injector can be chained; the public overload ignores it.
    return instance;
  }

  /**
   * Runs after the factory has built the presenter, so the field is set on a constructed object;
   * it costs one more client build through getApiManager.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * One login injection costs two getApiManager calls (hence two client builds and two pref
   * manager requests) for the presenter, a third pref manager request for the fragment field, and
   * one new Utils.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
    LoginFragment_MembersInjector.injectMUtils(instance, new Utils());
    LoginFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    return instance;
  }

  /**
   * Same base API field step as for the login presenter, applied to the registration presenter.
   */
  private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Registration receives only its presenter: two API manager builds and the two pref manager
   * requests they cause, nothing else.
   */
  private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
    RegistrationFragment_MembersInjector.injectMRegistrationPresenter(
        instance, getRegistrationPresenter());
    return instance;
  }

  /**
   * Base API field step for the home fragment's presenter.
   */
  private HomeFragmentPresenter injectHomeFragmentPresenter(HomeFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Home fragment gets the same three fields as the login screen, in the same order: presenter,
   * Utils, pref manager.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMHomeFragmentPresenter(
        instance, getHomeFragmentPresenter());
    HomeFragment_MembersInjector.injectMUtils(instance, new Utils());
    HomeFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    return instance;
  }

  /**
   * Base API field step for the news presenter.
   */
  private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Sets the pref manager before Utils, unlike the login and home screens; the presenter still
   * comes first.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectMNewsPresenter(instance, getNewsPresenter());
    NewsFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    NewsFragment_MembersInjector.injectMUtils(instance, new Utils());
    return instance;
  }

  /**
   * Base API field step for the forgotten-password presenter.
   */
  private ForgetPasswordPresenter injectForgetPasswordPresenter(
      ForgetPasswordPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Only the presenter is set, so this screen gets no pref manager or Utils from this component.
   */
  private ForgetPasswordFragment injectForgetPasswordFragment(ForgetPasswordFragment instance) {
    ForgetPasswordFragment_MembersInjector.injectMForgetPasswordPresenter(
        instance, getForgetPasswordPresenter());
    return instance;
  }

  /**
   * Base API field step for the about-program presenter.
   */
  private AboutProgramPresenter injectAboutProgramPresenter(AboutProgramPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Pref manager is set before the presenter is built, so if building the presenter throws, the
   * pref manager field is already filled on the fragment.
   */
  private AboutProgramFragment injectAboutProgramFragment(AboutProgramFragment instance) {
    AboutProgramFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    AboutProgramFragment_MembersInjector.injectMAboutProgramPresenter(
        instance, getAboutProgramPresenter());
    return instance;
  }

  /**
   * Base API field step for the profile presenter.
   */
  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter, then pref manager, then a new Utils; three pref manager requests in total counting
   * the two inside the API manager builds.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectMProfilePresenter(instance, getProfilePresenter());
    ProfileFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    ProfileFragment_MembersInjector.injectMUtils(instance, new Utils());
    return instance;
  }

  /**
   * Base API field step for the services presenter.
   */
  private ServicesPresenter injectServicesPresenter(ServicesPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Same field order and request count as the profile screen.
   */
  private ServicesFragment injectServicesFragment(ServicesFragment instance) {
    ServicesFragment_MembersInjector.injectMServicesPresenter(instance, getServicesPresenter());
    ServicesFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    ServicesFragment_MembersInjector.injectMUtils(instance, new Utils());
    return instance;
  }

  /**
   * Base API field step for the utility presenter.
   */
  private UtilityPresenter injectUtilityPresenter(UtilityPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter then Utils; the only pref manager requests here are the two made inside the
   * presenter's API manager builds.
   */
  private UtilityFragment injectUtilityFragment(UtilityFragment instance) {
    UtilityFragment_MembersInjector.injectMUtilityPresenter(instance, getUtilityPresenter());
    UtilityFragment_MembersInjector.injectMUtils(instance, new Utils());
    return instance;
  }

  /**
   * Base API field step for the client service presenter.
   */
  private ClientServicePresenter injectClientServicePresenter(
      ClientServicePresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter, pref manager, then Utils, matching the profile and services screens.
   */
  private ClientServiceFragment injectClientServiceFragment(ClientServiceFragment instance) {
    ClientServiceFragment_MembersInjector.injectMClientServicePresenter(
        instance, getClientServicePresenter());
    ClientServiceFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    ClientServiceFragment_MembersInjector.injectMUtils(instance, new Utils());
    return instance;
  }

  /**
   * Base API field step for the edit-user presenter.
   */
  private EditUserPresenter injectEditUserPresenter(EditUserPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter, pref manager, then a new Utils.
   */
  private EditUserFragment injectEditUserFragment(EditUserFragment instance) {
    EditUserFragment_MembersInjector.injectMEditUserPresenter(instance, getEditUserPresenter());
    EditUserFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    EditUserFragment_MembersInjector.injectMUtils(instance, new Utils());
    return instance;
  }

  /**
   * Base API field step for the chat presenter.
   */
  private ChatPresenter injectChatPresenter(ChatPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter, Utils, then pref manager: same order as the login screen.
   */
  private ChatFragment injectChatFragment(ChatFragment instance) {
    ChatFragment_MembersInjector.injectMChatPresenter(instance, getChatPresenter());
    ChatFragment_MembersInjector.injectMUtils(instance, new Utils());
    ChatFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    return instance;
  }

  /**
   * Base API field step for the how-it-works presenter.
   */
  private HowItWorkPresenter injectHowItWorkPresenter(HowItWorkPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Only the presenter is set.
   */
  private HowItWorkFragment injectHowItWorkFragment(HowItWorkFragment instance) {
    HowItWorkFragment_MembersInjector.injectMHowItWorkPresenter(
        instance, getHowItWorkPresenter());
    return instance;
  }

  /**
   * Base API field step for the program detail presenter.
   */
  private ProgramDetailedPresenter injectProgramDetailedPresenter(
      ProgramDetailedPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Only the presenter is set.
   */
  private ProgramDetailedFragment injectProgramDetailedFragment(
      ProgramDetailedFragment instance) {
    ProgramDetailedFragment_MembersInjector.injectMProgramDetailedPresenter(
        instance, getProgramDetailedPresenter());
    return instance;
  }

  /**
   * Base API field step for the program list presenter.
   */
  private ProgramListPresenter injectProgramListPresenter(ProgramListPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Only the presenter is set.
   */
  private ProgramListFragment injectProgramListFragment(ProgramListFragment instance) {
    ProgramListFragment_MembersInjector.injectMProgramListPresenter(
        instance, getProgramListPresenter());
    return instance;
  }

  /**
   * Base API field step for the news detail presenter.
   */
  private NewsDetailedPresenter injectNewsDetailedPresenter(NewsDetailedPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter then pref manager, with no Utils.
   */
  private NewsDetailedFragment injectNewsDetailedFragment(NewsDetailedFragment instance) {
    NewsDetailedFragment_MembersInjector.injectMNewsDetailedPresenter(
        instance, getNewsDetailedPresenter());
    NewsDetailedFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    return instance;
  }

  /**
   * Base API field step for the buy-service presenter.
   */
  private BuyServicePresenter injectBuyServicePresenter(BuyServicePresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter, pref manager, then a new Utils.
   */
  private BuyServiceFragment injectBuyServiceFragment(BuyServiceFragment instance) {
    BuyServiceFragment_MembersInjector.injectMBuyServicePresenter(
        instance, getBuyServicePresenter());
    BuyServiceFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    BuyServiceFragment_MembersInjector.injectMUtils(instance, new Utils());
    return instance;
  }

  /**
   * Base API field step for the notification presenter.
   */
  private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Only the presenter is set.
   */
  private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
    NotificationFragment_MembersInjector.injectMNotificationPresenter(
        instance, getNotificationPresenter());
    return instance;
  }

  /**
   * Base API field step for the expert presenter.
   */
  private ExpertPresenter injectExpertPresenter(ExpertPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Only the presenter is set.
   */
  private ExpertFragment injectExpertFragment(ExpertFragment instance) {
    ExpertFragment_MembersInjector.injectMPresenter(instance, getExpertPresenter());
    return instance;
  }

  /**
   * Base API field step for the callback presenter.
   */
  private GetCallbackPresenter injectGetCallbackPresenter(GetCallbackPresenter instance) {
    BasePresenter_MembersInjector.injectMApiManager(instance, getApiManager());
    return instance;
  }

  /**
   * Presenter, Utils, then pref manager; one injection costs two client builds and three pref
   * manager requests.
   */
  private GetCallBackFragment injectGetCallBackFragment(GetCallBackFragment instance) {
    GetCallBackFragment_MembersInjector.injectMPresenter(instance, getGetCallbackPresenter());
    GetCallBackFragment_MembersInjector.injectMUtils(instance, new Utils());
    GetCallBackFragment_MembersInjector.injectMPrefManager(
        instance,
        ActivityModule_ProvidePrefManagerFactory.proxyProvidePrefManager(activityModule));
    return instance;
  }

  /**
   * Collects the pieces for one component. build() may be called more than once; each call returns
   * a new component holding the same module objects, including a default network module stored by
   * an earlier build().
   */
  public static final class Builder {
    /**
     * Optional; left null until set or until build() fills in a default.
     */
    private NetworkModule networkModule;

    /**
     * Required; build() throws if it is still null.
     */
    private ActivityModule activityModule;

    /**
     * Required; build() throws if it is still null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private; callers get a builder through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks run in order: a missing network module gets a default, then a missing activity module
     * and then a missing application component each throw IllegalStateException naming the class.
     * For example, builder().activityModule(m).build() without a parent fails on the third check,
     * after a default network module has already been stored in this builder.
     */
    public ActivityComponent build() {
      if (networkModule == null) {
        // Stored in the builder rather than in a local, so a later build() reuses this same
        // default.
        this.networkModule = new NetworkModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // By this point all three fields are non-null, which the component's getters rely on without
      // further checks.
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, so build()'s check catches only a
     * setter that was never called; a second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * An explicit module here replaces the default that build() would otherwise create.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Null is rejected at once; without a call here build() throws, since the parent supplies the
     * bus for every presenter.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
