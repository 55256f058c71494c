/*
 * Wires the object graph for the outlet list screen and injects the adapter and presenter into
 * OutletListActivity. It combines an OutletListModule with an AppComponent that supplies the
 * context, database handler and folder manager. Builder collects both inputs and refuses to build
 * without them; the constructor then creates each provider once in initialize. A presenter is
 * built from a fresh OutletListModel, the folder manager and the memoised view, and the activity
 * receives it through its members injector.
 */
package id.co.sm.smcamera.outletList;

import dagger.internal.DoubleCheck;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.folder.FolderManager;
import javax.inject.Provider;

public final class DaggerOutletListComponent implements OutletListComponent {
  private Provider<Context> contextProvider;
  private Provider<OutletListAdapter> adapterProvider;
  private Provider<OutletListContract.OutletListView> viewProvider;
  private MembersInjector<OutletListModel> modelMembersInjector;
  private Provider<OutletListModel> modelProvider;
  private Provider<DatabaseHandler> databaseHandlerProvider;
  private Provider<FolderManager> folderManagerProvider;
  private MembersInjector<OutletListPresenter> presenterMembersInjector;
  private Provider<OutletListPresenter> presenterProvider;
  private MembersInjector<OutletListActivity> activityMembersInjector;

  private DaggerOutletListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider objects passed to create at that moment, so
   * a provider must be assigned before anything that depends on it is created. For example, moving
   * databaseHandlerProvider below modelMembersInjector would hand the injector null.
   */
  private void initialize(final Builder builder) {
    // Adapts AppComponent.context() to a Provider, calling it on every get() and rejecting null;
    // the two anonymous factories below do the same for the database handler and the folder
    // manager.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only the adapter and view providers are wrapped by DoubleCheck.provider. The model provider builds a
    // new OutletListModel on every get().
    this.adapterProvider =
        DoubleCheck.provider(OutletListAdapterFactory.create(builder.listModule, contextProvider));
    this.viewProvider =
        DoubleCheck.provider(OutletListViewFactory.create(builder.listModule));
    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public DatabaseHandler get() {
            return Preconditions.checkNotNull(
                appComponent.databaseHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The model's members injector is built from the context and database handler providers;
    // OutletListModelFactory then runs it on each new model.
    this.modelMembersInjector =
        OutletListFragmentMembersInjector.create(contextProvider, databaseHandlerProvider);
    this.modelProvider = OutletListModelFactory.create(modelMembersInjector);
    this.folderManagerProvider =
        new Factory<FolderManager>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public FolderManager get() {
            return Preconditions.checkNotNull(
                appComponent.folderManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterMembersInjector =
        OutletListPresenterMembersInjector.create(modelProvider, folderManagerProvider);
    // Not memoised, so each get() builds a new presenter with its own model; the activity's
    // members injector asks for one per injection.
    this.presenterProvider =
        OutletListPresenterFactory.create(presenterMembersInjector, viewProvider);
    this.activityMembersInjector =
        OutletListActivityMembersInjector.create(adapterProvider, presenterProvider);
  }

  @Override
  public void inject(OutletListActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OutletListModule listModule;
    private AppComponent appModule;

    private Builder() {}

    public OutletListComponent build() {
      // Both inputs are required: a missing one fails here with an IllegalStateException naming
      // its type, rather than later inside a provider.
      if (listModule == null) {
        throw new IllegalStateException(OutletListModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOutletListComponent(this);
    }

    public Builder listModule(OutletListModule listModule) {
      // checkNotNull rejects null at once, so build() only sees null for a setter that was never
      // called.
      this.listModule = Preconditions.checkNotNull(listModule);
      return this;
    }

    public Builder appModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
