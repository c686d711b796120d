/*
 * Builds and holds the app's object graph: a root component that wires preferences, session,
 * database, JSON, Retrofit and image-loading providers, plus two child components for the login
 * and dashboard screens. A caller gets the root through builder(), supplies the Application and
 * calls build(), and the constructor then assigns every application-level provider.
 * loginComponent() and dashboardComponent() return factories whose create() makes a fresh child
 * component. Each child reads the root's provider fields, so the preferences, database, session
 * manager and Retrofit builder are shared by all children, while each child holds its own
 * repository, view model and fragment factories. Activities get their fields filled by calling the
 * matching inject method on the child that owns them.
 */
package com.melmelin.allernlearning.di;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melmelin.allernlearning.api.AllernService;
import com.melmelin.allernlearning.databases.allern.AppDatabase;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao;
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao;
import com.melmelin.allernlearning.databases.allern.dao.UserDao;
import com.melmelin.allernlearning.di.dashboard.DashboardComponent;
import com.melmelin.allernlearning.di.dashboard.DashboardFragmentsModule_ProvideDashboardFragmentFactoryFactory;
import com.melmelin.allernlearning.di.dashboard.DashboardFragmentsModule_ProvideHelpFragmentFactoryFactory;
import com.melmelin.allernlearning.di.dashboard.DashboardFragmentsModule_ProvideProfileFragmentFactoryFactory;
import com.melmelin.allernlearning.di.dashboard.DashboardFragmentsModule_ProvideSupportFragmentFactoryFactory;
import com.melmelin.allernlearning.di.dashboard.DashboardModule_ProvideDashboardRepositoryFactory;
import com.melmelin.allernlearning.di.dashboard.DashboardModule_ProvideLoginServiceFactory;
import com.melmelin.allernlearning.di.login.LoginComponent;
import com.melmelin.allernlearning.di.login.LoginFragmentsModule_ProvideFragmentFactoryFactory;
import com.melmelin.allernlearning.di.login.LoginModule_ProvideLoginRepositoryFactory;
import com.melmelin.allernlearning.di.login.LoginModule_ProvideLoginServiceFactory;
import com.melmelin.allernlearning.reposatory.DashBoardRepository;
import com.melmelin.allernlearning.reposatory.LoginRepository;
import com.melmelin.allernlearning.session.SessionManager;
import com.melmelin.allernlearning.session.SessionManager_Factory;
import com.melmelin.allernlearning.ui.BaseActivity;
import com.melmelin.allernlearning.ui.dashboard.CodeScannerActivity;
import com.melmelin.allernlearning.ui.dashboard.CodeScannerActivity_MembersInjector;
import com.melmelin.allernlearning.ui.dashboard.DashBoardViewModel;
import com.melmelin.allernlearning.ui.dashboard.DashBoardViewModel_Factory;
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity;
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity_MembersInjector;
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity;
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity_MembersInjector;
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity;
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity_MembersInjector;
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity_MembersInjector;
import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity;
import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity_MembersInjector;
import com.melmelin.allernlearning.ui.login.AuthActivity;
import com.melmelin.allernlearning.ui.login.AuthActivity_MembersInjector;
import com.melmelin.allernlearning.ui.login.LoginViewModel;
import com.melmelin.allernlearning.ui.login.LoginViewModel_Factory;
import com.melmelin.allernlearning.viewmodels.DashboardViewModelFactory;
import com.melmelin.allernlearning.viewmodels.DashboardViewModelFactory_Factory;
import com.melmelin.allernlearning.viewmodels.LoginViewModelFactory;
import com.melmelin.allernlearning.viewmodels.LoginViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and read afterwards by the inner component
   * classes, which reach these fields through the enclosing instance.
   */
  private Provider<AppDatabase> provideAppDbProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppConfigDao> provideAppConfigDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<Gson> provideGsonBuilderProvider;

  private Provider<UserCourseDao> provideUserCourseDaoProvider;

  private Provider<RequestOptions> provideRequestOptionsProvider;

  private Provider<RequestManager> provideGlideInstanceProvider;

  /**
   * The preferences provider feeds the editor provider, the session manager and both child
   * repositories, so all of them see one preferences object.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SharedPreferences.Editor> provideSharedPrefsEditorProvider;

  private Provider<SessionManager> sessionManagerProvider;

  /**
   * The constructor is reached only from Builder.build, which has already ensured the application
   * is non-null.
   */
  private DaggerAppComponent(Application applicationParam) {
      
    initialize(applicationParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  
  /**
   * Order matters here: each factory's create receives the provider fields it depends on at that
   * moment, so a provider must be assigned before any line that passes it on. Moving the database
   * provider below the DAO providers, for example, would hand null into the DAO factories. The
   * DoubleCheck wrapper makes each value lazy: the first get() calls the module method, and later
   * calls return that same cached instance, even across threads.
   */
  private void initialize(final Application applicationParam) {
    // InstanceFactory wraps the existing Application so it can go wherever a Provider is expected;
    // it always returns that one object, so it needs no caching.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The editor provider on the next line is built from this cached provider, so the editor and
    // the preferences come from the same preferences instance.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(applicationProvider));
    this.provideSharedPrefsEditorProvider = DoubleCheck.provider(AppModule_ProvideSharedPrefsEditorFactory.create(provideSharedPreferencesProvider));
    // The session manager needs preferences, editor and application, so all three must already be
    // assigned above.
    this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(provideSharedPreferencesProvider, provideSharedPrefsEditorProvider, applicationProvider));
    // Nothing opens the database until a DAO provider or this provider is first asked for a value.
    this.provideAppDbProvider = DoubleCheck.provider(AppModule_ProvideAppDbFactory.create(applicationProvider));
    this.provideAppConfigDaoProvider = DoubleCheck.provider(AppModule_ProvideAppConfigDaoFactory.create(provideAppDbProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(provideAppDbProvider));
    this.provideGsonBuilderProvider = DoubleCheck.provider(AppModule_ProvideGsonBuilderFactory.create());
    // Both child components derive their service from this single cached Retrofit builder, which
    // in turn gets the cached Gson instance.
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(AppModule_ProvideRetrofitBuilderFactory.create(provideGsonBuilderProvider, applicationProvider));
    this.provideUserCourseDaoProvider = DoubleCheck.provider(AppModule_ProvideUserCourseDaoFactory.create(provideAppDbProvider));
    this.provideRequestOptionsProvider = DoubleCheck.provider(AppModule_ProvideRequestOptionsFactory.create());
    // The cached RequestManager is shared by the dashboard home fragment factory and
    // BookRegisterIntroActivity.
    this.provideGlideInstanceProvider = DoubleCheck.provider(AppModule_ProvideGlideInstanceFactory.create(applicationProvider, provideRequestOptionsProvider));
  }

  /**
   * A new factory object is returned on every call, and no child component exists until create()
   * is called on it.
   */
  @Override
  public DashboardComponent.Factory dashboardComponent() {
    return new DashboardComponentFactory();
  }

  @Override
  public LoginComponent.Factory loginComponent() {
    return new LoginComponentFactory();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    
  }

  /**
   * The builder holds the Application until build() hands it to the component constructor.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException at once on a null argument, so the field never
      // holds null after this call.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // build() throws IllegalStateException if application() was never called, because the field
      // is then still null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  private final class LoginComponentFactory implements LoginComponent.Factory {
    @Override
    public LoginComponent create() {
      return new LoginComponentImpl();
    }
  }

  /**
   * This is a non-static inner class, so it reads the root's provider fields directly. Each
   * instance owns its own DoubleCheck providers, so two create() calls yield two separate
   * services, repositories and view models, while the root-level values stay shared.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private Provider<AllernService> provideLoginServiceProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * The map holds ViewModel classes as keys and their providers as values; it is handed to
     * LoginViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

    private Provider<FragmentFactory> provideFragmentFactoryProvider;

    private LoginComponentImpl() {
      
      initialize();

    }

    /**
     * The same ordering rule as in the root applies: each provider must be assigned before a later
     * factory captures it.
     */
    private void initialize() {
      this.provideLoginServiceProvider = DoubleCheck.provider(LoginModule_ProvideLoginServiceFactory.create(provideRetrofitBuilderProvider));
      // Only the service comes from this component; the session manager, the config and user DAOs,
      // and the preferences and editor all come from the root.
      this.provideLoginRepositoryProvider = DoubleCheck.provider(LoginModule_ProvideLoginRepositoryFactory.create(sessionManagerProvider, provideAppConfigDaoProvider, provideUserDaoProvider, provideLoginServiceProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.loginViewModelProvider = DoubleCheck.provider(LoginViewModel_Factory.create(provideLoginRepositoryProvider));
      // The map builder is sized for one entry. The raw Provider cast is needed because a
      // Provider<LoginViewModel> is not a Provider<ViewModel> under Java generics. The map
      // provider itself is not cached, but its entry is the DoubleCheck provider, so the lookup
      // returns the same LoginViewModel each time within this component.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(LoginViewModel.class, (Provider) loginViewModelProvider).build();
      this.loginViewModelFactoryProvider = DoubleCheck.provider(LoginViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // The fragment factory is built from the cached view model factory, so it and the activity's
      // injected factory are one object.
      this.provideFragmentFactoryProvider = DoubleCheck.provider(LoginFragmentsModule_ProvideFragmentFactoryFactory.create(loginViewModelFactoryProvider));
    }

    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    @Override
    public void injectYouTubePlayerActivity(YoutubePlayerActivity youtubePlayerActivity) {
      injectYoutubePlayerActivity(youtubePlayerActivity);
    }

    /**
     * Injection calls get() on cached providers, so every AuthActivity injected through the same
     * login component receives the same FragmentFactory and view model factory objects.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivity_MembersInjector.injectLauncherFactory(instance, provideFragmentFactoryProvider.get());
      AuthActivity_MembersInjector.injectProviderFactory(instance, loginViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * This activity receives only the factory backed by the login map, whose sole entry is
     * LoginViewModel.
     */
    private YoutubePlayerActivity injectYoutubePlayerActivity(YoutubePlayerActivity instance) {
      YoutubePlayerActivity_MembersInjector.injectProviderFactory(instance, loginViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DashboardComponentFactory implements DashboardComponent.Factory {
    @Override
    public DashboardComponent create() {
      return new DashboardComponentImpl();
    }
  }

  /**
   * This is the dashboard counterpart of the login component. It has its own cached service,
   * repository, view model and view model factory, plus four fragment factories that are all built
   * from that one view model factory.
   */
  private final class DashboardComponentImpl implements DashboardComponent {
    private Provider<AllernService> provideLoginServiceProvider;

    private Provider<DashBoardRepository> provideDashboardRepositoryProvider;

    private Provider<DashBoardViewModel> dashBoardViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

    private Provider<FragmentFactory> provideDashboardFragmentFactoryProvider;

    private Provider<FragmentFactory> provideSupportFragmentFactoryProvider;

    private Provider<FragmentFactory> provideProfileFragmentFactoryProvider;

    private Provider<FragmentFactory> provideHelpFragmentFactoryProvider;

    private DashboardComponentImpl() {
      
      initialize();
    }

    private void initialize() {
      // This service instance is separate from any login component's, though both are built from
      // the same shared Retrofit builder.
      this.provideLoginServiceProvider = DoubleCheck.provider(DashboardModule_ProvideLoginServiceFactory.create(provideRetrofitBuilderProvider));
      // The arguments match the login repository's except that the course DAO replaces the user
      // DAO.
      this.provideDashboardRepositoryProvider = DoubleCheck.provider(DashboardModule_ProvideDashboardRepositoryFactory.create(sessionManagerProvider, provideAppConfigDaoProvider, provideUserCourseDaoProvider, provideLoginServiceProvider, provideSharedPreferencesProvider, provideSharedPrefsEditorProvider));
      this.dashBoardViewModelProvider = DoubleCheck.provider(DashBoardViewModel_Factory.create(provideDashboardRepositoryProvider));
      // The map has a single entry, so DashBoardViewModel is the only class this component's
      // factory can find; adding another ViewModel means adding another put here.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(DashBoardViewModel.class, (Provider) dashBoardViewModelProvider).build();
      this.dashboardViewModelFactoryProvider = DoubleCheck.provider(DashboardViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Only the home fragment factory also gets the root's Glide RequestManager; the three below
      // take just the view model factory.
      this.provideDashboardFragmentFactoryProvider = DoubleCheck.provider(DashboardFragmentsModule_ProvideDashboardFragmentFactoryFactory.create(dashboardViewModelFactoryProvider, provideGlideInstanceProvider));
      this.provideSupportFragmentFactoryProvider = DoubleCheck.provider(DashboardFragmentsModule_ProvideSupportFragmentFactoryFactory.create(dashboardViewModelFactoryProvider));
      this.provideProfileFragmentFactoryProvider = DoubleCheck.provider(DashboardFragmentsModule_ProvideProfileFragmentFactoryFactory.create(dashboardViewModelFactoryProvider));
      this.provideHelpFragmentFactoryProvider = DoubleCheck.provider(DashboardFragmentsModule_ProvideHelpFragmentFactoryFactory.create(dashboardViewModelFactoryProvider));
    }

    @Override
    public void injectDashBoard(DashboardActivity dashboardActivity) {
      injectDashboardActivity(dashboardActivity);
    }

    @Override
    public void injectCodeScanner(CodeScannerActivity codeScannerActivity) {
      injectCodeScannerActivity(codeScannerActivity);
    }

    @Override
    public void injectBookRegister(BookRegisterIntroActivity bookRegisterIntroActivity) {
      injectBookRegisterIntroActivity(bookRegisterIntroActivity);
    }

    @Override
    public void injectVideoViewActivity(VideoViewActivity videoViewActivity) {
      injectVideoViewActivity2(videoViewActivity);
    }

    @Override
    public void injectPdfViewActivity(PdfViewActivity pdfViewActivity) {
      injectPdfViewActivity2(pdfViewActivity);
    }

    /**
     * Five fields are filled, and every fragment factory plus the injected provider factory rests
     * on this component's single cached view model factory.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectHomeFragmentFactory(instance, provideDashboardFragmentFactoryProvider.get());
      DashboardActivity_MembersInjector.injectSupportFragmentFactory(instance, provideSupportFragmentFactoryProvider.get());
      DashboardActivity_MembersInjector.injectProfileFragmentFactory(instance, provideProfileFragmentFactoryProvider.get());
      DashboardActivity_MembersInjector.injectHelpFragmentFactory(instance, provideHelpFragmentFactoryProvider.get());
      DashboardActivity_MembersInjector.injectProviderFactory(instance, dashboardViewModelFactoryProvider.get());
      return instance;
    }

    private CodeScannerActivity injectCodeScannerActivity(CodeScannerActivity instance) {
      CodeScannerActivity_MembersInjector.injectProviderFactory(instance, dashboardViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Besides the view model factory, this activity gets the root's cached RequestManager, the
     * same instance the home fragment factory uses.
     */
    private BookRegisterIntroActivity injectBookRegisterIntroActivity(BookRegisterIntroActivity instance) {
      BookRegisterIntroActivity_MembersInjector.injectProviderFactory(instance, dashboardViewModelFactoryProvider.get());
      BookRegisterIntroActivity_MembersInjector.injectRequestManager(instance, provideGlideInstanceProvider.get());
      return instance;
    }

    /**
     * Like the PDF activity below, this one receives only the dashboard view model factory, so
     * both share one DashBoardViewModel per component.
     */
    private VideoViewActivity injectVideoViewActivity2(VideoViewActivity instance) {
      VideoViewActivity_MembersInjector.injectProviderFactory(instance, dashboardViewModelFactoryProvider.get());
      return instance;
    }

    private PdfViewActivity injectPdfViewActivity2(PdfViewActivity instance) {
      PdfViewActivity_MembersInjector.injectProviderFactory(instance, dashboardViewModelFactoryProvider.get());
      return instance;
    }
  }
}
