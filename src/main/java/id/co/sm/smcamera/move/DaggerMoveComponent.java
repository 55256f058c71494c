/*
 * Wires the move screen's objects for Dagger. The builder must receive both a MoveModule and an
 * AppComponent; initialize then chains providers so that injecting a MoveActivity gives it a
 * MovePresenter built around the module's view. That presenter's SdCardMover is made from the
 * app's preferences and context, and the activity's settings come from the same AppComponent. The
 * mover and view providers are wrapped in DoubleCheck, so each component hands out one instance of
 * each; presenters are not cached.
 */
package id.co.sm.smcamera.move;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;

public final class DaggerMoveComponent implements MoveInjector {
  private Provider<AppPreferences> settingsProvider;

  private Provider<Context> contextProvider;

  private Provider<SdCardMover> moverProvider;

  private MembersInjector<MovePresenter> movePresenterMembersInjector;

  private Provider<MoveContract.MoveView> viewProvider;

  private Provider<MovePresenter> movePresenterProvider;

  private MembersInjector<MoveActivity> moveActivityMembersInjector;

  private DaggerMoveComponent(MoveComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MoveComponentBuilder builder() {
    return new MoveComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MoveComponentBuilder builder) {
    // Asks the AppComponent on every get() and throws NullPointerException if it returns null;
    // nothing is cached at this level.
    this.settingsProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.appPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // settingsProvider and contextProvider must already be assigned here, because create()
    // captures their current references.
    this.moverProvider =
        DoubleCheck.provider(
            MoveModuleProvideMoverFactory.create(
                builder.moveModule, settingsProvider, contextProvider));
    this.movePresenterMembersInjector = MovePresenterMembersInjector.create(moverProvider);
    this.viewProvider =
        DoubleCheck.provider(MoveModuleProvideViewFactory.create(builder.moveModule));
    // Unscoped: each get() builds and injects a new presenter, and all of them share the one
    // cached mover and view.
    this.movePresenterProvider =
        MovePresenterFactory.create(movePresenterMembersInjector, viewProvider);
    this.moveActivityMembersInjector = MoveActivityMembersInjector.create(movePresenterProvider, settingsProvider);
  }

  @Override
  public void inject(MoveActivity activity) {
    moveActivityMembersInjector.injectMembers(activity);
  }

  public static final class MoveComponentBuilder {
    private MoveModule moveModule;

    private AppComponent appComponent;

    private MoveComponentBuilder() {}

    /**
     * Both parts are required; a missing one throws IllegalStateException naming its class.
     */
    public MoveInjector build() {
      if (moveModule == null) {
        throw new IllegalStateException(MoveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoveComponent(this);
    }

    public MoveComponentBuilder moveModule(MoveModule moveModule) {
      this.moveModule = Preconditions.checkNotNull(moveModule);
      return this;
    }

    public MoveComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
