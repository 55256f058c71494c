package id.co.sm.smcamera.galeryoutletfullscreen;

import id.co.sm.smcamera.data.component.AppComponent;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Wires this screen: the database and folder manager come from the app component, and the view
 * comes from FullScreenModule.
 */
public final class DaggerFullScreenComponent implements FullScreenComponent {
  private c.a.a_2<DatabaseHandler> appComponent;
  private b.a_2<FullScreenModel> modelMembersInjector;
  private c.a.a_2<FullScreenModel> modelProvider;
  private c.a.a_2<FolderManager> repositoryProvider;
  private b.a_2<FullScreenPresenter> presenterMembersInjector;
  private c.a.a_2<FullScreenContract.View> viewProvider;
  private c.a.a_2<FullScreenPresenter> presenterProvider;
  private b.a_2<FullScreenActivity> activityMembersInjector;

  private DaggerFullScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is built from those assigned before it, e.g. appComponent before
   * modelMembersInjector, and viewProvider before presenterProvider.
   */
  private void initialize(final Builder builder) {

    // Keeps the builder's app component and asks it for the database handler on every call.
    this.appComponent =
        new b.a.b_2<DatabaseHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseHandler a() {
            return b.a.d.a(
                appComponent.getDatabaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.modelMembersInjector = FullScreenModelMembersInjector.create(appComponent);

    this.modelProvider = FullScreenModelFactory.create(modelMembersInjector);

    this.repositoryProvider =
        new b.a.b_2<FolderManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FolderManager a() {
            return b.a.d.a(
                appComponent.getFolderManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        FullScreenPresenterMembersInjector.create(modelProvider, repositoryProvider);

    this.viewProvider =
        b.a.a_2.a(FullScreenModuleProvideViewFactory.create(builder.module));

    this.presenterProvider =
        FullScreenPresenterFactory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        FullScreenActivityMembersInjector.create(presenterProvider, appComponent);
  }

  @Override
  public void injectMembers(FullScreenActivity fullScreenActivity) {
    activityMembersInjector.a(fullScreenActivity);
  }

  public static final class Builder {
    private FullScreenModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and appComponent must be set. A missing one fails here with
     * IllegalStateException naming its class.
     */
    public FullScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(FullScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFullScreenComponent(this);
    }

    public Builder module(FullScreenModule module) {
      this.module = b.a.d.a(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.d.a(appComponent);
      return this;
    }
  }
}
