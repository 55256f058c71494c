/*
 * Wires the splash screen's objects. It takes the app-wide preferences and folder manager from an
 * AppComponent and the splash view from a SplashModule, builds the splash presenter providers from
 * them, and injects the activity's preferences and presenter fields. initialize creates every
 * provider once, in an order where each provider's inputs already exist. The builder must be given
 * both the module and the app component before build.
 */
package id.co.sm.smcamera.splashscreen;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.folder.FolderManager;
import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<SplashScreenPresenter> splashScreenPresenterProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<FolderManager> folderManagerProvider;

  private MembersInjector<SplashScreenPresenter> splashScreenPresenterMembersInjector;

  private Provider<SplashContract.SplashView> splashViewProvider;

  private MembersInjector<SplashScreenActivity> activityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Goes to the app component on every get instead of caching the result, and rejects a null
    // result.
    this.appPreferencesProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.appPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built before splashPresenterProvider, which needs it as input.
    this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create(appPreferencesProvider);

    this.splashPresenterProvider = SplashPresenterProvider.create(splashPresenterMembersInjector);

    this.folderManagerProvider =
        new Factory<FolderManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FolderManager get() {
            return Preconditions.checkNotNull(
                appComponent.folderManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.splashScreenPresenterMembersInjector =
        SplashScreenPresenterMembersInjector.create(splashPresenterProvider, folderManagerProvider);

    // DoubleCheck caches the first view it returns, so everything built from this component shares
    // that view. The other providers created here do not cache.
    this.splashViewProvider =
        DoubleCheck.provider(SplashModule_ProvideViewFactory.create(builder.splashModule));

    this.splashScreenPresenterProvider =
        SplashScreenPresenterProvider.create(splashScreenPresenterMembersInjector, splashViewProvider);

    // Built last, because the activity injector needs both the preferences provider and the
    // splash-screen presenter provider created above.
    this.activityMembersInjector =
        SplashScreenActivity_MembersInjector.create(appPreferencesProvider, splashScreenPresenterProvider);
  }

  @Override
  public void inject(SplashScreenActivity view) {
    activityMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    public SplashComponent build() {
      // Both checks run in build, so a missing dependency fails here rather than at the first get.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // A null argument is rejected at once instead of being stored.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
