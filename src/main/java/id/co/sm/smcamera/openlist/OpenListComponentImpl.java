/*
 * Builds the open list's object graph from an OpenListModule and an AppComponent. initialize turns
 * four AppComponent getters into providers and feeds context, database handler and preferences
 * into a repository injector and factory. It then pairs that repository with the folder manager in
 * the presenter injector and builds the presenter around the module's view. inject sets the
 * fragment's presenter and adapter. The view and adapter are kept per component by DoubleCheck,
 * while the repository factory builds a new repository on each request.
 */
package id.co.sm.smcamera.openlist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.folder.FolderManager;

import javax.inject.Provider;

public final class OpenListComponentImpl implements OpenListComponent {
  private Provider<Context> contextProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<AppPreferences> preferencesProvider;

  private MembersInjector<OpenListRepository> openListRepositoryMembersInjector;

  private Provider<OpenListRepository> openListRepositoryProvider;

  private Provider<FolderManager> folderManagerProvider;

  private MembersInjector<OpenListPresenter> presenterMembersInjector;

  private Provider<OpenListContract.OpenListView> viewProvider;

  private Provider<OpenListPresenter> presenterProvider;

  private Provider<P2ListAdapter> adapterProvider;

  private MembersInjector<OpenListFragment> fragmentMembersInjector;

  private OpenListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each AppComponent-backed provider calls its getter on every get() and throws
    // NullPointerException if that getter returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseHandler get() {
            return Preconditions.checkNotNull(
                appComponent.databaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferencesProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.appPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Repository fields are filled by field injection, so the factory below needs this injector to
    // complete each new repository.
    this.openListRepositoryMembersInjector =
        OpenListRepository_MembersInjector.create(
            contextProvider, databaseHandlerProvider, preferencesProvider);

    // Each get() creates a new repository and injects it before returning it.
    this.openListRepositoryProvider = OpenListRepository_Factory.create(openListRepositoryMembersInjector);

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

    // Presenter dependencies are the repository provider and the folder manager provider, passed
    // in that order.
    this.presenterMembersInjector =
        PresenterMembersInjector.create(openListRepositoryProvider, folderManagerProvider);

    // Kept by DoubleCheck after the first get(); the module returns the view it was constructed
    // with.
    this.viewProvider =
        DoubleCheck.provider(OpenListModule_ProvideViewFactory.create(builder.module));

    // The presenter is built from the injector above and the cached view.
    this.presenterProvider =
        PresenterFactory.create(presenterMembersInjector, viewProvider);

    // Kept by DoubleCheck so the fragment gets one adapter per component, since module.adapter()
    // makes a new one on each call.
    this.adapterProvider =
        DoubleCheck.provider(OpenListModule_ProvideAdapterFactory.create(builder.module));

    this.fragmentMembersInjector =
        OpenListFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(OpenListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OpenListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module and the AppComponent must both be set, or build() throws IllegalStateException
     * naming the missing type.
     */
    public OpenListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            OpenListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OpenListComponentImpl(this);
    }

    public Builder module(OpenListModule module) {
      // A null module is rejected here with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
