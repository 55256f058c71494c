/*
 * Builds the object graph for the P2 form screen and injects it into P2CRUDActivity. Builder must
 * receive both a P2CRUDModule and an AppComponent before build. initialize then wires providers in
 * dependency order. Context, preferences and the database handler come from the AppComponent and
 * feed the interactor's member injector. That injector, the folder manager and the module's view
 * feed the presenter, and the presenter plus preferences feed the activity injector. Only the view
 * provider caches its value; each other provider builds or fetches a value on every get.
 */
package id.co.sm.smcamera.navP2CRUD;

import dagger.internal.DoubleCheck;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.folder.FolderManager;
import javax.inject.Provider;

public final class DaggerP2CRUDComponent implements P2CRUDComponent {
  private Provider<Context> contextProvider;
  private Provider<AppPreferences> sessionRepositoryProvider;
  private Provider<DatabaseHandler> p2DaoProvider;
  private MembersInjector<P2CRUDInteractorImpl> interactorMembersInjector;
  private Provider<P2CRUDInteractorImpl> interactorProvider;
  private Provider<FolderManager> folderManagerProvider;
  private MembersInjector<CrudPresenter> presenterMembersInjector;
  private Provider<P2CRUDContract.P2CRUDView> viewProvider;
  private Provider<CrudPresenter> presenterProvider;
  private MembersInjector<P2CRUDActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or app component.
   */
  private DaggerP2CRUDComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the fields passed to it. Every
   * provider is assigned before any later provider that takes it as an argument, otherwise the
   * later one would hold null.
   */
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent into its own field and asks it on every
    // get. A null answer fails at that call with the message shown instead of being injected.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionRepositoryProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.p2DaoProvider =
        new Factory<DatabaseHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseHandler get() {
            return Preconditions.checkNotNull(
                appComponent.databaseHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The interactor gets context, preferences and the database handler as fields set after
    // construction, not through its constructor.
    this.interactorMembersInjector =
        P2CRUDInteractorImpl_MembersInjector.create(
            contextProvider, sessionRepositoryProvider, p2DaoProvider);

    // Not cached, so each get builds a new P2CRUDInteractorImpl and fills its fields before
    // returning it.
    this.interactorProvider = P2CRUDInteractorImpl_Factory.create(interactorMembersInjector);

    this.folderManagerProvider =
        new Factory<FolderManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FolderManager get() {
            return Preconditions.checkNotNull(
                appComponent.folderManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        CrudPresenter_MembersInjector.create(
            contextProvider, interactorProvider, folderManagerProvider);

    // DoubleCheck wraps the module's view factory so the same view object is returned for the life
    // of this component.
    this.viewProvider = DoubleCheck.provider(P2CRUDModule_ProvideViewFactory.create(builder.module));

    // Unscoped: a presenter is built when the activity injector calls get, which happens once per
    // inject call.
    this.presenterProvider =
        CrudPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        P2CRUDActivity_MembersInjector.create(presenterProvider, sessionRepositoryProvider);
  }

  /**
   * Sets presenter and sessionRepository on the activity. P2CRUDActivity calls this in onCreate
   * before any of its listeners can reach the presenter.
   */
  @Override
  public void inject(P2CRUDActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private P2CRUDModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are checked here, not in the setters, so the setters may be called in any
     * order.
     */
    public P2CRUDComponent build() {
      if (module == null) {
        throw new IllegalStateException(P2CRUDModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerP2CRUDComponent(this);
    }

    public Builder setModule(P2CRUDModule module) {
      // Null is rejected at once, so build only ever sees a module that was really supplied.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Same immediate null check as setModule, for the app component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
