package id.co.sm.smcamera.move;

import android.content.Context;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Builds an SdCardMover from MoveModule with the current settings and context. MoveModule returns
 * a new mover on every call. The string passed alongside states that provideMover must not return
 * null.
 */
public final class MoveModuleProvideMoverFactory implements b.a.b_2<SdCardMover> {
  private final MoveModule module;

  private final c.a.a_2<AppPreferences> settingsProvider;

  private final c.a.a_2<Context> contextProvider;

  public MoveModuleProvideMoverFactory(
      MoveModule module,
      c.a.a_2<AppPreferences> settingsProvider,
      c.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SdCardMover a() {
    return b.a.d.a(
        module.provideMover(settingsProvider.a(), contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SdCardMover> create(
      MoveModule module,
      c.a.a_2<AppPreferences> settingsProvider,
      c.a.a_2<Context> contextProvider) {
    return new MoveModuleProvideMoverFactory(module, settingsProvider, contextProvider);
  }
}
