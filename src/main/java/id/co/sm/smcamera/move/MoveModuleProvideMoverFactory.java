/*
 * Presents MoveModule.provideMover as a Dagger Factory. Each get() takes preferences and a context
 * from their providers and asks the module for a new SdCardMover. DaggerMoveComponent wraps this
 * factory in DoubleCheck, so it runs only once per component.
 */
package id.co.sm.smcamera.move;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import id.co.sm.smcamera.settings.AppPreferences;

public final class MoveModuleProvideMoverFactory implements Factory<SdCardMover> {
  private final MoveModule module;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<Context> contextProvider;

  public MoveModuleProvideMoverFactory(
      MoveModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SdCardMover get() {
    // A null mover from the module fails here with NullPointerException instead of failing later
    // inside MovePresenter.
    return Preconditions.checkNotNull(
        module.provideMover(settingsProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SdCardMover> create(
      MoveModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<Context> contextProvider) {
    return new MoveModuleProvideMoverFactory(module, settingsProvider, contextProvider);
  }
}
