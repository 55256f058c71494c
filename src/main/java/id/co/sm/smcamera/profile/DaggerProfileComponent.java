/*
 * Wires together everything ProfileActivity needs and injects it. The Builder collects a
 * ProfileModule and an AppComponent, and build() requires both. initialize then chains the
 * providers. Context, database, preferences and folder manager come straight from AppComponent.
 * ProfilePresenter_MembersInjector gets the context, database and preferences providers.
 * ProfileView_Factory combines the module's view with an injector fed with the ProfilePresenter
 * and folder-manager providers. The activity injector receives that factory plus the preferences
 * provider.
 */
package id.co.sm.smcamera.profile;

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

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * The field names do not follow the types. modelProvider supplies ProfilePresenter, and
   * presenterProvider supplies ProfileView, which is what ProfileActivity's presenter field holds.
   */
  private Provider<Context> contextProvider;
  private Provider<DatabaseHandler> databaseHandlerProvider;
  private Provider<AppPreferences> repositoryProvider;
  private MembersInjector<ProfilePresenter> modelMembersInjector;
  private Provider<ProfilePresenter> modelProvider;
  private Provider<FolderManager> folderManagerProvider;
  private MembersInjector<ProfileView> presenterMembersInjector;
  private Provider<ProfileContract.ProfileView> viewProvider;
  private Provider<ProfileView> presenterProvider;
  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private DaggerProfileComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }
  

  /**
   * The order of assignments matters. Each one reads providers built by the lines above it, so
   * moving one earlier would pass a field that is still null.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = new Factory<Context>() {
      // Each AppComponent-backed factory asks the component again on every get() without caching.
      // A null answer is turned into a NullPointerException with the message shown.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.databaseHandlerProvider = new Factory<DatabaseHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DatabaseHandler get() {  
        return Preconditions.checkNotNull(appComponent.databaseHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.repositoryProvider = new Factory<AppPreferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppPreferences get() {  
        return Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.modelMembersInjector = ProfilePresenter_MembersInjector.create(contextProvider, databaseHandlerProvider, repositoryProvider);

    this.modelProvider = ProfilePresenterProvider.create(modelMembersInjector);

    this.folderManagerProvider = new Factory<FolderManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FolderManager get() {  
        return Preconditions.checkNotNull(appComponent.folderManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterMembersInjector = ProfileView_MembersInjector.create(modelProvider, folderManagerProvider);

    // DoubleCheck makes the view provider call ProfileModule's factory once and return that same
    // view on later gets, unlike the other providers here.
    this.viewProvider = DoubleCheck.provider(ProfileModule_ProvideViewFactory.create(builder.profileModule));

    this.presenterProvider = ProfileView_Factory.create(presenterMembersInjector, viewProvider);

    this.profileActivityMembersInjector = ProfileActivityMembersInjector.create(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectActivity(ProfileActivity profileActivity) {  
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  public static final class Builder {
    private ProfileModule profileModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * A missing part is reported in an IllegalStateException that names the canonical class, such
     * as AppComponent's. Nothing is built until both parts are present.
     */
    public ProfileComponent build() {  
      if (profileModule == null) {  
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }
  
    /**
     * Both setters reject null at once through checkNotNull and return the builder so calls can be
     * chained. Calling a setter twice keeps the last value.
     */
    public Builder profileModule(ProfileModule profileModule) {  
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
