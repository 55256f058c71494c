/*
 * Builds the object graph for the login screen and injects a LoginActivity with it. The Builder
 * collects a LoginModule, which carries the view, and an AppComponent, which supplies the
 * application Context and AppPreferences. build() refuses to proceed unless both are set.
 * initialize() then wires providers in dependency order: context and preferences feed the
 * interactor injector, the interactor provider feeds the presenter injector, and that plus the
 * cached view provider feed the presenter provider, which finally backs the activity's members
 * injector. inject() only runs that last injector, so each provider is called when injection
 * happens, not before.
 */
package id.co.sm.smcamera.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Provider fields are assigned once in initialize() and only read afterwards; each one is built
   * from providers assigned before it, so reordering those assignments would pass null into a
   * later create call.
   */
  private Provider<Context> contextProvider;

  private Provider<AppPreferences> userSessionProvider;

  private MembersInjector<LoginInteractorImpl> loginInteractorMembersInjector;

  private Provider<LoginInteractorImpl> loginInteractorProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.LoginView> loginViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> membersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the Context from the AppComponent on every get(); a null result fails with
    // NullPointerException instead of being injected.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern for AppPreferences; this single provider is shared by both the interactor
    // injector and the activity injector.
    this.userSessionProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loginInteractorMembersInjector =
        LoginInteractorImpl_MembersInjector.create(contextProvider, userSessionProvider);

    this.loginInteractorProvider = LoginInteractor_Factory.create(loginInteractorMembersInjector);

    this.loginPresenterMembersInjector =
        LoginPresenterMembersInjector.create(this.loginInteractorProvider);

    // DoubleCheck memoises the module's view, so every presenter built here receives the same
    // LoginView instance.
    this.loginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));

    this.loginPresenterProvider =
        LoginPresenterFactory.create(this.loginPresenterMembersInjector, loginViewProvider);

    this.membersInjector =
        LoginActivity_MembersInjector.create(this.loginPresenterProvider, this.userSessionProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one raises IllegalStateException naming that class before
     * any provider is created.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, at this call rather than later at build().
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
