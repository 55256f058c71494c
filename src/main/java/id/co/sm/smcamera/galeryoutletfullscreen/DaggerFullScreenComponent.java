/*
 * Wires the objects of the full-screen screen. The builder takes an AppComponent and a
 * FullScreenModule, and initialize chains providers so that injecting a FullScreenActivity sets
 * its presenter and database. The database and folder manager are asked of the AppComponent on
 * every get. The view comes from the module and is cached once obtained. Each presenter get builds
 * a new presenter that holds that view, a freshly injected model and the folder manager. build
 * needs both inputs set, and injectMembers is the only entry point afterwards.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;

public final class DaggerFullScreenComponent implements FullScreenComponent {
  private Provider<DatabaseHandler> databaseProvider;
  private MembersInjector<FullScreenModel> modelMembersInjector;
  private Provider<FullScreenModel> modelProvider;
  private Provider<FolderManager> folderManagerProvider;
  private MembersInjector<FullScreenPresenter> presenterMembersInjector;
  /**
   * Wrapped in DoubleCheck, so the module's view is fetched once and the same object goes to every
   * presenter this component builds.
   */
  private Provider<FullScreenContract.View> viewProvider;
  private Provider<FullScreenPresenter> presenterProvider;
  private MembersInjector<FullScreenActivity> activityMembersInjector;

  private DaggerFullScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is built from those assigned before it, e.g. databaseProvider before
   * modelMembersInjector, and viewProvider before presenterProvider.
   */
  private void initialize(final Builder builder) {

    this.databaseProvider =
        new Factory<DatabaseHandler>() {
          // Captured when initialize runs, so giving the builder a different AppComponent after
          // build does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseHandler get() {
            // If the AppComponent yields null, this throws NullPointerException with this message
            // instead of injecting a null database.
            return Preconditions.checkNotNull(
                appComponent.databaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.modelMembersInjector = FullScreenModelMembersInjector.create(databaseProvider);

    this.modelProvider = FullScreenModelFactory.create(modelMembersInjector);

    this.folderManagerProvider =
        new Factory<FolderManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FolderManager get() {
            return Preconditions.checkNotNull(
                appComponent.folderManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        FullScreenPresenterMembersInjector.create(modelProvider, folderManagerProvider);

    this.viewProvider =
        DoubleCheck.provider(FullScreenModuleProvideViewFactory.create(builder.module));

    this.presenterProvider =
        FullScreenPresenterFactory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        FullScreenActivityMembersInjector.create(presenterProvider, databaseProvider);
  }

  @Override
  public void injectMembers(FullScreenActivity fullScreenActivity) {
    activityMembersInjector.injectMembers(fullScreenActivity);
  }

  public static final class Builder {
    private FullScreenModule module;
    private AppComponent appComponent;

    private Builder() {}

    public FullScreenComponent build() {
      // Both checks run at build time, so a missing input fails here rather than when the activity
      // is injected.
      if (module == null) {
        throw new IllegalStateException(FullScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFullScreenComponent(this);
    }

    public Builder module(FullScreenModule module) {
      // checkNotNull rejects null at once, so the null checks in build only catch a setter that
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
