package id.co.sm.smcamera.move;

import android.content.Context;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Wires MoveActivity. Settings and context come from the app component, and the mover and view
 * come from MoveModule. Every injection gets a new MovePresenter.
 */
public final class DaggerMoveComponent implements MoveInjector {
  private c.a.a_2<AppPreferences> settingsProvider;

  private c.a.a_2<Context> contextProvider;

  private c.a.a_2<SdCardMover> moverProvider;

  private b.a_2<MovePresenter> movePresenterMembersInjector;

  private c.a.a_2<MoveContract.MoveView> viewProvider;

  private c.a.a_2<MovePresenter> movePresenterProvider;

  private b.a_2<MoveActivity> moveActivityMembersInjector;

  private DaggerMoveComponent(MoveComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MoveComponentBuilder builder() {
    return new MoveComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MoveComponentBuilder builder) {
    // Settings and context are read from appComponent on every call, not stored. The string passed
    // alongside says this component method must not return null.
    this.settingsProvider =
        new b.a.b_2<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences a() {
            return b.a.d.a(
                appComponent.getAppPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.contextProvider =
        new b.a.b_2<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context a() {
            return b.a.d.a(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters: each provider is built from fields assigned above it. Moving a line earlier
    // would pass a field that is still null.
    this.moverProvider =
        b.a.a_2.a(
            MoveModuleProvideMoverFactory.create(
                builder.moveModule, settingsProvider, contextProvider));
    this.movePresenterMembersInjector = MovePresenterMembersInjector.create(moverProvider);
    this.viewProvider =
        b.a.a_2.a(MoveModuleProvideViewFactory.create(builder.moveModule));
    this.movePresenterProvider =
        MovePresenterFactory.create(movePresenterMembersInjector, viewProvider);
    this.moveActivityMembersInjector = MoveActivityMembersInjector.create(movePresenterProvider, settingsProvider);
  }

  @Override
  public void inject(MoveActivity activity) {
    moveActivityMembersInjector.a(activity);
  }

  public static final class MoveComponentBuilder {
    private MoveModule moveModule;

    private AppComponent appComponent;

    private MoveComponentBuilder() {}

    public MoveInjector build() {
      // Both inputs are required. build fails at once, naming the missing type, instead of failing
      // later inside a provider.
      if (moveModule == null) {
        throw new IllegalStateException(MoveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoveComponent(this);
    }

    public MoveComponentBuilder moveModule(MoveModule moveModule) {
      this.moveModule = b.a.d.a(moveModule);
      return this;
    }

    public MoveComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.d.a(appComponent);
      return this;
    }
  }
}
